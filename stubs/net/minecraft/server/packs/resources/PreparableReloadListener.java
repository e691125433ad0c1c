package net.minecraft.server.packs.resources;

import java.io.IOException;

// Stand-in for Minecraft's PreparableReloadListener.
public interface PreparableReloadListener {
    /**
     * Synchronous here; Minecraft's reload runs asynchronously and returns a CompletableFuture.
     */
    void reload(ResourceManager manager) throws IOException;
}
