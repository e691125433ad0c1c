package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.server.packs.resources.PreparableReloadListener;

// Stand-in for Forge's RegisterClientReloadListenersEvent.
public record RegisterClientReloadListenersEvent(List<PreparableReloadListener> listeners) {
    public void registerReloadListener(PreparableReloadListener listener) {
        listeners.add(listener);
    }
}
