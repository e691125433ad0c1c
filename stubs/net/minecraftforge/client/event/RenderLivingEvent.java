package net.minecraftforge.client.event;

import net.minecraft.world.entity.Entity;

// Stand-in for Forge's RenderLivingEvent.
public class RenderLivingEvent {
    public record Pre(Entity getEntity) {
    }
}
