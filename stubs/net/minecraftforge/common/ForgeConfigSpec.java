package net.minecraftforge.common;

import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

// Stand-in for Forge's ForgeConfigSpec: range-checked values at their defaults; no files are read.
public class ForgeConfigSpec {
    public static class Builder {
        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            return Pair.of(consumer.apply(this), new ForgeConfigSpec());
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(defaultValue, min, max);
        }
    }

    public static class DoubleValue {
        private final double min;
        private final double max;
        private double value;

        DoubleValue(double defaultValue, double min, double max) {
            this.min = min;
            this.max = max;
            set(defaultValue);
        }

        public Double get() {
            return value;
        }

        public void set(double value) {
            if (value < min || value > max) throw new IllegalArgumentException(value + " is out of range");
            this.value = value;
        }
    }
}
