package net.minecraft.world.entity.npc;

// Stand-in for Minecraft's VillagerDataHolder.
public interface VillagerDataHolder {
    VillagerData m_7141_();
}
