package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Chicken.
public class Chicken extends Entity {
    /**
     * Minecraft's constructor also takes an EntityType.
     */
    public Chicken(Level level) {
        super(level);
    }
}
