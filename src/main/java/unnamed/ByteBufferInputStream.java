/*
 * Reads a sequence of ByteBuffers as one InputStream, going through each buffer from its position
 * to its limit. The constructor counts the buffers by iterating the Iterable a second time, so it
 * must yield the same buffers each time, and then loads the first buffer. advanceBuffer stores
 * either the backing array and offset or the direct memory address. The read methods use whichever
 * applies and call consumeBytes, which moves on once the current buffer is used up. The stream
 * ends when currentIndex reaches bufferCount.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.Internal;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

public class ByteBufferInputStream extends InputStream {
    public int bufferCount;
    public boolean isArrayBacked;
    public Iterator<ByteBuffer> iterator;
    public byte[] currentArray;
    public int currentArrayOffset;
    public ByteBuffer currentBuffer;
    public int currentBufferPosition;
    public long currentAddress;
    public int currentIndex;

    public ByteBufferInputStream(Iterable<ByteBuffer> data) {
        this.iterator = data.iterator();
        this.bufferCount = 0;
        for (ByteBuffer buffer : data) {
            this.bufferCount++;
        }
        // Starts at -1 so the first advanceBuffer makes it 0; with no buffers it then equals
        // bufferCount of 0, and each read returns -1.
        this.currentIndex = -1;
        if (!advanceBuffer()) {
            this.currentBuffer = Internal.EMPTY_BYTE_BUFFER;
            this.currentIndex = 0;
            this.currentBufferPosition = 0;
            this.currentAddress = 0L;
        }
    }

    public final boolean advanceBuffer() {
        // Incremented even when no buffer follows, so after the last buffer it equals bufferCount,
        // which is what the read methods test for end of stream.
        this.currentIndex++;
        if (!this.iterator.hasNext()) {
            return false;
        }
        this.currentBuffer = this.iterator.next();
        // Reading begins at the buffer's own position and is tracked here instead of in the
        // buffer.
        this.currentBufferPosition = this.currentBuffer.position();
        if (this.currentBuffer.hasArray()) {
            this.isArrayBacked = true;
            this.currentArray = this.currentBuffer.array();
            this.currentArrayOffset = this.currentBuffer.arrayOffset();
        } else {
            this.isArrayBacked = false;
            // Direct buffers have no array, so bytes are fetched by absolute address plus
            // position.
            this.currentAddress = DirectMemory.addressOf(this.currentBuffer);
            this.currentArray = null;
        }
        return true;
    }

    public final void consumeBytes(int numberOfBytesRead) {
        this.currentBufferPosition += numberOfBytesRead;
        // Only an exact hit on the limit moves on; read(byte[]) clamps each read to the bytes
        // left, so the position never passes the limit.
        if (this.currentBufferPosition == this.currentBuffer.limit()) {
            advanceBuffer();
        }
    }

    @Override
    public int read() throws IOException {
        if (this.currentIndex == this.bufferCount) {
            return -1;
        }
        if (this.isArrayBacked) {
            // arrayOffset is added because the buffer's index 0 may sit later in the backing
            // array.
            int byteRead = this.currentArray[this.currentBufferPosition + this.currentArrayOffset] & 255;
            consumeBytes(1);
            return byteRead;
        } else {
            int byteRead = DirectMemory.getByte(this.currentAddress + (long) this.currentBufferPosition) & 255;
            consumeBytes(1);
            return byteRead;
        }
    }

    @Override
    public int read(byte[] output, int offset, int length) throws IOException {
        if (this.currentIndex == this.bufferCount) {
            return -1;
        }
        // One call returns at most the rest of the current buffer; with 10 bytes left and length
        // 64 it returns 10, and the next call continues in the next buffer.
        int remaining = this.currentBuffer.limit() - this.currentBufferPosition;
        if (length > remaining) {
            length = remaining;
        }
        if (this.isArrayBacked) {
            System.arraycopy(this.currentArray, this.currentBufferPosition + this.currentArrayOffset, output, offset, length);
            consumeBytes(length);
            return length;
        }
        // The buffer's position is moved only for the bulk get and is put back afterwards, so the
        // caller's buffer keeps its position.
        final int savedPosition = this.currentBuffer.position();
        this.currentBuffer.position(this.currentBufferPosition);
        this.currentBuffer.get(output, offset, length);
        this.currentBuffer.position(savedPosition);
        this.consumeBytes(length);
        return length;
    }
}
