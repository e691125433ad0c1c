package net.minecraftforge.common;

import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

// Stand-in for Forge's ForgeConfigSpec: values at their defaults; no files are read.
public class ForgeConfigSpec {
    public static class Builder {
        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            return Pair.of(consumer.apply(this), new ForgeConfigSpec());
        }

        /**
         * Ignores path, min and max; Forge checks the range when correcting a loaded config.
         */
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(defaultValue);
        }
    }

    public static class DoubleValue {
        private double value;

        DoubleValue(double defaultValue) {
            this.value = defaultValue;
        }

        public Double get() {
            return value;
        }

        public void set(double value) {
            this.value = value;
        }
    }
}
