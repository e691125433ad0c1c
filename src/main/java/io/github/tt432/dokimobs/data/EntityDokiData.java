/*
 * Keeps two flags per entity, whether its roll has been done and the roll's result, as an
 * attachment read and written through DataAttachmentHelper under DokiData.DOKI. Two Forge event
 * handlers make the roll, one for spawn-egg spawns and one for entities joining a level. Once
 * either handler stores init as true, both return early on that entity, so its result is rolled
 * only once.
 */
package io.github.tt432.dokimobs.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.tt432.dokimobs.config.DokimobsConfig;
import io.github.tt432.eyelib.util.codec.stream.StreamCodec;
import io.github.tt432.eyelib.util.data_attach.DataAttachmentHelper;
import io.github.tt432.eyelib.util.data_attach.DataAttachmentType;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * @param init 是否已初始化
 * @param doki 是否为doki
 */
public record EntityDokiData(
        boolean init,
        boolean doki
) {
    /**
     * Returns this when the flag already matches, so an unchanged value makes no new record.
     */
    public EntityDokiData withInit(boolean init) {
        return this.init == init
                ? this
                : new EntityDokiData(
                init,
                doki
        );
    }

    public EntityDokiData withDoki(boolean doki) {
        return this.doki == doki
                ? this
                : new EntityDokiData(
                init,
                doki
        );
    }

    /**
     * Saves the flags under the keys init and doki.
     */
    public static final Codec<EntityDokiData> CODEC = RecordCodecBuilder.create(ins -> ins
            .group(
                    Codec.BOOL.fieldOf("init").forGetter(EntityDokiData::init),
                    Codec.BOOL.fieldOf("doki").forGetter(EntityDokiData::doki)
            )
            .apply(ins, EntityDokiData::new));

    /**
     * Sends the two flags as raw booleans, read back in the order they are written.
     */
    public static final StreamCodec<EntityDokiData> STREAM_CODEC = StreamCodec.create(
            (value, buf) -> {
                buf.writeBoolean(value.init());
                buf.writeBoolean(value.doki());
            },
            buf -> new EntityDokiData(
                    buf.readBoolean(),
                    buf.readBoolean()
            )
    );

    @Mod.EventBusSubscriber
    public static final class Events {
        @SubscribeEvent
        public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
            // Only spawn-egg spawns go on past this line.
            if (event.getSpawnType() != MobSpawnType.SPAWN_EGG) return;

            EntityDokiData data = DataAttachmentHelper.getOrCreate(DokiData.DOKI.get(), event.getEntity());

            // A stored init of true ends the handler, so an entity that is already marked keeps
            // its result.
            if (event.getLevel().m_5776_() || data.init()) return;

            // Math.random() is in [0,1), so a spawnChance of 0.25 makes about a quarter of rolls
            // doki, 0 makes none, and 1 makes all.
            data = data.withInit(true).withDoki(Math.random() < DokimobsConfig.CONFIG.spawnChance.get());
            DataAttachmentHelper.set(DokiData.DOKI.get(), event.getEntity(), data);
        }

        @SubscribeEvent
        public static void onEvent(EntityJoinLevelEvent event) {
            EntityDokiData data = DataAttachmentHelper.getOrCreate(DokiData.DOKI.get(), event.getEntity());

            // The init check comes first, so an entity that is already marked returns here.
            if (data.init() || event.getLevel().f_46443_) return;

            data = data.withInit(true).withDoki(Math.random() < DokimobsConfig.CONFIG.spawnChance.get());
            DataAttachmentHelper.set(DokiData.DOKI.get(), event.getEntity(), data);
        }
    }
}
