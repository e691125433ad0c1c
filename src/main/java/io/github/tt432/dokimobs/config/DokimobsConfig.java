/*
 * Builds one Forge config holding a spawn chance; the static block creates the shared instance and
 * its spec together in a single builder pass.
 */
package io.github.tt432.dokimobs.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class DokimobsConfig {
    public static final DokimobsConfig CONFIG;
    public static final ForgeConfigSpec CONFIG_SPEC;

    static {
        final Pair<DokimobsConfig, ForgeConfigSpec> pair = new ForgeConfigSpec.Builder().configure(DokimobsConfig::new);
        CONFIG = pair.getLeft();
        CONFIG_SPEC = pair.getRight();
    }

    public final ForgeConfigSpec.DoubleValue spawnChance;

    private DokimobsConfig(ForgeConfigSpec.Builder builder) {
        // Default 0.2, limited to the range 0 to 1 inclusive.
        spawnChance = builder.defineInRange("spawn_chance", 0.2, 0, 1);
    }
}
