// Stand-in for DataFixerUpper: plain replacement, not the real one.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public Function<O, F> getter() { return getter; }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends Codec<O>> builder) { return builder.apply(new Instance<>()); }

    public static final class Instance<O> {
        /**
         * Only one-field groups exist here, while DataFixerUpper's Instance.group takes up to
         * sixteen fields.
         */
        public <A> Group1<O, A> group(RecordCodecBuilder<O, A> a) { return new Group1<>(a); }
    }

    public record Group1<O, A>(RecordCodecBuilder<O, A> a) {
        public Codec<O> apply(Instance<O> instance, Function<A, O> ctor) {
            return new Codec<>() {
                public <T> DataResult<O> parse(DynamicOps<T> ops, T input) { return a.field.decode(ops, input).map(ctor); }
            };
        }
    }
}
