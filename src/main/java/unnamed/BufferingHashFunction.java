/*
 * Hashes by collecting all input bytes in memory and then passing the whole array to the
 * subclass's hashBytes(byte[], int, int) in one call. Fixed-width and character inputs are first
 * turned into little-endian byte arrays. Streaming input goes through a BufferedHasher, whose
 * GrowableBuffer holds the bytes until hash() hands its backing array and count to the outer
 * function.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

@BuilderAnnotation
@InternalSupport
public abstract class BufferingHashFunction extends BaseEncoder {

    @Override
    public HashBuilder newHasher(int expectedInputSize) {
        // Negative sizes are rejected; zero is allowed and just starts with an empty array.
        Preconditions6.checkArgument(expectedInputSize >= 0);
        return new BufferedHasher(expectedInputSize);
    }

    @Override
    public HashResult hashInt(int input) {
        // Encoded low byte first, so 1 becomes 01 00 00 00.
        return hashBytes(
                ByteBuffer.allocate(4)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .putInt(input)
                        .array());
    }

    @Override
    public HashResult hashLong(long input) {
        return hashBytes(
                ByteBuffer.allocate(8)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .putLong(input)
                        .array());
    }

    @Override
    public HashResult hashString(CharSequence input, Charset charset) {
        return hashBytes(input.toString().getBytes(charset));
    }

    @Override
    public HashResult hashChars(CharSequence input) {
        int length = input.length();
        // Each char takes two bytes as a raw UTF-16 unit with no charset, so "ab" yields 61 00 62
        // 00.
        ByteBuffer buffer = (ByteBuffer.allocate(length * 2).order(ByteOrder.LITTLE_ENDIAN));
        for (int i = 0; i < length; i++) {
            buffer.putChar(input.charAt(i));
        }
        return hashBytes(buffer.array());
    }

    @Override
    public HashBuilder newHasher() {
        return newHasher(32);
    }

    @Override
    public HashResult hashBytes(ByteBuffer input) {
        // Sized to the remaining bytes; appending consumes them, leaving the input's position at
        // its limit.
        BufferedHasher hasher = (BufferedHasher) newHasher(input.remaining());
        hasher.buffer.appendBuffer(input);
        return hasher.hash();
    }

    @Override
    public abstract HashResult hashBytes(byte[] input, int off, int len);

    public static final class GrowableBuffer extends ByteArrayOutputStream {
        public GrowableBuffer(int expectedInputSize) {
            super(expectedInputSize);
        }

        /**
         * Returns the internal array itself; only its first getCount() bytes are valid.
         */
        public byte[] getBuffer() {
            return buf;
        }

        public int getCount() {
            return count;
        }

        // Grows the backing array when needed, then copies the remaining bytes in.
        public void appendBuffer(ByteBuffer input) {
            int remaining = input.remaining();
            if (count + remaining > buf.length) {
                // Grows to the exact size needed, so count 30 plus 10 bytes into a 32-byte array
                // gives 40.
                buf = Arrays.copyOf(this.buf, count + remaining);
            }
            input.get(buf, count, remaining);
            count += remaining;
        }
    }

    public final class BufferedHasher extends BaseSink {
        public final GrowableBuffer buffer;

        public BufferedHasher(int expectedInputSize) {
            buffer = new GrowableBuffer(expectedInputSize);
        }

        @Override
        public HashBuilder putByte(byte input) {
            buffer.write(input);
            return this;
        }

        @Override
        public HashBuilder putBytes(byte[] input, int off, int len) {
            buffer.write(input, off, len);
            return this;
        }

        @Override
        public HashBuilder putBytes(ByteBuffer input) {
            buffer.appendBuffer(input);
            return this;
        }

        @Override
        public HashResult hash() {
            // Reads the live buffer without resetting it, so later puts add to the same bytes.
            return BufferingHashFunction.this.hashBytes(buffer.getBuffer(), 0, buffer.getCount());
        }
    }
}
