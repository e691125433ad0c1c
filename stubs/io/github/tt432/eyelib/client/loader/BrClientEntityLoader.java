package io.github.tt432.eyelib.client.loader;

import io.github.tt432.eyelib.client.entity.BrClientEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

// Stand-in for Eyelib's BrClientEntityLoader.
public record BrClientEntityLoader(Map<ResourceLocation, BrClientEntity> getEntities) {
    public static final BrClientEntityLoader INSTANCE = new BrClientEntityLoader(new HashMap<>());
}
