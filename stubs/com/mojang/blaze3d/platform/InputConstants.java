package com.mojang.blaze3d.platform;

// Stand-in for Minecraft's InputConstants.
public class InputConstants {
    public enum Type {
        KEYSYM;

        public Key m_84895_(int keyCode) {
            return new Key(keyCode);
        }
    }

    /**
     * Holds only the key code, unlike Minecraft's Key, which also keeps its type and name.
     */
    public record Key(int value) {
    }
}
