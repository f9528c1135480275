/*
 * Writes an enum property read by invoking a getter through reflection. readValue calls the getter
 * with no arguments and routes reflection failures to FieldAccessErrors.raise. writeIfPresent
 * writes the field name and a JSON null for a null enum only when WriteNulls is set on the stream
 * context or on this writer. Non-null values go to writeEnum.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class EnumFieldWriter extends AbstractMethodFieldWriter {
    /**
     * defaultClass serves as both the field type and the field class.
     */
    public EnumFieldWriter(String name, int index, long features, String format, String label, Class<?> defaultClass, Field field, Method method) {
        super(name, index, features, format, label, defaultClass, defaultClass, field, method);
    }

    @Override
    public Object readValue(Object o2) {
        try {
            return this.method.invoke(o2, new Object[0]);
        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ex) {
            // Null is returned only if raise returns.
            FieldAccessErrors.raise("invoke getter method error, ", fieldName, ex);
            return null;
        }
    }

    @Override
    public boolean writeIfPresent(JsonStreamWriter w2, Object object) {
        Enum value = (Enum) readValue(object);
        if (value == null) {
            if (((w2.context.features | this.features) & JsonStreamWriter.Option.WriteNulls.mask) != 0) {
                writeFieldName(w2);
                w2.writeNull();
                return true;
            }
            return false;
        }
        writeEnum(w2, value);
        return true;
    }

    public EnumFieldWriter(String name, int index, long features, String format, String label, Type fieldType, Class<?> fieldClass, Field field, Method method) {
        super(name, index, features, format, label, fieldType, fieldClass, field, method);
    }
}
