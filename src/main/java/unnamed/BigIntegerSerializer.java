/*
 * Writes BigInteger values through JsonWriter3; text and binary output take the same path.
 */
package unnamed;

import java.lang.reflect.Type;
import java.math.BigInteger;

public final class BigIntegerSerializer implements ValueWriter {
    /**
     * Shared instance whose feature bits are zero.
     */
    public static final BigIntegerSerializer DEFAULT = new BigIntegerSerializer(0L);

    public final long features;

    public BigIntegerSerializer(long features) {
        this.features = features;
    }

    @Override
    public void write(JsonWriter3 jsonWriter, Object obj, Object obj2, Type type, long features2) {
        // Null goes to writeNumberNull; any other value must be a BigInteger, or the cast throws
        // ClassCastException.
        if (obj == null) {
            jsonWriter.writeNumberNull();
        } else {
            jsonWriter.writeBigInt((BigInteger) obj, features2);
        }
    }

    @Override
    public void writeBinary(JsonWriter3 jsonWriter, Object obj, Object obj2, Type type, long features2) {
        if (obj == null) {
            jsonWriter.writeNumberNull();
        } else {
            jsonWriter.writeBigInt((BigInteger) obj, features2);
        }
    }
}
