package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.level.Level;

// Stand-in for Minecraft's TraderLlama.
public class TraderLlama extends Llama {
    public TraderLlama(Level level, Variant variant) {
        super(level, variant);
    }
}
