package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.KeyMapping;

// Stand-in for Forge's RegisterKeyMappingsEvent.
public record RegisterKeyMappingsEvent(List<KeyMapping> mappings) {
    public void register(KeyMapping key) {
        mappings.add(key);
    }
}
