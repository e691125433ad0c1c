/*
 * Client-side reload listener that collects cospack JSON resources, decodes each through
 * CosPackFileManager, loads its assets at once and keeps the result keyed by resource location.
 * Its constructor passes a lenient Gson plus the directory and suffix that the superclass scans.
 */
package io.github.tt432.dokimobs;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import io.github.tt432.eyelib.client.loader.SimpleJsonWithSuffixResourceReloadListener;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CosPackLoader extends SimpleJsonWithSuffixResourceReloadListener {
    private static final Logger log = LoggerFactory.getLogger(CosPackLoader.class);
    public static final CosPackLoader INSTANCE = new CosPackLoader();

    /**
     * At lowest priority this handler adds its listener after handlers at higher priorities have
     * added theirs.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onEvent(RegisterClientReloadListenersEvent event) {
        event.registerReloadListener(INSTANCE);
    }

    /**
     * Rebuilt on every reload.
     */
    private final Map<ResourceLocation, CosPackFile> files = new HashMap<>();

    private CosPackLoader() {
        super(new GsonBuilder().setLenient().create(), "dokimobs/cospack", "cospack");
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> pObject, @NotNull ResourceManager pResourceManager, @NotNull ProfilerFiller pProfiler) {
        // Clearing first drops packs that disappeared from the resources. Assets already pushed
        // into the managers are not removed here.
        files.clear();
        pObject.forEach((k, v) -> {
            // getAsJsonObject throws on a non-object resource. An exception from decoding or
            // onLoad ends the loop, so later resources are not loaded.
            var file = CosPackFileManager.load(
                    v.getAsJsonObject()
            );
            file.onLoad();
            files.put(k, file);
        });
    }

    /**
     * Returns the live map, which the next reload clears and refills.
     */
    public Map<ResourceLocation, CosPackFile> getFiles() {
        return files;
    }
}
