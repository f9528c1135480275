/*
 * Immutable state for a bit-cost-driven symbol encoder. Each state holds the tail of a linked
 * chain of nodes, the current mode, the number of bytes in an open binary shift, and the bits used
 * so far. The latch, shift, append and binary-shift methods each return a new state with nodes
 * linked on, and isBetterThanOrEqualTo compares candidates by cost. toBitBuffer closes any open
 * binary shift, then replays the chain from first node to last to write the bits.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class EncoderState {
    /**
     * Start state: the EMPTY node, mode 0, no binary bytes and zero bits.
     */
    public static final EncoderState INITIAL = new EncoderState(EncoderNode.EMPTY, 0, 0, 0);
    public final EncoderNode node;
    public final int mode;
    public final int binaryBytes;
    public final int bitCount;
    /**
     * Extra bits that an open binary shift of binaryBytes bytes needs, cached from
     * calculateBinaryShiftCost.
     */
    public final int binaryShiftCost;

    public EncoderState(EncoderNode node, int mode, int binaryBytes, int bitCount) {
        this.node = node;
        this.mode = mode;
        this.binaryBytes = binaryBytes;
        this.bitCount = bitCount;
        binaryShiftCost = calculateBinaryShiftCost(binaryBytes);
    }

    /**
     * The cost steps with the byte count: 0 bytes cost 0, 1 to 31 cost 10, 32 to 62 cost 20, and
     * 63 or more cost 21.
     */
    public static int calculateBinaryShiftCost(int binaryBytes) {
        if (binaryBytes > 62) {
            return 21;
        }
        if (binaryBytes > 31) {
            return 20;
        }
        if (binaryBytes > 0) {
            return 10;
        }
        return 0;
    }

    public EncoderState addBinaryShiftChar(int index) {
        EncoderNode node = this.node;
        int mode = this.mode;
        int bitCount = this.bitCount;
        // Modes 2 and 4 latch back to mode 0 before binary bytes are added.
        if (mode == 4 || mode == 2) {
            // Latch table entries pack the bit width in the upper 16 bits and the code in the
            // lower 16.
            int latch = EncoderTables.latchTable[mode][0];
            int latchBits = latch >> 16;
            SimpleNode latched = new SimpleNode(node, 0xffff & latch, latchBits);
            bitCount += latchBits;
            mode = 0;
            node = latched;
        }
        int binaryBytes = this.binaryBytes;
        // The first byte and the 32nd byte each cost 18 bits, the 63rd costs 9, and every other
        // byte costs 8. For example, three bytes added to an empty shift cost 18 + 8 + 8 = 34
        // bits.
        int deltaBits = binaryBytes != 0 && binaryBytes != 31 ? binaryBytes == 62 ? 9 : 8 : 18;
        EncoderState result = new EncoderState(node, mode, ++binaryBytes, bitCount + deltaBits);
        // A binary shift of full length is closed right away.
        if (binaryBytes == 2078) {
            // Passing index + 1 makes the closed shift end just after this byte.
            return result.endBinaryShift(index + 1);
        }
        return result;
    }

    /**
     * First shifts to mode 4 with value 0, then appends a 3-bit field. That field is 0 for a
     * negative eci; otherwise it is the decimal digit count, followed by each digit in 4 bits as
     * its character code minus 46, so '0' becomes 2. For example, eci 26 adds 3 + 2*4 = 11 bits.
     * Values above 999999 go to ArgumentChecks.fail.
     */
    public EncoderState appendEci(int eci) {
        EncoderNode node = shiftAndAppend(4, 0).node;
        int addedBits = 3;
        SimpleNode appended;
        if (eci < 0) {
            appended = new SimpleNode(node, 0, 3);
        } else {
            if (eci > 999999) {
                ArgumentChecks.fail("ECI code must be between 0 and 999999");
                return null;
            }
            byte[] digits = Integer.toString(eci).getBytes(StandardCharsets.ISO_8859_1);
            int length = digits.length;
            appended = new SimpleNode(node, length, 3);
            for (byte digit : digits) {
                appended = new SimpleNode(appended, digit - 46, 4);
            }
            addedBits = 3 + digits.length * 4;
        }
        // The returned state keeps this state's mode and has no open binary bytes.
        return new EncoderState(appended, mode, 0, bitCount + addedBits);
    }

    /**
     * Closes an open binary shift ending at index: with index 10 and 3 bytes, the node covers
     * bytes 7 to 9. With no open bytes, this state is returned unchanged.
     */
    public EncoderState endBinaryShift(int index) {
        int binaryBytes = this.binaryBytes;
        if (binaryBytes == 0) {
            return this;
        }
        EncoderNode node = this.node;
        BinaryShiftNode shifted = new BinaryShiftNode(node, index - binaryBytes, binaryBytes);
        return new EncoderState(shifted, mode, 0, bitCount);
    }

    public int getBinaryBytes() {
        return binaryBytes;
    }

    public int getBitCount() {
        return bitCount;
    }

    public int getMode() {
        return mode;
    }

    public EncoderNode getNode() {
        return node;
    }

    /**
     * Prices this state as if it had to match the other's mode and shift length. It adds the latch
     * cost to the other's mode, plus either the shift-cost difference when this has fewer binary
     * bytes or 10 bits when it has more and the other has an open shift. Equal costs count as
     * better.
     */
    public boolean isBetterThanOrEqualTo(EncoderState other) {
        int newBits = bitCount + (EncoderTables.latchTable[mode][other.mode] >> 16);
        int binaryBytes = this.binaryBytes;
        int otherBinaryBytes = other.binaryBytes;
        if (binaryBytes < otherBinaryBytes) {
            newBits += other.binaryShiftCost - binaryShiftCost;
        } else if (binaryBytes > otherBinaryBytes && otherBinaryBytes > 0) {
            newBits += 10;
        }
        return newBits <= other.bitCount;
    }

    /**
     * Latches only when the target mode differs from the current one, then appends the value: 4
     * bits in mode 2 and 5 bits otherwise. The result has no open binary bytes.
     */
    public EncoderState latchAndAppend(int mode, int value) {
        int bitCount = this.bitCount;
        EncoderNode node = this.node;
        int currentMode = this.mode;
        if (mode != currentMode) {
            int latch = EncoderTables.latchTable[currentMode][mode];
            int latchBits = latch >> 16;
            SimpleNode latched = new SimpleNode(node, 0xffff & latch, latchBits);
            bitCount += latchBits;
            node = latched;
        }
        int valueBits;
        if (mode == 2) {
            valueBits = 4;
        } else {
            valueBits = 5;
        }
        SimpleNode appended = new SimpleNode(node, value, valueBits);
        return new EncoderState(appended, mode, 0, bitCount + valueBits);
    }

    /**
     * Emits the shift code out of the current mode (4 bits from mode 2, 5 otherwise), then the
     * value in 5 bits. The state keeps its current mode, so the shift applies to that one value
     * only.
     */
    public EncoderState shiftAndAppend(int mode, int value) {
        EncoderNode node = this.node;
        int currentMode = this.mode;
        int shiftBits;
        if (currentMode == 2) {
            shiftBits = 4;
        } else {
            shiftBits = 5;
        }
        int shift = EncoderTables.shiftTable[currentMode][mode];
        SimpleNode shifted = new SimpleNode(node, shift, shiftBits);
        SimpleNode appended = new SimpleNode(shifted, value, 5);
        return new EncoderState(appended, this.mode, 0, bitCount + shiftBits + 5);
    }

    public BitBuffer toBitBuffer(byte[] text) {
        ArrayList<EncoderNode> nodes = new ArrayList<>();
        // Calling endBinaryShift(text.length) first emits any bytes still in an open shift. The
        // walk stops at the first node whose previous link is null.
        for (EncoderNode node = endBinaryShift(text.length).node; node != null; node = node.previous) {
            nodes.add(node);
        }
        BitBuffer bits = new BitBuffer();
        // Nodes are linked from last to first, so they are written in reverse.
        for (int i = nodes.size() - 1; i >= 0; i--) {
            nodes.get(i).appendTo(bits, text);
        }
        return bits;
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", EncoderTables.modeNames[mode], bitCount, binaryBytes);
    }
}
