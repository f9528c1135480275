/*
 * Describes a one-byte code with a label and a validity flag. Its static factories all hand back
 * FlagByte values: ZERO serves as both the builder and the default, and ONE serves as the empty
 * value.
 */
package unnamed;

@ValueType
public interface Codec {
    static CodecBuilder builder() {
        return FlagByte.ZERO;
    }

    default boolean isNotSupported() {
        return false;
    }

    String getLabel();

    static Codec empty() {
        return FlagByte.ONE;
    }

    static Codec getDefault() {
        return FlagByte.ZERO;
    }

    static int getLength() {
        return 2;
    }

    byte getCode();

    boolean isValid();

    static Codec ofByte(byte b) {
        return FlagByte.fromByte(b);
    }

    static Codec ofSequence(CharSequence charSequence, int i2) {
        return FlagByte.fromChars(charSequence, i2);
    }
}
