package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

// Stand-in for Minecraft's Registry.
public class Registry<T> {
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    public T register(ResourceLocation key, T value) {
        keys.put(value, key);
        return value;
    }

    public ResourceLocation m_7981_(T value) {
        return keys.get(value);
    }
}
