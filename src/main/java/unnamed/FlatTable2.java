/*
 * Reads FlatBuffers-style tables from a ByteBuffer, where each reference is an int offset relative
 * to its own position. init finds a table's vtable from the table start. getVtableEntry maps a
 * field slot to a table-relative offset, with 0 meaning the field is absent. vector, vectorLength
 * and the two ByteBuffer views follow that offset to a vector whose int length comes before its
 * elements. Strings and comparison keys use the same 4-byte length prefix, and the static helpers
 * work on a buffer without a table instance.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Comparator;

public class FlatTable2 {
    /**
     * Absolute position of the table start; vector and vectorLength add field offsets to it.
     */
    public int offset;
    public ByteBuffer buffer;
    /**
     * init sets vtableStart by subtracting the int at the table start; vtableSize is the first
     * short there and bounds the slots getVtableEntry will read.
     */
    public int vtableStart;
    public int vtableSize;
    public StringDecoder decoder = StringDecoder.defaultDecoder();

    public static int readShortField(int vtableOffset, int position, ByteBuffer bb) {
        // position counts back from the buffer's end. With capacity 100 and position 40 it becomes
        // 60; if the int at 60 is 8, the vtable sits at 52, the short at 52 + vtableOffset is
        // read, and 60 is added to make it absolute.
        position = bb.capacity() - position;
        return bb.getShort(position + vtableOffset - bb.getInt(position)) + position;
    }

    public static int readIndirectOffset(int position, ByteBuffer bb) {
        return bb.getInt(position) + position;
    }

    public int getIndirectOffset(int position) {
        return this.buffer.getInt(position) + position;
    }

    public int getVtableEntry(int vtableOffset) {
        // A slot at or past vtableSize reads as 0, the absent-field value, so a shorter vtable
        // never reads beyond its end.
        return vtableOffset < this.vtableSize ? this.buffer.getShort(this.vtableStart + vtableOffset) : 0;
    }

    public void clear() {
        // A null buffer makes init zero offset, vtableStart and vtableSize.
        this.init(0, (ByteBuffer)null);
    }

    public void init(int position, ByteBuffer bb) {
        this.buffer = bb;
        if (null != bb) {
            this.offset = position;
            // With position 20 holding int 12, the vtable is at 8; because the int is subtracted,
            // a negative value places the vtable after the table.
            position -= this.buffer.getInt(position);
            this.vtableStart = position;
            this.vtableSize = this.buffer.getShort(position);
        } else {
            this.offset = 0;
            this.vtableSize = this.vtableStart = 0;
        }
    }

    public String string(int position) {
        return readString(position, this.buffer, this.decoder);
    }

    public static String readString(int position, ByteBuffer bb, StringDecoder stringDecoder) {
        // With position 10 holding int 6, the string's length is read at 16 and its bytes start at
        // 20.
        position += bb.getInt(position);
        return stringDecoder.decode(bb, position + 4, bb.getInt(position));
    }

    public static FlatTable2 initIndirect(FlatTable2 table, int position, ByteBuffer bb) {
        // The int at position is a relative offset to the table, so init receives position plus
        // that value.
        table.init(position + bb.getInt(position), bb);
        return table;
    }

    public FlatTable2 reinitFrom(FlatTable2 table, int position) {
        return initIndirect(table, position, this.buffer);
    }

    public static boolean hasIdentifier(ByteBuffer bb, String identifier) {
        if (identifier.length() != 4) {
            Assertions.fail("FlatBuffers: file identifier must be length 4");
            return false;
        } else {
            for(int index = 0; index < 4; ++index) {
                int expected = identifier.charAt(index);
                int start = bb.position();
                // Identifier bytes are read at bb.position() + 4 through + 7, just after the
                // 4-byte root offset; each signed byte is cast to char before the comparison.
                byte actual = bb.get(start + 4 + index);
                if ((char)actual != expected) {
                    return false;
                }
            }

            return true;
        }
    }

    public static int compareKeys(int first, int second, ByteBuffer bb) {
        first += bb.getInt(first);
        second += bb.getInt(second);
        int firstLength = bb.getInt(first);
        int secondLength = bb.getInt(second);
        first += 4;
        second += 4;

        for(int index = 0; index < Math.min(firstLength, secondLength); ++index) {
            int position = index + first;
            byte firstByte = bb.get(position);
            position = index + second;
            if (firstByte != bb.get(position)) {
                // Bytes compare as signed values, so 0x80 (-128) sorts before 0x41; if one key is
                // a prefix of the other, the lengths decide, so "ab" against "abc" gives -1.
                return bb.get(index + first) - bb.get(index + second);
            }
        }

        return firstLength - secondLength;
    }

    public static int compareBytes(int position, byte[] key, ByteBuffer bb) {
        position += bb.getInt(position);
        int length = bb.getInt(position);
        int keyLength = key.length;
        position += 4;

        for(int index = 0; index < Math.min(length, keyLength); ++index) {
            int current = index + position;
            if (bb.get(current) != key[index]) {
                // Same signed-byte rule as compareKeys; stored "abc" against key "ab" returns 3 -
                // 2 = 1.
                return bb.get(index + position) - key[index];
            }
        }

        return length - keyLength;
    }

    public int compareDefault(Integer first, Integer second, ByteBuffer bb) {
        return 0;
    }

    public void sortOffsets(int[] offsets, ByteBuffer bb) {
        // Arrays.sort with a Comparator needs an object array, so the offsets are boxed and then
        // copied back, updating the caller's array in place.
        Integer[] boxed = new Integer[offsets.length];

        for(int index = 0; index < offsets.length; ++index) {
            boxed[index] = offsets[index];
        }

        // every pair compares equal, so the stable sort keeps the order
        Arrays.sort(boxed, new Comparator<Integer>() {
            @Override
            public int compare(Integer first, Integer second) {
                return 0;
            }
        });

        for(int index = 0; index < offsets.length; ++index) {
            offsets[index] = boxed[index];
        }

    }

    public int vector(int fieldOffset) {
        fieldOffset += this.offset;
        // The int at the field is a relative offset to the vector's length prefix, and +4 skips
        // that prefix, giving the absolute position of the first element.
        return this.buffer.getInt(fieldOffset) + fieldOffset + 4;
    }

    public ByteBuffer vectorAsByteBuffer(int vtableOffset, int elementSize) {
        int fieldOffset = this.getVtableEntry(vtableOffset);
        if (fieldOffset == 0) {
            return null;
        } else {
            // duplicate() shares content but has its own position and limit, so the table's buffer
            // is left untouched; the view is always little-endian, whatever the source's order.
            ByteBuffer view = this.buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
            int start = this.vector(fieldOffset);
            ((Buffer) view).position(start);
            ((Buffer) view).limit(this.vectorLength(fieldOffset) * elementSize + start);
            return view;
        }
    }

    public ByteBuffer vectorInByteBuffer(ByteBuffer target, int vtableOffset, int elementSize) {
        int fieldOffset = this.getVtableEntry(vtableOffset);
        if (fieldOffset == 0) {
            return null;
        } else {
            int start = this.vector(fieldOffset);
            ((Buffer) target).rewind();
            ((Buffer) target).limit(this.vectorLength(fieldOffset) * elementSize + start);
            ((Buffer) target).position(start);
            return target;
        }
    }

    public int vectorLength(int fieldOffset) {
        fieldOffset += this.offset;
        fieldOffset += this.buffer.getInt(fieldOffset);
        // Returns the element count stored in the length prefix, not a byte count.
        return this.buffer.getInt(fieldOffset);
    }

    public ByteBuffer getBuffer() {
        return this.buffer;
    }
}
