package io.github.tt432.eyelib.util.data_attach;

import com.mojang.serialization.Codec;

import io.github.tt432.eyelib.util.codec.stream.StreamCodec;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

// Stand-in for Eyelib's DataAttachmentType.
public record DataAttachmentType<T>(ResourceLocation id, Supplier<T> defaultValue, Codec<T> codec, StreamCodec<T> streamCodec) {
}
