/*
 * Reads and builds a table laid out in a little-endian ByteBuffer. Static helpers drive a
 * TableBuilder to write three fields: an offset in slot 0 and ints in slots 1 and 2. Instance
 * accessors find fields through getVtableEntry, which returns 0 for an absent field, so each
 * accessor falls back to null or 0. TableVector walks a vector of such tables. A FlatTable must
 * get a position and buffer through init, reset, initAt or getRootAsInto before any accessor is
 * used.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FlatTable extends TableBase {

    public FlatTable() {
    }

    public static void addField0(TableBuilder builder, int i) {
        builder.addOffset(0, i, 0);
    }

    /**
     * Elements are added from the last index to the first; the returned int is whatever endVector
     * reports.
     */
    public static int createIntVector(TableBuilder builder, int[] iArr) {
        builder.startVector(4, iArr.length, 4);
        for (int length = iArr.length - 1; length >= 0; length--) {
            builder.addElement(iArr[length]);
        }
        return builder.endVector();
    }

    /**
     * Opens a three-slot table and adds slots 2, 1 and 0 in that order, passing 0 as the default
     * value in each builder call.
     */
    public static int createTable(TableBuilder builder, int i, int i2, int i3) {
        builder.startTable(3);
        builder.addInt(2, i3, 0);
        builder.addInt(1, i2, 0);
        builder.addOffset(0, i, 0);
        return builder.endTable();
    }

    public static int endTable(TableBuilder builder) {
        return builder.endTable();
    }

    public static void startTable(TableBuilder builder, int i) {
        builder.finish(i);
    }



    public static void setRootOffset(TableBuilder bb_position, int rootOffset) {
        bb_position.finishSizePrefixed(rootOffset);
    }

    public static FlatTable getRootAs(ByteBuffer byteBuffer) {
        return getRootAsInto(byteBuffer, new FlatTable(0));
    }

    /**
     * Sets the buffer's byte order to little-endian, which also changes it for the caller, then
     * treats the int at the current position as an offset from that position: position 16 holding
     * 8 puts the table at 24.
     */
    public static FlatTable getRootAsInto(ByteBuffer byteBuffer, FlatTable flatTable) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        flatTable.init(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
        return flatTable;
    }

    public static void addVectorStart(TableBuilder bb_position, int numElems) {
        bb_position.startVector(4, numElems, 4);
    }


    public static void startObject(TableBuilder builder) {
        builder.startTable(3);
    }


    public static void init() {
    }

    /**
     * Same relative-offset rule as getRootAsInto: offset 4 holding 20 yields 24.
     */
    public static int readOffset(int offset, ByteBuffer buffer) {
        return buffer.getInt(offset) + offset;
    }

    public static void addField1(TableBuilder builder, int i) {
        builder.addInt(1, i, 0);
    }

    public static void addField2(TableBuilder builder, int i) {
        builder.addInt(2, i, 0);
    }

    public NestedTable nestedAt(int index) {
        return nestedAtInto(new NestedTable(), index);
    }

    /**
     * Slot 6 holds a vector of 4-byte offsets; element index sits at the vector base plus index
     * times 4 and is followed to its table. Returns null when slot 6 is absent; callers must keep
     * index below getIntValue().
     */
    public NestedTable nestedAtInto(NestedTable _t, int index) {
        int vtableEntry = getVtableEntry(6);
        if (vtableEntry != 0) {
            _t.init(getIndirectOffset((index * 4) + getVectorBase(vtableEntry)), this.buffer);
            return _t;
        }
        return null;
    }

    /**
     * Reads the same slot 6 as nestedAtInto but returns the vector's element count, or 0 when the
     * slot is absent.
     */
    public int getIntValue() {
        int vtableEntry = getVtableEntry(6);
        if (vtableEntry != 0) {
            return getVectorLength(vtableEntry);
        }
        return 0;
    }

    public NestedTable.Vector getStructValue() {
        return getStructInto(new NestedTable.Vector(0));
    }

    /**
     * Views the same slot-6 vector with 4-byte elements, or returns null when it is absent.
     */
    public NestedTable.Vector getStructInto(NestedTable.Vector _t) {
        int vtableEntry = getVtableEntry(6);
        if (vtableEntry != 0) {
            _t.assign(getVectorBase(vtableEntry), 4, this.buffer);
            return _t;
        }
        return null;
    }

    /**
     * Slot 8 is read here as a string and below as a byte vector with 1-byte elements.
     */
    public String getStringValue() {
        int vtableEntry = getVtableEntry(8);
        if (vtableEntry != 0) {
            return getString(this.offset + vtableEntry);
        }
        return null;
    }

    public ByteBuffer getByteBuffer() {
        return getVectorAsBuffer(8, 1);
    }

    public ByteBuffer getByteBufferInto(ByteBuffer _bb) {
        return fillVectorBuffer(_bb, 8, 1);
    }

    /**
     * Slot 4 is read as an int stored inline at offset plus the entry, with 0 when absent.
     */
    public int getIntValueAt4() {
        int vtableEntry = getVtableEntry(4);
        if (vtableEntry != 0) {
            return this.buffer.getInt(this.offset + vtableEntry);
        }
        return 0;
    }

    public FlatTable reset(int position, ByteBuffer byteBuffer) {
        init(position, byteBuffer);
        return this;
    }

    public static final class TableVector extends VectorBase {
        public TableVector() {
            super(0);
        }

        public FlatTable.TableVector setBuffer(int length, int elementSize, ByteBuffer byteBuffer) {
            assign(length, elementSize, byteBuffer);
            return this;
        }

        public FlatTable getTable(int index) {
            return getTableInto(new FlatTable(0), index);
        }

        /**
         * elementOffset gives the element's position; the int stored there is added to it, the
         * same relative-offset rule used for the root.
         */
        public FlatTable getTableInto(FlatTable flatTable, int index) {
            int elementPosition = elementOffset(index);
            flatTable.init(buffer.getInt(elementPosition) + elementPosition, this.buffer);
            return flatTable;
        }
    }

    public void initAt(int position, ByteBuffer byteBuffer) {
        this.init(position, byteBuffer);
    }

    public FlatTable(int i) {
    }
}
