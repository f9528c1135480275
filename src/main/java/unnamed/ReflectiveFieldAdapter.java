/*
 * Sets one property of an object by calling a reflected single-argument method, with Integer
 * passed as both declared types to the base class. The argument comes either from the next value
 * of a ValueReader or from a given value run through NumberConverter.convert. Any exception thrown
 * by the call is reported through ErrorReporter with a message naming the field and is not
 * rethrown.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Locale;

public final class ReflectiveFieldAdapter<T> extends FieldAdapterBase<T> {
    public ReflectiveFieldAdapter(String name, int index, long size, String context, Locale delimiter, Integer invoker, Method matcher) {
        super(name, Integer.class, Integer.class, index, size, context, delimiter, invoker, matcher, null, null);
    }

    @Override
    public Object readValue(ValueReader value) {
        return value.nextValue();
    }

    @Override
    public void readAndSetField(ValueReader value, T object) {

        // The value is read before the call, so the reader advances even when invoking fails.
        final Object param = value.nextValue();
        try {
            method.invoke(object, new Object[]{param});
        } catch (Exception e) {
            ErrorReporter.report(ReaderErrorMessages.buildKey(new StringBuilder("set "), name, " error", value), e);
        }
    }

    @Override
    public void readAndSetFieldAlt(ValueReader value, T object) {

        final Object param = value.nextValue();
        try {
            method.invoke(object, new Object[]{param});
        } catch (Exception e) {
            ErrorReporter.report(ReaderErrorMessages.buildKey(new StringBuilder("set "), name, " error", value), e);
        }
    }

    @Override
    public void setFieldValue(T obj, Object value) {
        Object param;

        // Conversion sits outside the try, so an exception here reaches the caller instead of
        // ErrorReporter.
        param = NumberConverter.convert(value);

        try {
            method.invoke(obj, new Object[]{param});
        } catch (Exception e) {
            ErrorReporter.report(ErrorMessages.build(new StringBuilder("set "), name, " error"), e);
        }
    }
}
