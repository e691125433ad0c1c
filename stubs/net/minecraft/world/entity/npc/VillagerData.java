package net.minecraft.world.entity.npc;

// Stand-in for Minecraft's VillagerData.
public record VillagerData(VillagerType m_35560_, VillagerProfession m_35571_) {
}
