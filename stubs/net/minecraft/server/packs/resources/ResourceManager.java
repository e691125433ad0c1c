package net.minecraft.server.packs.resources;

import java.nio.file.Path;

// Stand-in for Minecraft's ResourceManager: a resource-pack folder.
public record ResourceManager(Path folder) {
}
