/*
 * Binds an AtomicBoolean bean field to JSON by copying each read value into the AtomicBoolean the
 * field already holds, never replacing that instance, which is why isFinal reports true. Both
 * writeValue and direct setFieldValue calls go through the same copy path.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicBooleanFieldAdapter<T> extends BeanFieldAccessor<T> {

    public AtomicBooleanFieldAdapter(
        String fieldName,
        Class fieldType,
        int ordinal,
        String format,
        AtomicBoolean defaultValue,
        Field field) {
        super(fieldName,
            fieldType,
            fieldType,
            ordinal,
            0L,
            format,
            null,
            defaultValue,
            null,
            field);
    }

    @Override
    public Object readValue(JsonReader3 jsonReader) {
        return jsonReader.readAny();
    }

    @Override
    public boolean isFinal() {
        return true;
    }

    @Override
    public void setFieldValue(T paramObject, Object paramObject2) {
        // A null value leaves the current flag untouched.
        if (paramObject2 == null) {
            return;
        }

        try {
            AtomicBoolean atomicBoolean = (AtomicBoolean) field.get(paramObject);
            if (paramObject2 instanceof AtomicBoolean) {
                atomicBoolean.set(((AtomicBoolean) paramObject2).get());
            } else {
                // Any non-Boolean value fails this cast; that exception, like a null AtomicBoolean
                // in the field, is caught and reported with the message "set <name> error".
                atomicBoolean.set((Boolean) paramObject2);
            }
        } catch (Exception ex) {
            ErrorReporter.report(StringBuilderUtils.appendAndBuild(new StringBuilder("set "), name, " error"), ex);
        }
    }

    @Override
    public void writeValue(JsonReader3 jsonReader, T object) {
        Object fieldValue = jsonReader.readAny();
        setFieldValue(object, fieldValue);
    }
}
