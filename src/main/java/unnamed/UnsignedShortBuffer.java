/*
 * Reads 16-bit elements from a ByteBuffer vector. The same bytes FF FF read back as -1 through
 * getShort and as 65535 through getUnsignedShort.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class UnsignedShortBuffer extends VectorBase {
    public UnsignedShortBuffer() {
        super(0);
    }

    public UnsignedShortBuffer setBuffer(int index, ByteBuffer buf) {
        // 2 is the element size in bytes that elementOffset uses to locate each index.
        reset(index, 2, buf);
        return this;
    }

    public short getShort(int index) {
        return buffer.getShort(elementOffset(index));
    }

    public int getUnsignedShort(int index) {
        // The mask removes the sign extension that the int widening adds.
        return getShort(index) & 0xFFFF;
    }
}
