/*
 * Stores a float into a target object through a FloatSetter callback, not by reflection, even
 * though a Method is handed to the base class. Reader input, direct float calls and arbitrary
 * objects all end in fieldSetter.accept. Objects are first coerced with Coercions.toFloatValue.
 */
package unnamed;

import java.lang.reflect.Method;

public final class FloatFieldSetter<T> extends BeanFieldAccessor<T>{
    public final FloatSetter<T> fieldSetter;

    public FloatFieldSetter(
            String fieldName,
            int ordinal,
            Float defaultValue,
            Method method,
            FloatSetter<T> fieldSetter
    ) {
        // Field type and class are both primitive float, and no features, format or locale are
        // set.
        super(fieldName, Float.TYPE, Float.TYPE, ordinal, 0L, null, null, defaultValue, method, null);
        this.fieldSetter = fieldSetter;
    }

    @Override
    public Object readValue(JsonReader3 jsonReader) {
        return jsonReader.readFloatValue();
    }

    @Override
    public void writeValue(JsonReader3 jsonReader, T object) {
        float v = jsonReader.readFloatValue();
        fieldSetter.accept(object, v);
    }

    @Override
    public void setFloat(T object, float value) {
        fieldSetter.accept(object, value);
    }

    @Override
    public void setFieldValue(T object, Object value) {
        float floatValue = Coercions.toFloatValue(value);
        fieldSetter.accept(object, floatValue);
    }
}
