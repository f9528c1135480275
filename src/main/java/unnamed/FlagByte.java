/*
 * Immutable byte whose bit 0x01 is reported by isValid and bit 0x02 by isNotSupported, paired with
 * a two-character text from ByteChars. All 256 values are built once into CACHE. fromByte,
 * fromChars and both with* methods hand out those shared instances, so a with* call returns
 * another cached object instead of changing this one.
 */
package unnamed;

import java.util.Objects;

/**
 * Interned byte value carrying two flag bits (0x01 and 0x02) together with its
 * two-character text form.
 */
@AutoValueMarker
public
final class FlagByte
    implements Codec,
               CodecBuilder
{
    public final String text;
    public final byte bits;
    public static final FlagByte ZERO;

    public static final byte FLAG_ONE = (byte)0b0000_0001;
    public static final byte FLAG_TWO = (byte)0b0000_0010;

    public static final int CHAR_COUNT =
        2;
    /**
     * This declaration must stay above the static block, because static initializers run in text
     * order and the block reads CACHE through fromByte; if the block came first, it would see a
     * null array.
     */
    public static final FlagByte[] CACHE =
        FlagByte.createAll();
    public static final FlagByte ONE;

    @Override
    public
    boolean isNotSupported()
    {
        return
            (this.bits & FLAG_TWO) != 0;
    }

    @Override
    public
    boolean isValid()
    {
        return
            (this.bits & FLAG_ONE) != 0;
    }

    @Override
    public
    FlagByte withValid(final boolean isValid)
    {
        // Promotes the byte to int, sets or clears 0x01 while keeping the other bits, then narrows
        // back to a byte; for example, bits 0x02 with true give 0x03, and 0x03 with false give
        // 0x02.
        return 
            FlagByte.fromByte(
                ((byte)
                                  
                    (isValid
                        ? (this.bits | FLAG_ONE)
                        : (this.bits & ~FLAG_ONE)

                    )

                )
            );
    }

    public
    FlagByte(final byte bits)
    {
        final char[] cArray;

        cArray =
            new char[CHAR_COUNT];

        ByteChars.write(
            bits,
            cArray,
            0
        );

        final String str =
            new String(cArray);

        this.text =
            str;

        this.bits =
            bits;
    }

    @Override
    public
    FlagByte withNotSupported(final boolean notSupported)
    {
        return 
            FlagByte.fromByte(
                ((byte)
                            
                    (
                        notSupported
                            ? (this.bits | FLAG_TWO)
                            : (this.bits & ~FLAG_TWO)

                    )
                )
            );
    }

    @Override
    public
    byte getCode()
    {
        return this.bits;
    }

    public static
    FlagByte fromChars(
        final CharSequence src,
        final int srcOffset
    )
    {
        // Decodes the characters at srcOffset and srcOffset + 1. A null src throws
        // NullPointerException with the message "src", and fewer than two characters from
        // srcOffset throw IndexOutOfBoundsException.
        return
            FlagByte.fromByte(
                ByteChars.read(
                    Objects.requireNonNull(src, "src")
                        .charAt(
                            srcOffset
                        ),
                    src.charAt(
                        srcOffset + 1
                    )
                )
            );
    }

    @Override
    public
    String toString()
    {
        return this.text;
    }

    @Override
    public
    Codec build()
    {
        return this;
    }

    @Override
    public
    String getLabel()
    {
        return this.text;
    }

    public static
    FlagByte fromByte(final byte bits)
    {
        // Masking with 255 turns a negative byte into its unsigned index; for example, (byte)0x83,
        // which is -125, becomes 131.
        return FlagByte.CACHE [(bits & 255)];
    }

    public static
    FlagByte[] createAll()
    {
        final FlagByte[] array;
        int i;

        array =
            new FlagByte[256];

        i =
            0;

        while (i <255 + 1) {

            // Index i is narrowed to a byte, so 128..255 become -128..-1; the mask in fromByte
            // maps them back to the same slot.
            array[i] =
                new FlagByte(
                    ((byte)(i))
                );

            ++i;
        }

        return array;
    }

    static
    {
        ONE =
        FlagByte.fromByte(((byte)(FLAG_ONE)));

        ZERO =
        FlagByte.fromByte((byte)(0b0000_0000));
    }
}
