package io.github.tt432.eyelib.util.client;

import com.mojang.blaze3d.platform.NativeImage;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

// Stand-in for Eyelib's NativeImages: a loaded texture's image, or null.
public final class NativeImages {
    public static <T> T downloadImage(ResourceLocation location, Function<NativeImage, T> reader) {
        DynamicTexture texture = Minecraft.m_91087_().m_91097_().m_118506_(location);
        return texture == null ? null : reader.apply(texture.pixels());
    }
}
