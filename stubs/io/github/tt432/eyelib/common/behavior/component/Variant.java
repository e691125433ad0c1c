package io.github.tt432.eyelib.common.behavior.component;

// Stand-in for Eyelib's variant component.
public record Variant(int value) {
}
