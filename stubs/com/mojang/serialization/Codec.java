package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

// Stand-in for DataFixerUpper's Codec, for JSON only.
public record Codec<A>(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
    public static final Codec<Boolean> BOOL = new Codec<>(JsonPrimitive::new, JsonElement::getAsBoolean);
    public static final Codec<String> STRING = new Codec<>(JsonPrimitive::new, JsonElement::getAsString);

    public static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> key, Codec<V> value) {
        return dispatchedMap(key, k -> value);
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Codec<Map<K, V>> dispatchedMap(Codec<K> key, Function<K, Codec<? extends V>> value) {
        return new Codec<>(map -> {
            JsonObject json = new JsonObject();
            map.forEach((k, v) -> json.add(key.encoder.apply(k).getAsString(), ((Codec<V>) value.apply(k)).encoder.apply(v)));
            return json;
        }, json -> {
            Map<K, V> map = new HashMap<>();
            json.getAsJsonObject().asMap().forEach((name, element) -> {
                K k = key.decoder.apply(new JsonPrimitive(name));
                map.put(k, value.apply(k).decoder.apply(element));
            });
            return map;
        });
    }

    public Codec<List<A>> listOf() {
        return new Codec<>(list -> list.stream().map(encoder).collect(JsonArray::new, JsonArray::add, JsonArray::addAll),
                json -> json.getAsJsonArray().asList().stream().map(decoder).collect(Collectors.toList()));
    }

    public MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    /**
     * ops is ignored and only Gson JSON is produced or read here; DataFixerUpper's encodeStart and
     * parse work through whatever DynamicOps they receive.
     */
    public DataResult<JsonElement> encodeStart(JsonOps ops, A input) {
        return DataResult.of(() -> encoder.apply(input));
    }

    public DataResult<A> parse(JsonOps ops, JsonElement input) {
        return DataResult.of(() -> decoder.apply(input));
    }
}
