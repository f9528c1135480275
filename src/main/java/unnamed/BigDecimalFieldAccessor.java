/*
 * Reflectively fills a BigDecimal field on objects of type T. The value can come from a
 * JsonReader3, from an int or a long, or from any object through Coercions.toBigDecimal, and each
 * is stored with Field.set. An exception from that set is caught and passed to
 * ErrorReporter.report with a message naming the field.
 */
package unnamed;

import java.lang.reflect.Field;
import java.math.BigDecimal;

public class BigDecimalFieldAccessor<T> extends BeanFieldAccessor<T> {
    public BigDecimalFieldAccessor(String name, Class fieldClass, int ordinal, long features, String format, BigDecimal defaultValue, Field field) {
        // fieldClass is passed for both of the parent's class arguments, format and defaultValue
        // pass through, and the remaining optional arguments are null.
        super(name, fieldClass, fieldClass, ordinal, features, format, null, defaultValue, null, field);
    }

    @Override
    public Object readValue(JsonReader3 paramJSONReader) {
        return paramJSONReader.readBigDecimal();
    }

    @Override
    public void writeValue(JsonReader3 paramJSONReader, T paramT) {
        // The read runs before the try block, so an error from readBigDecimal is not caught here;
        // only the field set is.
        BigDecimal bigDecimal = paramJSONReader.readBigDecimal();
        try {
            this.field.set(paramT, bigDecimal);
        } catch (Exception exception) {
            ErrorReporter.report(KeyBuilder.buildKey(new StringBuilder("set "), this.name, " error", paramJSONReader), exception);
        }
    }

    @Override
    public void setInt(T paramT, int value) {
        try {
            // BigDecimal.valueOf receives the int widened to long, so 7 becomes a BigDecimal with
            // value 7 and scale 0.
            this.field.set(paramT, BigDecimal.valueOf(value));
        } catch (Exception exception) {
            ErrorReporter.report(AppendTail.append(new StringBuilder("set "), this.name, " error"), exception);
        }
    }

    @Override
    public void setLong(T paramT, long value) {
        try {
            this.field.set(paramT, BigDecimal.valueOf(value));
        } catch (Exception exception) {
            ErrorReporter.report(AppendTail.append(new StringBuilder("set "), this.name, " error"), exception);
        }
    }

    @Override
    public void setFieldValue(T paramT, Object paramObject) {
        BigDecimal bigDecimal = Coercions.toBigDecimal(paramObject);
        try {
            this.field.set(paramT, bigDecimal);
        } catch (Exception exception) {
            ErrorReporter.report(AppendTail.append(new StringBuilder("set "), this.name, " error"), exception);
        }
    }
}
