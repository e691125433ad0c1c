package io.github.tt432.eyelib.client.loader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

// Stand-in for Eyelib's SimpleJsonWithSuffixResourceReloadListener: reads assets/<ns>/<directory>/*.<suffix> as JSON.
public abstract class SimpleJsonWithSuffixResourceReloadListener implements PreparableReloadListener {
    private final Gson gson;
    private final String directory;
    private final String suffix;

    protected SimpleJsonWithSuffixResourceReloadListener(Gson gson, String directory, String suffix) {
        this.gson = gson;
        this.directory = directory;
        this.suffix = "." + suffix;
    }

    @Override
    public void reload(ResourceManager manager) throws IOException {
        Path assets = manager.folder().resolve("assets");
        Map<ResourceLocation, JsonElement> jsons = new HashMap<>();

        try (Stream<Path> files = Files.walk(assets)) {
            // Runs at once from a disk folder; Minecraft's reload instead returns a
            // CompletableFuture and reads through the resource manager.
            for (Path file : files.filter(f -> f.getParent().endsWith(directory) && f.toString().endsWith(suffix)).toList()) {
                String name = file.getFileName().toString().replace(suffix, "");
                jsons.put(new ResourceLocation(assets.relativize(file).getName(0).toString(), name),
                        gson.fromJson(Files.readString(file), JsonElement.class));
            }
        }

        apply(jsons, manager, new ProfilerFiller() {
        });
    }

    protected abstract void apply(Map<ResourceLocation, JsonElement> pObject, ResourceManager pResourceManager, ProfilerFiller pProfiler);
}
