/*
 * Binds one primitive short bean property. JSON input is read as an int and narrowed to short,
 * while object and primitive inputs go through the stored setter.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Locale;

public final class ShortFieldAccessor<T> extends BeanFieldAccessor<T> {
    public final ShortFieldSetter<T> setter;

    public ShortFieldAccessor(String name, int ordinal, long features, String format, Locale locale, Short defaultValue, Method method, ShortFieldSetter<T> setter) {
        super(name, Short.TYPE, Short.TYPE, ordinal, features, format, locale, defaultValue, method, null);
        this.setter = setter;
    }

    @Override
    public Object readValue(JsonReader3 reader) {
        // The narrowing cast keeps only the low 16 bits, so 70000 becomes 4464 rather than
        // failing.
        return Short.valueOf((short) reader.readInt());
    }

    @Override
    public void readField(JsonReader3 reader, T object) {
        short s = (short) reader.readInt();
        this.setter.set(object, s);
    }

    @Override
    public void setFromObject(T object, Object value) {
        short sShortValue = Coercions.toShort(value);
        this.setter.set(object, sShortValue);
    }

    @Override
    public void setShort(T object, short value) {
        this.setter.set(object, value);
    }
}
