package io.github.tt432.eyelib.util.data_attach;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;

// Stand-in for Eyelib's DataAttachmentHelper: data attached to each entity.
public final class DataAttachmentHelper {
    private static final Map<Entity, Map<DataAttachmentType<?>, Object>> DATA = new WeakHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getOrCreate(DataAttachmentType<T> type, Entity entity) {
        return (T) DATA.computeIfAbsent(entity, e -> new HashMap<>()).computeIfAbsent(type, t -> type.defaultValue().get());
    }

    public static <T> void set(DataAttachmentType<T> type, Entity entity, T value) {
        DATA.computeIfAbsent(entity, e -> new HashMap<>()).put(type, value);
    }
}
