package io.github.tt432.eyelib.common.behavior.component.group;

import java.util.Map;

// Stand-in for Eyelib's ComponentGroup.
public record ComponentGroup(Map<String, Map<String, Object>> groups) {
}
