/*
 * Runs the mod without the game and prints what it does. start registers each listed subscriber
 * class on the mod bus or the local game bus according to its annotation. It then posts the
 * registration events that fill the key-mapping and reload-listener lists, and reloads every
 * listener against the pack. main builds one mob of each kind and replays spawn events on them
 * through spawn, printing the doki data, variants and render flag read back. Finally it exports a
 * cos pack of the client entities named on the command line.
 */
package io.github.tt432.dokimobs;

import io.github.tt432.dokimobs.data.DokiData;
import io.github.tt432.dokimobs.data.EntityDokiData;
import io.github.tt432.eyelib.capability.EyelibAttachableData;
import io.github.tt432.eyelib.capability.RenderData;
import io.github.tt432.eyelib.client.entity.BrClientEntity;
import io.github.tt432.eyelib.client.loader.BrClientEntityLoader;
import io.github.tt432.eyelib.common.behavior.component.MarkVariant;
import io.github.tt432.eyelib.common.behavior.component.Variant;
import io.github.tt432.eyelib.util.data_attach.DataAttachmentHelper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.TraderLlama;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

// The start: does Forge's and the game's part.
public final class Example {
    /**
     * Game-side bus: start registers here every listed class whose annotation names a bus other
     * than MOD, and spawn and main post game events to it.
     */
    static final EventBus FORGE_BUS = new EventBus();
    static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    /**
     * Handed to RegisterClientReloadListenersEvent in start, which then reloads each entry in list
     * order.
     */
    static final List<PreparableReloadListener> RELOAD_LISTENERS = new ArrayList<>();

    /**
     * variant and markVariant are null when the mob has no component of that name, or when the
     * component has another type.
     */
    record Spawned(EntityDokiData doki, Integer variant, Integer markVariant, boolean builtInRender) {
    }

    static void start(Path pack) throws Exception {
        new Dokimobs();
        EventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : List.of(EntityDokiData.Events.class, DMKeys.Events.class, CosPackLoader.class,
                TempVariantSetting.CommonEvents.class, TempVariantSetting.ClientEvents.class)) {
            // Each listed class must carry @Mod.EventBusSubscriber, or getAnnotation returns null
            // and this line throws NullPointerException.
            boolean mod = type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (mod ? modBus : FORGE_BUS).register(type);
        }

        // Runs only after the loop above, because the bus calls only handlers already registered
        // and both lists would otherwise stay empty.
        modBus.post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
        modBus.post(new RegisterClientReloadListenersEvent(RELOAD_LISTENERS));
        // Each listener gets a new ResourceManager over the same pack.
        for (PreparableReloadListener listener : RELOAD_LISTENERS) listener.reload(new ResourceManager(pack));
    }

    static Map<String, Entity> mobs(Level level) {
        // TreeMap orders by name, so main prints chicken, desert farmer, llama, red fox, snow fox,
        // snow librarian, trader llama, zombie; Map.of rejects a repeated name.
        return new TreeMap<>(Map.of("zombie", new Zombie(level), "chicken", new Chicken(level),
                "llama", new Llama(level, Llama.Variant.BROWN), "trader llama", new TraderLlama(level, Llama.Variant.GRAY),
                "red fox", new Fox(level, Fox.Type.RED), "snow fox", new Fox(level, Fox.Type.SNOW),
                "desert farmer", new Villager(level, new VillagerData(VillagerType.DESERT, VillagerProfession.FARMER)),
                "snow librarian", new Villager(level, new VillagerData(VillagerType.SNOW, VillagerProfession.LIBRARIAN))));
    }

    static Spawned spawn(Entity mob) {
        // Join, tick and pre-render go out in that order, so tick and render handlers see whatever
        // the join handlers attached.
        FORGE_BUS.post(new EntityJoinLevelEvent(mob, mob.m_9236_()));
        FORGE_BUS.post(new LivingEvent.LivingTickEvent(mob));
        FORGE_BUS.post(new RenderLivingEvent.Pre(mob));
        Map<String, Object> components = new TreeMap<>();
        // Flattens every group into one map; when a name appears in two groups, the later one in
        // iteration order wins.
        DataAttachmentHelper.getOrCreate(EyelibAttachableData.ENTITY_BEHAVIOR_DATA.get(), mob).getComponentGroups()
                .forEach(group -> group.groups().values().forEach(components::putAll));
        return new Spawned(DataAttachmentHelper.getOrCreate(DokiData.DOKI.get(), mob),
                components.get("variant") instanceof Variant variant ? variant.value() : null,
                components.get("mark_variant") instanceof MarkVariant mark ? mark.value() : null,
                RenderData.getComponent(mob).isUseBuiltInRenderSystem());
    }

    public static void main(String[] args) throws Exception {
        start(Path.of(args[0]));
        System.out.println("Key mappings: " + KEY_MAPPINGS);
        System.out.println("Cos packs: " + CosPackLoader.INSTANCE.getFiles().keySet());
        System.out.println("Client entities: " + BrClientEntityLoader.INSTANCE.getEntities().keySet());

        Map<String, Entity> mobs = mobs(new Level(false));
        Entity egg = mobs.get("zombie");
        // Only the zombie gets FinalizeSpawn, and it gets it before its join event, so its printed
        // line can be set against the others'.
        FORGE_BUS.post(new MobSpawnEvent.FinalizeSpawn(egg, egg.m_9236_(), MobSpawnType.SPAWN_EGG));
        mobs.forEach((name, mob) -> System.out.println(name + ": " + spawn(mob)));

        // Ids start at args[2]. With exactly two arguments the pack holds no entities, fewer than
        // two throws, and an id with no loaded entity becomes a null element.
        CosPackFileV1.from(Arrays.stream(args, 2, args.length)
                .map(id -> BrClientEntityLoader.INSTANCE.getEntities().get(new ResourceLocation(id)))
                .toArray(BrClientEntity[]::new)).export(args[1]);
        System.out.println("Exported " + args[1] + ": " + Files.size(Path.of(args[1])) + " bytes");
    }
}
