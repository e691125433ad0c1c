package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Villager.
public class Villager extends Entity implements VillagerDataHolder {
    private final VillagerData data;

    /**
     * Data is fixed here; Minecraft's villager can replace it later.
     */
    public Villager(Level level, VillagerData data) {
        super(level);
        this.data = data;
    }

    @Override
    public VillagerData m_7141_() {
        return data;
    }
}
