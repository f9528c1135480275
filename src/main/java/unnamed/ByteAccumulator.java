/*
 * Collects byte ranges into a growable array that starts with a fixed three-byte prefix, but only
 * while it is armed for a matching tag. matchTag arms it and rewinds size to 3, append copies
 * bytes in while it is active, and truncate drops trailing bytes and marks the contents finished.
 * reset clears both flags, and matchTag must not be called while the accumulator is active.
 */
package unnamed;

import java.util.Arrays;

public final class ByteAccumulator {
    public final int tag;
    public byte[] data;
    public int size;
    public boolean active;
    public boolean finished;

    public ByteAccumulator(int tag, int capacityHint) {
        this.tag = tag;
        // The first three bytes hold the prefix 0x00 0x00 0x01.
        this.data = new byte[capacityHint + 3];
        this.data[2] = 1;
    }

    public void append(byte[] newData, int begin, int end) {
        if (!this.active) {
            return;
        }

        int dataLen = end - begin;
        if (this.data.length < this.size + dataLen) {
            // The new capacity is twice what is needed, and the existing bytes, prefix included,
            // are kept; for example size 3 plus 10 new bytes into a 10-byte array gives a new
            // length of 26.
            this.data = Arrays.copyOf(this.data, 2 * (this.size + dataLen));
        }
        System.arraycopy(newData, begin, this.data, this.size, dataLen);
        this.size += dataLen;
    }

    public boolean truncate(int bytesToRemove) {
        if (!this.active) {
            return false;
        }

        // Only the first call after arming takes effect; clearing active makes later calls return
        // false until matchTag arms it again.
        this.size -= bytesToRemove;
        this.active = false;
        this.finished = true;
        return true;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public void reset() {
        this.active = false;
        this.finished = false;
    }

    public void matchTag(int desiredTag) {
        Checks.checkState(!this.active);
        this.active = desiredTag == this.tag;
        if (this.active) {
            // Size restarts at 3 so the prefix written in the constructor is kept and new data
            // lands right after it.
            this.size = 3;
            this.finished = false;
        }
    }
}
