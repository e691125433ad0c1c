package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;

// Stand-in for Forge's FMLJavaModLoadingContext.
public record FMLJavaModLoadingContext(EventBus getModEventBus) {
    /**
     * One shared bus here; Forge gives each mod its own.
     */
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext(new EventBus());

    public static FMLJavaModLoadingContext get() {
        return INSTANCE;
    }
}
