package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Llama.
public class Llama extends Entity {
    private final Variant variant;

    /**
     * Variant is fixed here; Minecraft's llama keeps it in synced entity data.
     */
    public Llama(Level level, Variant variant) {
        super(level);
        this.variant = variant;
    }

    public Variant m_28554_() {
        return variant;
    }

    public enum Variant {
        CREAMY,
        WHITE,
        BROWN,
        GRAY;

        public int m_262452_() {
            return ordinal();
        }
    }
}
