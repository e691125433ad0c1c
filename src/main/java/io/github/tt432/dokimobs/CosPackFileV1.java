/*
 * Packs one or more client entities together with the animations, render controllers, models and
 * textures they reference into a versioned record that CODEC turns into JSON and back. from()
 * gathers each entity's assets from the Eyelib managers and stores textures as Base64 strings.
 * export() drops null assets, encodes the record and writes it to a file. onLoad() runs in the
 * other direction and pushes every entry's entity, assets and textures back into the client.
 */
package io.github.tt432.dokimobs;

import com.google.gson.Gson;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.tt432.eyelib.Eyelib;
import io.github.tt432.eyelib.client.animation.Animation;
import io.github.tt432.eyelib.client.animation.bedrock.BrAnimationEntry;
import io.github.tt432.eyelib.client.animation.bedrock.controller.BrAnimationController;
import io.github.tt432.eyelib.client.entity.BrClientEntity;
import io.github.tt432.eyelib.client.loader.BrClientEntityLoader;
import io.github.tt432.eyelib.client.model.bedrock.BrModelEntry;
import io.github.tt432.eyelib.client.render.controller.RenderControllerEntry;
import io.github.tt432.eyelib.util.client.NativeImages;
import io.github.tt432.eyelib.util.codec.CodecHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public record CosPackFileV1(String version, List<FileEntry> entries) implements CosPackFile {
    private static final Logger log = LoggerFactory.getLogger(CosPackFileV1.class);

    /**
     * The JSON holds a "version" string and an "entries" list; from() always writes "1".
     */
    public static final Codec<CosPackFileV1> CODEC = RecordCodecBuilder.create(ins -> ins.group(
            Codec.STRING.fieldOf("version").forGetter(CosPackFileV1::version),
            FileEntry.CODEC.listOf().fieldOf("entries").forGetter(CosPackFileV1::entries)
    ).apply(ins, CosPackFileV1::new));

    /**
     * One entity plus everything it names; textureBase64s maps each texture location string to
     * Base64 image bytes and is stored under the JSON key "textures".
     */
    record FileEntry(String identifier, BrClientEntity entity,
                     Map<String, Animation> animations,
                     Map<String, RenderControllerEntry> renderControllers,
                     List<BrModelEntry> models,
                     Map<String, String> textureBase64s) {
        /**
         * Animation values are decoded by their key: "animation.foo.walk" starts with "animation"
         * and uses the entry codec named by that key, while a key such as
         * "controller.animation.foo" falls to the controller codec.
         */
        public static final Codec<FileEntry> CODEC = RecordCodecBuilder.create(ins -> ins.group(
                Codec.STRING.fieldOf("identifier").forGetter(FileEntry::identifier),
                BrClientEntity.CODEC.fieldOf("entity").forGetter(FileEntry::entity),
                CodecHelper.<String, Animation>dispatchedMap(Codec.STRING, name ->
                    name.startsWith("animation") ? BrAnimationEntry.codec(name)
                            : BrAnimationController.CODEC
                ).fieldOf("animations").forGetter(o -> o.animations),
                Codec.unboundedMap(Codec.STRING, RenderControllerEntry.CODEC)
                        .fieldOf("renderControllers").forGetter(FileEntry::renderControllers),
                BrModelEntry.CODEC.listOf().fieldOf("models").forGetter(FileEntry::models),
                Codec.unboundedMap(Codec.STRING, Codec.STRING).fieldOf("textures").forGetter(FileEntry::textureBase64s)
        ).apply(ins, FileEntry::new));

        /**
         * Registers the entity under its identifier parsed as a ResourceLocation, then hands each
         * animation, model and render controller to its manager under the same key used in the
         * pack.
         */
        public void onLoad() {
            BrClientEntityLoader.INSTANCE.getEntities().put(new ResourceLocation(entity.identifier()), entity);
            animations.forEach((k, v) -> Eyelib.getAnimationManager().put(k, v));
            models.forEach(m -> Eyelib.getModelManager().put(m.name(), m));
            renderControllers.forEach((k, v) -> Eyelib.getRenderControllerManager().put(k, v));
            textureBase64s.forEach((k, v) -> {
                try {
                    // Each texture value is Base64-decoded into an image and registered as a
                    // DynamicTexture under the ResourceLocation built from its key.
                    NativeImage ni = NativeImage.m_271751_(Base64.getDecoder().decode(v));
                    Minecraft.m_91087_().m_91097_().m_118495_(new ResourceLocation(k),
                            new DynamicTexture(ni));
                } catch (IOException e) {
                    // The unchecked rethrow stops the forEach, so textures after a bad one are not
                    // registered.
                    throw new RuntimeException(e);
                }
            });
        }

        /**
         * Mutates the maps in place so the encoder never meets the null values that from() stores
         * for assets the managers did not have.
         */
        public void onExport() {
            animations.entrySet().removeIf(e -> e.getValue() == null);
            renderControllers.entrySet().removeIf(e -> e.getValue() == null);
        }
    }

    /**
     * Null entities are skipped, and an empty argument list yields a pack with no entries.
     */
    public static CosPackFileV1 from(BrClientEntity... entities) {
        List<FileEntry> entries = new ArrayList<>();

        for (BrClientEntity entity : entities) {
            if (entity != null) {
                Map<String, Animation> animations = new HashMap<>();

                // A missing animation is still stored with a null value; export() removes it
                // later.
                for (String value : entity.animations().values()) {
                    animations.put(value, Eyelib.getAnimationManager().get(value));
                }

                List<BrModelEntry> models = new ArrayList<>();

                for (String value : entity.geometry().values()) {
                    // Only geometry the manager returns as a BrModelEntry is kept; missing or
                    // other model types are dropped silently.
                    if (Eyelib.getModelManager().get(value) instanceof BrModelEntry model) {
                        models.add(model);
                    }
                }

                Map<String, RenderControllerEntry> renderControllers = new HashMap<>();

                for (String renderController : entity.render_controllers()) {
                    renderControllers.put(renderController, Eyelib.getRenderControllerManager().get(renderController));
                }

                Map<String, String> textureBase64s = new HashMap<>();

                for (String value : entity.textures().values()) {
                    // The path is tried as given first.
                    String base64 = NativeImages.downloadImage(new ResourceLocation(value), ni -> {
                        try {
                            return Base64.getEncoder().encodeToString(ni.m_85121_());
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    });

                    if (base64 == null) {
                        // The fallback swaps the last ".png" for ".tga", for example
                        // "textures/entity/foo.png" becomes "textures/entity/foo.tga". The result
                        // is still stored under the original key.
                        base64 = NativeImages.downloadImage(new ResourceLocation(replacePng(value, ".png", ".tga")), ni -> {
                            try {
                                return Base64.getEncoder().encodeToString(ni.m_85121_());
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        });
                    }

                    // A texture that neither lookup found is left out of the pack.
                    if (base64 != null) {
                        textureBase64s.put(value, base64);
                    }
                }

                entries.add(new CosPackFileV1.FileEntry(entity.identifier(), entity, animations, renderControllers, models, textureBase64s));
            }
        }

        return new CosPackFileV1("1", entries);
    }

    /**
     * Cuts from the last occurrence of old to the end, so "a.png.bak" becomes "a.tga". If old is
     * absent, the string comes back unchanged.
     */
    static String replacePng(String originalString, String old, String newStr) {
        int lastIndexOfDot = originalString.lastIndexOf(old);

        if (lastIndexOfDot != -1) {
            String beforeDot = originalString.substring(0, lastIndexOfDot);
            return beforeDot + newStr;
        }

        return originalString;
    }

    @Override
    public void export(String path) {
        if (!new File(path).exists()) {
            try {
                // A failure to create the file is rethrown, while failures further down are only
                // logged.
                new File(path).createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        entries.forEach(FileEntry::onExport);

        // The stream is opened before encoding, so an encoding error caught below leaves the file
        // empty.
        try (FileOutputStream fos = new FileOutputStream(path)) {
            var json = CODEC.encodeStart(JsonOps.INSTANCE, this).getOrThrow(false, IllegalArgumentException::new);

            fos.write(new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            log.error("", e);
        }
    }

    @Override
    public void onLoad() {
        // Entries load in list order.
        entries.forEach(FileEntry::onLoad);
    }
}
