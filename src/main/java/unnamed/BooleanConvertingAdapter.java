/*
 * Reads a JSON boolean and maps it to T through the held converter. The field path and the value
 * path behave the same way: each returns null when nextIfNull reports a null token, and otherwise
 * converts the boolean that was read.
 */
package unnamed;

import java.lang.reflect.Type;

public final class BooleanConvertingAdapter<T> extends PrimitiveValueReader<T> {
    public final ValueConverter<Boolean, T> converter;

    public BooleanConvertingAdapter(Class<T> cls, ValueConverter<Boolean, T> converter) {
        super(cls);
        this.converter = converter;
    }

    @Override
    public T readJsonField(ValueReader reader, Type elemType, Object fieldName, long features) {
        if (reader.nextIfNull()) {
            return null;
        }
        // The converter is called only after the null check, so it is never asked to convert a
        // null token.
        return this.converter.apply(reader.readBoolean());
    }

    @Override
    public Class<?> getValueType() {
        return this.valueClass;
    }

    @Override
    public T readJsonValue(ValueReader reader, Type elemType, Object fieldName, long features) {
        if (reader.nextIfNull()) {
            return null;
        }
        return this.converter.apply(reader.readBoolean());
    }
}
