/*
 * Binds one primitive boolean bean property to JSON reading. Each path ends in the stored setter:
 * a value read straight from the reader, an arbitrary object coerced through Coercions.toBoolean,
 * or a value that is already primitive.
 */
package unnamed;

import java.lang.reflect.Method;

public final class BooleanFieldAccessor<T> extends BeanFieldAccessor<T> {
    public final BooleanFieldSetter<T> setter;

    public BooleanFieldAccessor(String name, int ordinal, Method method, BooleanFieldSetter<T> setter) {
        // Both the declared and the field type are primitive boolean, and features, format, locale
        // and default value are left unset.
        super(name, Boolean.TYPE, Boolean.TYPE, ordinal, 0L, null, null, null, method, null);
        this.setter = setter;
    }

    @Override
    public Object readValue(JsonReader3 reader) {
        return reader.readBoolean();
    }

    @Override
    public void readField(JsonReader3 reader, T object) {
        boolean z = reader.readBooleanValue();
        this.setter.set(object, z);
    }

    @Override
    public void setFromObject(T object, Object value) {
        boolean zBooleanValue = Coercions.toBoolean(value);
        this.setter.set(object, zBooleanValue);
    }

    @Override
    public void setBoolean(T object, boolean value) {
        this.setter.set(object, value);
    }
}
