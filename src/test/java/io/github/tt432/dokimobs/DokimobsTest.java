/*
 * Starts the mod once on the example/pack folder, then checks its registrations, the doki roll on
 * spawn, the built-in render switch, weighted variant picks and cos pack loading and export. Mobs
 * come from Example.mobs by kind name, and Example.spawn gives a result read through doki(),
 * builtInRender(), variant() and markVariant(). The spawn chance is one config value shared by
 * every test, so tests that change it set it back to 0.2, the default the first test checks.
 */
package io.github.tt432.dokimobs;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import io.github.tt432.dokimobs.config.DokimobsConfig;
import io.github.tt432.dokimobs.data.DokiData;
import io.github.tt432.dokimobs.data.EntityDokiData;
import io.github.tt432.eyelib.Eyelib;
import io.github.tt432.eyelib.client.loader.BrClientEntityLoader;
import io.github.tt432.eyelib.util.data_attach.DataAttachmentHelper;
import io.netty.buffer.Unpooled;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class DokimobsTest {
    static final ResourceLocation SAMPLE = new ResourceLocation("dokimobs:sample");
    /**
     * clientSide is false, so mobs built on this level take the server path; the roll test uses
     * Level(true) for the client side.
     */
    static final Level SERVER = new Level(false);

    @BeforeAll
    static void start() throws Exception {
        Example.start(Path.of("example/pack"));
    }

    static Entity mob(String kind) {
        return Example.mobs(SERVER).get(kind);
    }

    /**
     * Writes the shared config value directly; the tests use 1 and 0 to force or rule out a doki
     * roll.
     */
    static void spawnChance(double chance) {
        DokimobsConfig.CONFIG.spawnChance.set(chance);
    }

    @Test
    void startRegistersDataConfigKeyAndLoader() {
        assertNotNull(DokiData.DOKI.get());
        assertEquals(0.2, DokimobsConfig.CONFIG.spawnChance.get());
        assertEquals(List.of(DMKeys.openExportScreen), Example.KEY_MAPPINGS);
        assertTrue(Example.RELOAD_LISTENERS.contains(CosPackLoader.INSTANCE));
    }

    /**
     * At chance 1 one zombie goes through the spawn-egg event and one through Example.spawn, and
     * both get (true, true).
     */
    @Test
    void dokiIsRolledOnceOnTheServerOnly() {
        spawnChance(1);
        Entity egg = mob("zombie");
        Entity joined = mob("zombie");
        Example.FORGE_BUS.post(new MobSpawnEvent.FinalizeSpawn(egg, SERVER, MobSpawnType.SPAWN_EGG));
        assertEquals(new EntityDokiData(true, true), DataAttachmentHelper.getOrCreate(DokiData.DOKI.get(), egg));
        assertEquals(new EntityDokiData(true, true), Example.spawn(joined).doki());
        // A mob on a client-side level is never initialised, so init() stays false.
        assertFalse(Example.spawn(Example.mobs(new Level(true)).get("zombie")).doki().init());
        spawnChance(0);
        // At chance 0 a new roll would give false, so true here shows the first roll is kept.
        assertTrue(Example.spawn(egg).doki().doki() && Example.spawn(joined).doki().doki());
        spawnChance(0.2);

        EntityDokiData data = new EntityDokiData(true, false);
        // Round trips a (true, false) value through the JSON codec and the byte-buffer stream
        // codec; each must give an equal record back.
        var json = EntityDokiData.CODEC.encodeStart(JsonOps.INSTANCE, data).getOrThrow(false, IllegalStateException::new);
        assertEquals(data, EntityDokiData.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow(false, IllegalStateException::new));
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        EntityDokiData.STREAM_CODEC.encoder().accept(data, buf);
        assertEquals(data, EntityDokiData.STREAM_CODEC.decoder().apply(buf));
    }

    /**
     * At chance 1 the mob keeps the built-in render system; at chance 0 it is switched off.
     */
    @Test
    void onlyNonDokiMobsLoseTheBuiltInRenderSystem() {
        spawnChance(1);
        assertTrue(Example.spawn(mob("zombie")).builtInRender());
        spawnChance(0);
        assertFalse(Example.spawn(mob("zombie")).builtInRender());
        spawnChance(0.2);
    }

    /**
     * Spawns the kind count times and tallies how often each variant number comes up.
     */
    static Map<Integer, Long> variants(int count, String kind) {
        return IntStream.range(0, count).mapToObj(i -> Example.spawn(mob(kind)).variant())
                .collect(Collectors.groupingBy(variant -> variant, Collectors.counting()));
    }

    @Test
    void variantsFollowKindWeightsProfessionAndType() {
        assertEquals(Set.of(0, 1, 2), variants(300, "zombie").keySet());
        assertEquals(Set.of(0, 1, 2), variants(300, "chicken").keySet());
        Map<Integer, Long> red = variants(12000, "red fox");
        assertEquals(Set.of(0, 2, 3, 4, 5, 6, 7, 8), red.keySet());
        // Over 12000 spawns variant 0 sits near 5000 and the other seven near 1000 each (5000 + 7
        // × 1000 = 12000), so 0 weighs five times any other; each count may miss by 250.
        red.forEach((variant, count) -> assertEquals(variant == 0 ? 5000 : 1000, count, 250));
        Map<Integer, Long> snow = variants(8000, "snow fox");
        assertEquals(Set.of(1, 9, 10, 11), snow.keySet());
        // Same shape for snow fox: 5000 + 3 × 1000 = 8000, with 1 as the heavy variant.
        snow.forEach((variant, count) -> assertEquals(variant == 1 ? 5000 : 1000, count, 250));
        // Pairs of (variant, mark variant): llama (2, 0), trader llama (3, 1), desert farmer (1,
        // 1), snow librarian (5, 4).
        assertEquals(List.of(2, 0, 3, 1, 1, 1, 5, 4), Stream.of("llama", "trader llama", "desert farmer", "snow librarian")
                .map(kind -> Example.spawn(mob(kind))).flatMap(mob -> Stream.of(mob.variant(), mob.markVariant())).toList());
    }

    @Test
    void cosPacksLoadAndUnknownVersionsAreRefused() {
        var entity = BrClientEntityLoader.INSTANCE.getEntities().get(SAMPLE);
        // The pack loaded for SAMPLE must equal one built from the client entity of the same key.
        assertEquals(CosPackLoader.INSTANCE.getFiles().get(SAMPLE), CosPackFileV1.from(entity));
        var json = JsonParser.parseString("{\"version\": \"42\"}").getAsJsonObject();
        // A version of 42 is refused, and the message names it.
        var error = assertThrows(IllegalArgumentException.class, () -> CosPackFileManager.load(json));
        assertTrue(error.getMessage().contains("42"));
    }

    @Test
    void exportWritesThePackBack(@TempDir Path dir) throws Exception {
        Path out = dir.resolve("out.cospack");
        var entity = BrClientEntityLoader.INSTANCE.getEntities().get(SAMPLE);
        // Exporting with a null second argument must give the sample pack file back, compared as
        // parsed JSON so whitespace does not matter.
        CosPackFileV1.from(entity, null).export(out.toString());
        Path sample = Path.of("example/pack/assets/dokimobs/dokimobs/cospack/sample.cospack");
        assertEquals(JsonParser.parseString(Files.readString(sample)), JsonParser.parseString(Files.readString(out)));
        // With the sample render controller taken out, export must still write a non-empty file;
        // the controller is put back afterwards so the shared map is left as found.
        var controller = Eyelib.getRenderControllerManager().remove("controller.render.sample");
        CosPackFileV1.from(entity).export(out.toString());
        Eyelib.getRenderControllerManager().put("controller.render.sample", controller);
        assertTrue(Files.size(out) > 0);
    }
}
