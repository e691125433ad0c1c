/*
 * Mod entry point: its constructor registers the common config spec and attaches the DokiData
 * attachment register to the mod event bus, so both exist before later loading phases.
 */
package io.github.tt432.dokimobs;

import io.github.tt432.dokimobs.config.DokimobsConfig;
import io.github.tt432.dokimobs.data.DokiData;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(Dokimobs.MOD_ID)
public class Dokimobs {
    public static final String MOD_ID = "dokimobs";

    public Dokimobs() {
        final var bus = FMLJavaModLoadingContext.get().getModEventBus();
        final var container = ModLoadingContext.get();

        container.registerConfig(ModConfig.Type.COMMON, DokimobsConfig.CONFIG_SPEC);

        // Registering on the mod bus lets the deferred attachment entries be created during that
        // bus's registration phase.
        DokiData.DATA_ATTACHMENTS.register(bus);
    }
}
