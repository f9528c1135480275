/*
 * Writes double[] values as JSON arrays through JsonWriter. Both write methods first resolve the
 * array: a set converter maps the incoming object, otherwise it is cast as is. writeDoubleArray
 * prefers a DecimalFormat when one is set, while writeTypeInfo may first write the type name and
 * then picks between numbers and strings.
 */
package unnamed;

import java.lang.reflect.Type;
import java.text.DecimalFormat;

public final class DoubleArraySerializer extends BaseObjectWriter {
    /**
     * "[D" is the JVM type name of double[]; its bytes and 64-bit hash are computed once and
     * passed together to writeTypeName.
     */
    public static final byte[] TYPE_NAME_BYTES = StringBytes.toBytes("[D");
    public static final long TYPE_NAME_HASH = Hash.hashCode64("[D");
    /**
     * Shared writer that has neither a format nor a converter.
     */
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer((DecimalFormat) null);
    public final DecimalFormat decimalFormat;
    public final Converter<Object, double[]> converter;

    public DoubleArraySerializer(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
        this.converter = null;
    }

    @Override // unnamed.BaseObjectWriter
    public void writeDoubleArray(JsonWriter jsonWriter, Object obj, Object obj2, Type type, long j) {
        double[] apply = (this.converter == null || obj == null) ? (double[]) obj : this.converter.apply(obj);
        if (this.decimalFormat != null) {
            jsonWriter.writeDoubles(apply, this.decimalFormat);
        } else if ((JsonWriter.Feature.WriteNonStringValueAsString.mask & j) != 0) {
            jsonWriter.writeAsStrings(apply);
        } else {
            jsonWriter.writeDoubles(apply);
        }
    }

    @Override // unnamed.BaseObjectWriter
    public void writeTypeInfo(JsonWriter jsonWriter, Object obj, Object obj2, Type type, long j) {
        if (jsonWriter.isWriteTypeInfo(obj, type)) {
            jsonWriter.writeTypeName(TYPE_NAME_BYTES, TYPE_NAME_HASH);
        }
        double[] apply = (this.converter == null || obj == null) ? (double[]) obj : this.converter.apply(obj);
        if ((JsonWriter.Feature.WriteNonStringValueAsString.mask & j) != 0) {
            jsonWriter.writeAsStrings(apply);
        } else {
            jsonWriter.writeDoubles(apply);
        }
    }

    public DoubleArraySerializer(Converter<Object, double[]> converter, DecimalFormat decimalFormat) {
        this.converter = converter;
        this.decimalFormat = decimalFormat;
    }
}
