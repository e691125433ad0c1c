package io.github.tt432.eyelib.client.model.bedrock;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

// Stand-in for Eyelib's BrModelEntry: a Bedrock geometry kept as JSON.
public record BrModelEntry(String name, JsonElement json) {
    public static final Codec<BrModelEntry> CODEC = new Codec<>(BrModelEntry::json, json -> new BrModelEntry(
            json.getAsJsonObject().getAsJsonObject("description").get("identifier").getAsString(), json));
}
