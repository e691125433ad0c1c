package io.github.tt432.eyelib.capability;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;

// Stand-in for Eyelib's RenderData.
public class RenderData {
    private static final Map<Entity, RenderData> COMPONENTS = new WeakHashMap<>();
    private boolean useBuiltInRenderSystem = true;

    public static RenderData getComponent(Entity entity) {
        return COMPONENTS.computeIfAbsent(entity, e -> new RenderData());
    }

    public boolean isUseBuiltInRenderSystem() {
        return useBuiltInRenderSystem;
    }

    public void setUseBuiltInRenderSystem(boolean useBuiltInRenderSystem) {
        this.useBuiltInRenderSystem = useBuiltInRenderSystem;
    }
}
