package net.minecraft.world.entity.npc;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

// Stand-in for Minecraft's VillagerType.
public class VillagerType {
    /**
     * Only two of Minecraft's seven villager types exist here.
     */
    public static final VillagerType DESERT = BuiltInRegistries.f_256934_.register(new ResourceLocation("desert"), new VillagerType());
    public static final VillagerType SNOW = BuiltInRegistries.f_256934_.register(new ResourceLocation("snow"), new VillagerType());
}
