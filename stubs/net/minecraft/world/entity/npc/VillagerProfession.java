package net.minecraft.world.entity.npc;

// Stand-in for Minecraft's VillagerProfession.
public record VillagerProfession(String f_35600_) {
    /**
     * Only two professions exist here.
     */
    public static final VillagerProfession FARMER = new VillagerProfession("farmer");
    public static final VillagerProfession LIBRARIAN = new VillagerProfession("librarian");
}
