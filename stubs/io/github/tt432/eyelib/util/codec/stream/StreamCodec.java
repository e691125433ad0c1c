package io.github.tt432.eyelib.util.codec.stream;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;

// Stand-in for Eyelib's StreamCodec.
public record StreamCodec<T>(BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder) {
    public static <T> StreamCodec<T> create(BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder) {
        return new StreamCodec<>(encoder, decoder);
    }
}
