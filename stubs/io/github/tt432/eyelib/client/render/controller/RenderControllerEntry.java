package io.github.tt432.eyelib.client.render.controller;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

// Stand-in for Eyelib's RenderControllerEntry, kept as JSON.
public record RenderControllerEntry(JsonElement json) {
    public static final Codec<RenderControllerEntry> CODEC = new Codec<>(RenderControllerEntry::json, RenderControllerEntry::new);
}
