/*
 * Writes a boolean array as JSON, taken either straight from the value or from an optional
 * converter. write emits only the value, while writeWithName first emits a field name when the
 * writer asks for one. When the WriteNonStringValueAsString bit is set in the feature flags, the
 * array goes through writeBooleansAsStrings instead of writeBooleans.
 */
package unnamed;

import java.lang.reflect.Type;

public class BooleanArrayWriter extends ValueWriter {
    public static final byte[] NAME_BYTES = NameEncoder.toBytes("");
    /**
     * Shared instance without a converter, so the value it gets must already be a boolean[] or
     * null.
     */
    public static final BooleanArrayWriter DEFAULT_WRITER = new BooleanArrayWriter(null);
    public static final long NAME_HASH = NameHasher.hash("");
    public final Function5<Object, boolean[]> converter;

    public BooleanArrayWriter(Function5<Object, boolean[]> converter) {
        this.converter = converter;
    }

    @Override
    public void write(JSONWriter writer, Object object, Object fieldName, Type fieldType, long features) {
        boolean[] values;
        Function5<Object, boolean[]> converter = this.converter;
        // A null value is cast to a null array without calling the converter; a value of another
        // type with no converter throws ClassCastException.
        if (converter == null || object == null) {
            values = (boolean[]) object;
        } else {
            values = converter.apply(object);
        }
        // Features form a bit set, so the mask test picks out this one option regardless of the
        // other bits.
        if ((JSONWriter.Feature.WriteNonStringValueAsString.mask & features) != 0) {
            writer.writeBooleansAsStrings(values);
        } else {
            writer.writeBooleans(values);
        }
    }

    @Override
    public void writeWithName(JSONWriter writer, Object object, Object fieldName, Type fieldType, long features) {
        boolean[] values;
        if (writer.needsName(object, fieldType, features)) {
            writer.writeName(NAME_BYTES, NAME_HASH);
        }
        Function5<Object, boolean[]> converter = this.converter;
        if (converter == null || object == null) {
            values = (boolean[]) object;
        } else {
            values = converter.apply(object);
        }
        if ((JSONWriter.Feature.WriteNonStringValueAsString.mask & features) != 0) {
            writer.writeBooleansAsStrings(values);
        } else {
            writer.writeBooleans(values);
        }
    }
}
