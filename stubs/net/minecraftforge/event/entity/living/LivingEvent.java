package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;

// Stand-in for Forge's LivingEvent.
public class LivingEvent {
    public record LivingTickEvent(Entity getEntity) {
    }
}
