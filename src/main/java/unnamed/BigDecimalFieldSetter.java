/*
 * Stores a BigDecimal into a target object by reflectively invoking the setter method held by the
 * base class. Each entry point turns its input into a BigDecimal first and then calls the same
 * method: a JSON reader, an int, a long or an arbitrary object. Failures raised by the invocation
 * are caught and handed to ErrorReporter with a "set <class> error" message.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Locale;

public final class BigDecimalFieldSetter<T> extends FieldAdapterBase<T> {
    public BigDecimalFieldSetter(String fieldName, Type fieldType, Class fieldClass, int ordinal,
            long features, String format, Locale locale, BigDecimal defaultValue,
            Method method) {
        super(fieldName, fieldType, fieldClass, ordinal, features, format, locale, defaultValue,
                method, null, null);
    }

    @Override
    public void writeValue(JsonReader3 jsonReader, T object) {
        BigDecimal fieldValue = jsonReader.readBigDecimal();
        try {
            method.invoke(object, fieldValue);
        } catch (Exception e) {
            // Unlike in the other setters, the JSON reader is also passed along when the message
            // is built.
            ErrorReporter.report(
                    KeyBuilder.buildKey(new StringBuilder("set "), rawClass, " error", jsonReader), e);
        }
    }

    @Override
    public void setInt(T object, int value) {
        try {
            // The int widens to long, so 7 becomes a BigDecimal with unscaled value 7 and scale 0.
            method.invoke(object, BigDecimal.valueOf(value));
        } catch (Exception e) {
            ErrorReporter.report(AppendTail.join(new StringBuilder("set "), rawClass, " error"), e);
        }
    }

    @Override
    public void setLong(T object, long value) {
        try {
            method.invoke(object, BigDecimal.valueOf(value));
        } catch (Exception e) {
            ErrorReporter.report(AppendTail.join(new StringBuilder("set "), rawClass, " error"), e);
        }
    }

    @Override
    public void setFieldValue(T object, Object value) {
        // Coercion happens outside the try, so a failure in Coercions reaches the caller instead
        // of ErrorReporter.
        BigDecimal fieldValue = Coercions.toBigDecimal(value);
        try {
            method.invoke(object, fieldValue);
        } catch (Exception e) {
            ErrorReporter.report(AppendTail.join(new StringBuilder("set "), rawClass, " error"), e);
        }
    }
}
