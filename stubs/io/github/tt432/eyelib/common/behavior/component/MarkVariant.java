package io.github.tt432.eyelib.common.behavior.component;

// Stand-in for Eyelib's mark variant component.
public record MarkVariant(int value) {
}
