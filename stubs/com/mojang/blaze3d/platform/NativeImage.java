/*
 * Holds a BufferedImage, unlike Minecraft's NativeImage, which keeps its pixels in native memory.
 */
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

// Stand-in for Minecraft's NativeImage: a PNG image, through ImageIO.
public record NativeImage(BufferedImage image) {
    public static NativeImage m_271751_(byte[] png) throws IOException {
        return new NativeImage(ImageIO.read(new ByteArrayInputStream(png)));
    }

    public byte[] m_85121_() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
