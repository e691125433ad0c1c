package net.minecraftforge.client.settings;

// Stand-in for Forge's KeyModifier.
public enum KeyModifier {
    ALT
}
