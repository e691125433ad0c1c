package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;

// Stand-in for Forge's MobSpawnEvent.
public class MobSpawnEvent {
    public record FinalizeSpawn(Entity getEntity, Level getLevel, MobSpawnType getSpawnType) {
    }
}
