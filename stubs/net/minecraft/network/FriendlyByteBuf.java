package net.minecraft.network;

import io.netty.buffer.ByteBuf;

// Stand-in for Minecraft's FriendlyByteBuf.
public record FriendlyByteBuf(ByteBuf source) {
    public void writeBoolean(boolean value) {
        source.writeBoolean(value);
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }
}
