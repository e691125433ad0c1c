package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Fox.
public class Fox extends Entity {
    private final Type type;

    /**
     * Type is fixed here; Minecraft's fox keeps it in synced entity data.
     */
    public Fox(Level level, Type type) {
        super(level);
        this.type = type;
    }

    public Type m_28554_() {
        return type;
    }

    public enum Type {
        RED,
        SNOW
    }
}
