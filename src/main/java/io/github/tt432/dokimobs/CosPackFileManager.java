/*
 * Reads the version field of a cos pack and decodes only version 1, through CosPackFileV1's codec.
 */
package io.github.tt432.dokimobs;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

public final class CosPackFileManager {
    private CosPackFileManager() {
    }

    public static CosPackFile load(JsonObject json) {
        // getAsString turns a numeric 1 into "1", so both "version": 1 and "version": "1" pass; a
        // missing field gives null and a NullPointerException.
        String version = json.get("version").getAsString();
        if (!version.equals("1")) throw new IllegalArgumentException("Unknown cos pack version: " + version);
        return CosPackFileV1.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow(false, IllegalArgumentException::new);
    }
}
