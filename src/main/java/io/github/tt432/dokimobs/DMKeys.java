/*
 * Declares one in-game key mapping, Alt plus the E key, under the "dokimobs" category, and
 * registers it when the client's mod event bus fires key-mapping registration.
 */
package io.github.tt432.dokimobs;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

public final class DMKeys {
    private DMKeys() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * Held in a static field, so it is built on first class load; the label string is used exactly
     * as written.
     */
    public static final KeyMapping openExportScreen = new KeyMapping(
            "Open Export Scrren",
            KeyConflictContext.IN_GAME,
            KeyModifier.ALT,
            InputConstants.Type.KEYSYM.m_84895_(GLFW.GLFW_KEY_E),
            "dokimobs"
    );

    /**
     * This handler is bound to the mod bus and only to the client dist.
     */
    @Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class Events {
        @SubscribeEvent
        public static void onEvent(RegisterKeyMappingsEvent event) {
            event.register(openExportScreen);
        }
    }

}
