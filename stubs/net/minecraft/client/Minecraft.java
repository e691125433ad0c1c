package net.minecraft.client;

import java.util.HashMap;

import net.minecraft.client.renderer.texture.TextureManager;

// Stand-in for Minecraft's client.
public record Minecraft(TextureManager m_91097_) {
    private static final Minecraft INSTANCE = new Minecraft(new TextureManager(new HashMap<>()));

    /**
     * Built eagerly here; Minecraft sets its instance when the client starts.
     */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
