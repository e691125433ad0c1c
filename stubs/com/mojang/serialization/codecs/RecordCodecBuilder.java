package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.Arrays;
import java.util.function.BiFunction;
import java.util.function.Function;

// Stand-in for DataFixerUpper's RecordCodecBuilder: a record as a JSON object.
public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    @SafeVarargs
    private static <O> Codec<O> of(Function<Object[], O> constructor, RecordCodecBuilder<O, ?>... fields) {
        return new Codec<>(o -> {
            JsonObject json = new JsonObject();
            for (RecordCodecBuilder<O, ?> field : fields) field.encode(o, json);
            return json;
        }, json -> constructor.apply(Arrays.stream(fields)
                .map(field -> field.field.codec().decoder().apply(json.getAsJsonObject().get(field.field.name()))).toArray()));
    }

    private void encode(O o, JsonObject json) {
        json.add(field.name(), field.codec().encoder().apply(getter.apply(o)));
    }

    @SuppressWarnings("unchecked")
    public static final class Instance<O> {
        public <A, B> Group<O, BiFunction<A, B, O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            // The instance argument is ignored; only two- and six-field groups exist, while
            // DataFixerUpper offers up to sixteen.
            return (instance, constructor) -> of(args -> constructor.apply((A) args[0], (B) args[1]), a, b);
        }

        public <A, B, C, D, E, F> Group<O, Function6<A, B, C, D, E, F, O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f) {
            return (instance, constructor) -> of(args -> constructor.apply(
                    (A) args[0], (B) args[1], (C) args[2], (D) args[3], (E) args[4], (F) args[5]), a, b, c, d, e, f);
        }
    }

    public interface Group<O, C> {
        Codec<O> apply(Instance<O> instance, C constructor);
    }

    public interface Function6<A, B, C, D, E, F, R> {
        R apply(A a, B b, C c, D d, E e, F f);
    }
}
