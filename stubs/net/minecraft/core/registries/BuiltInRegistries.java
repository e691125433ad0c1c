package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.npc.VillagerType;

// Stand-in for Minecraft's BuiltInRegistries.
public class BuiltInRegistries {
    public static final Registry<VillagerType> f_256934_ = new Registry<>();
}
