/*
 * Registers one eyelib data attachment, keyed doki_data in the dokimobs namespace, through a
 * deferred register that must be attached to the mod event bus before the entry resolves.
 */
package io.github.tt432.dokimobs.data;

import io.github.tt432.eyelib.capability.EyelibAttachableData;
import io.github.tt432.eyelib.util.data_attach.DataAttachmentType;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class DokiData {
    private DokiData() {
    }

    public static final DeferredRegister<DataAttachmentType<?>> DATA_ATTACHMENTS =
            DeferredRegister.create(EyelibAttachableData.DATA_ATTACHMENTS_KEY, "dokimobs");

    /**
     * Each fresh attachment starts as EntityDokiData(false, true), while CODEC and STREAM_CODEC
     * handle its serialized forms.
     */
    public static final RegistryObject<DataAttachmentType<EntityDokiData>> DOKI =
            DATA_ATTACHMENTS.register("doki_data", () -> new DataAttachmentType<>(
                    new ResourceLocation("dokimobs", "doki_data"),
                    () -> new EntityDokiData(false, true),
                    EntityDokiData.CODEC,
                    EntityDokiData.STREAM_CODEC
            ));
}
