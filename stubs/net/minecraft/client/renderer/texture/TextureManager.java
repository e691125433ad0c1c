package net.minecraft.client.renderer.texture;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

// Stand-in for Minecraft's TextureManager.
public record TextureManager(Map<ResourceLocation, DynamicTexture> textures) {
    public void m_118495_(ResourceLocation location, DynamicTexture texture) {
        textures.put(location, texture);
    }

    /**
     * Unregistered gives null here; Minecraft creates and registers one.
     */
    public DynamicTexture m_118506_(ResourceLocation location) {
        return textures.get(location);
    }
}
