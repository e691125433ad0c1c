package com.mojang.serialization;

import java.util.function.Consumer;
import java.util.function.Supplier;

// Stand-in for DataFixerUpper's DataResult.
public record DataResult<R>(R value, String error) {
    static <R> DataResult<R> of(Supplier<R> result) {
        try {
            return new DataResult<>(result.get(), null);
        } catch (RuntimeException e) {
            return new DataResult<>(null, e.toString());
        }
    }

    /**
     * allowPartial is ignored: this stub never carries a partial result, unlike DataFixerUpper's
     * DataResult.
     */
    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        if (error != null) {
            onError.accept(error);
            throw new RuntimeException(error);
        }

        return value;
    }
}
