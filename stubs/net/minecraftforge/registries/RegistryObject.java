package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

// Stand-in for Forge's RegistryObject.
public class RegistryObject<T> {
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    /**
     * Takes the supplier's value directly; Forge's RegistryObject looks its value up in a registry
     * by name.
     */
    void resolve() {
        value = supplier.get();
    }

    public T get() {
        return Objects.requireNonNull(value, "Registry object not present");
    }
}
