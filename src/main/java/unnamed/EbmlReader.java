/*
 * Tests whether an input starts with an EBML header whose declared size is exactly filled by
 * complete child elements. findEbmlHeader searches for the header tag within the first 1024 bytes,
 * or the whole input if shorter, then uses readVint for the header size and for each child's ID
 * and size. Both methods only peek at the input and share buffer.data and position, which readVint
 * advances by each integer's width.
 */
package unnamed;

import java.io.IOException;

public final class EbmlReader {
    public static final int EBML_HEADER_ID = 440786851;
    public static final int SEARCH_LENGTH = 1024;
    public final ExpGolombReader buffer = new ExpGolombReader(8);
    public int position;

    public boolean findEbmlHeader(ExtractorInput input) throws IOException {
        long currentPosition;
        int bytesToSearch;
        long length = input.getLength();
        // Length -1 means unknown and keeps the limit at 1024; a 600-byte input gives a limit of
        // 600.
        if (length != -1 && length <= 1024) {
            bytesToSearch = (int) length;
        } else {
            bytesToSearch = 1024;
        }
        input.peekFully(this.buffer.data, 0, 4);
        long tag = this.buffer.readUnsignedInt();
        this.position = 4;
        while (tag != 440786851) {
            if (++this.position == bytesToSearch) {
                return false;
            }
            input.peekFully(this.buffer.data, 0, 1);
            // Shifts the tag left one byte and puts the newly peeked byte into the low 8 bits.
            tag = (this.buffer.data[0] & 0xff) | ((tag << 8) & (-256));
        }
        long size = readVint(input);
        long headerStart = this.position;
        if (size == Long.MIN_VALUE || (length != -1 && headerStart + size >= length)) {
            return false;
        }
        while (true) {
            currentPosition = this.position;
            if (currentPosition >= headerStart + size) {
                break;
            } else if (readVint(input) == Long.MIN_VALUE) {
                return false;
            } else {
                long contentSize = readVint(input);
                if (contentSize < 0 || contentSize > 2147483647L) {
                    break;
                } else if (contentSize != 0) {
                    input.advancePeekPosition((int) contentSize);
                    this.position += (int) contentSize;
                }
            }
        }
        // True only when the children end exactly at the header's declared end; a child running
        // past it gives false.
        return currentPosition == headerStart + size;
    }

    // Reads a variable-length integer; Long.MIN_VALUE when the first byte is zero.
    public final long readVint(ExtractorInput input) throws IOException {
        input.peekFully(this.buffer.data, 0, 1);
        int firstByte = this.buffer.data[0] & 0xff;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int length = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            length++;
        }
        // Example: first byte 66 finds its marker at 64 after one shift, so length is 1 and value
        // starts at 2; a next byte of 16 gives 2*256+16 = 528, and position grows by 2.
        int value = firstByte & (~mask);
        input.peekFully(this.buffer.data, 1, length);
        for (int i = 0; i < length; i++) {
            value = (this.buffer.data[i + 1] & 0xff) + (value << 8);
        }
        this.position += length + 1;
        return value;
    }
}
