package io.github.tt432.eyelib.util.codec;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.function.Function;

// Stand-in for Eyelib's CodecHelper.
public final class CodecHelper {
    public static <K, V> Codec<Map<K, V>> dispatchedMap(Codec<K> key, Function<K, Codec<? extends V>> value) {
        return Codec.dispatchedMap(key, value);
    }
}
