package com.mojang.serialization;

// Stand-in for DataFixerUpper's JsonOps.
public enum JsonOps {
    INSTANCE
}
