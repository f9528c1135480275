/*
 * Keyed, typed values, with static factories that choose the concrete holder from the argument
 * type.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

/**
 * Typed value with a key.
 */
public interface ValueHolder<T> {

    /**
     * Builds a new holder on each call, as of(double) and of(long) also do, while empty returns
     * one shared instance.
     */
    static ValueHolder<Boolean> ofBoolean(
        final boolean param) {
        return new BooleanValue(param);
    }

    static ValueHolder<List<ValueHolder<?>>> ofAll(final ValueHolder<?>... params) {
        return ArrayValue.ofValues(params);
    }

    static ValueHolder<List<KeyValue>> ofEntries(final KeyValue... params) {
        return KeyValueList.of2(params);
    }

    static ValueHolder<List<ValueHolder<?>>> ofList(
        final List<ValueHolder<?>> param) {
        return ArrayValue.ofList(param);
    }

    static ValueHolder<EmptyType> empty() {
        return EmptyValue.INSTANCE;
    }

    static ValueHolder<ByteBuffer> ofBytes(final byte[] param) {
        return BytesValue.of(param);
    }

    static ValueHolder<List<KeyValue>> ofMap(final Map<String, ValueHolder<?>> param) {
        return KeyValueList.fromMap(param);
    }

    /**
     * Java overload rules choose the form: of(5) widens to long and yields ValueLong, of(5.0)
     * yields DoubleValue, and of(null) resolves to the String form.
     */
    static ValueHolder<Double> of(final double param) {
        return new DoubleValue(param);
    }

    static ValueHolder<Long> of(final long param) {
        return new ValueLong(param);
    }

    static ValueHolder<String> of(final String param) {
        return StringValue.of(param);
    }

    String getKey();

    AttributeType getType();

    T getValue();
}
