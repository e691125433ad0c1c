package io.github.tt432.eyelib.capability;

import io.github.tt432.eyelib.common.behavior.component.group.ComponentGroup;

import java.util.List;

// Stand-in for Eyelib's EntityBehaviorData; no behavior files to set up from.
public record EntityBehaviorData(Object getBehavior, List<ComponentGroup> getComponentGroups) {
    public void setup() {
    }
}
