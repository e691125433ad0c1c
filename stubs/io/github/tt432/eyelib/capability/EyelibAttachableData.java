package io.github.tt432.eyelib.capability;

import io.github.tt432.eyelib.util.data_attach.DataAttachmentType;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

// Stand-in for Eyelib's EyelibAttachableData.
public final class EyelibAttachableData {
    public static final ResourceLocation DATA_ATTACHMENTS_KEY = new ResourceLocation("eyelib", "data_attachments");
    private static final DataAttachmentType<EntityBehaviorData> BEHAVIOR = new DataAttachmentType<>(
            new ResourceLocation("eyelib", "entity_behavior_data"), () -> new EntityBehaviorData(null, new ArrayList<>()), null, null);
    public static final Supplier<DataAttachmentType<EntityBehaviorData>> ENTITY_BEHAVIOR_DATA = () -> BEHAVIOR;
}
