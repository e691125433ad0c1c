package io.github.tt432.eyelib.client.entity;

import com.google.gson.Gson;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Map;

// Stand-in for Eyelib's BrClientEntity, coded by Gson.
public record BrClientEntity(String identifier, Map<String, String> textures, Map<String, String> geometry,
                             Map<String, String> animations, List<String> render_controllers) {
    private static final Gson GSON = new Gson();
    public static final Codec<BrClientEntity> CODEC = new Codec<>(GSON::toJsonTree, json -> GSON.fromJson(json, BrClientEntity.class));
}
