package io.github.tt432.eyelib.client.animation;

// Stand-in for Eyelib's Animation.
public interface Animation {
}
