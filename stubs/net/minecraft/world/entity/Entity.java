package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Entity.
public class Entity {
    private final Level level;

    /**
     * Minecraft's Entity also takes an EntityType; this stub needs only the level.
     */
    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public RandomSource m_217043_() {
        return new RandomSource();
    }
}
