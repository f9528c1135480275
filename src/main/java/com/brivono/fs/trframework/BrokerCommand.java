package com.brivono.fs.trframework;

import androidx.annotation.NonNull;

/**
 * This class represents both a command to the Broker, as well as the
 * response from the Broker.
 */
class BrokerCommand {

    /**
     * This is the actual protocol command code that we are sending to the broker.
     */
    int commandId;

    /**
     * The response type of this command.
     */
    int responseType;

    /**
     * This is the command Id of the acknowledgment response.
     */
    public int ackCommandId;

    /**
     * This is the command Id of the error response to check for.
     */
    int ackErrorId;

    /**
     * This holds the byte array of the command and the data provided
     * for a command. This will be automatically expanded as necessary.
     */
    private byte[] buffer = new byte[1024];

    /**
     * This is the next position in the actual data buffer where the next byte of data
     * will actually be placed.
     */
    private int length = 0;

    /**
     * Whether this command uses the next generation protocol.
     */
    boolean nextGen;

    /**
     * Construct a raw broker command from received data.
     *
     * @param data the raw data that was read.
     */

    public BrokerCommand(@NonNull byte[] data) {
        String dataString = StringUtils2.bytesToHex(data);
        BleLogger.logMessage(BrokerCommand.class, "ctor", "Creating raw broker command: " + dataString);

        // The buffer is a copy, so later changes to data do not affect this command.
        this.buffer = ByteArrays.copyAll(data);

        // The first byte of the raw data is used as command id, response type and error id.
        if (this.buffer != null && this.buffer.length > 0) {
            this.nextGen = false;
            // The byte is read as unsigned, so a first byte of 0x80 or more gives a value of 128
            // to 255. Empty data leaves length 0 and every id 0.
            this.commandId = this.buffer[0] & 0xFF;
            this.responseType = this.buffer[0] & 0xFF;
            this.ackErrorId = this.buffer[0] & 0xFF;

            // This is the next position where the next byte will actually fill in.
            this.length = buffer.length;
        }


        /*
         * Handle this special case
         */
        if (this.commandId == ProtocolCommand.ReadMemory.code) {
            // ReadMemory failures come back under a different code, so the error id is replaced.
            this.ackErrorId = ProtocolCommand.ReadMemoryError.code;
        }
    }

    @NonNull
    public byte[] getData() {
        byte[] buffer = null;
        try {
            // Returns only the written part, as a copy; an empty array is returned if copying
            // fails.
            buffer = ByteArrays.copyRange(this.buffer, 0, this.length);
        } catch (Exception ex) {
            BleLogger.logError(BrokerCommand.class, "data", ex);
        }
        return buffer == null ? new byte[0] : buffer;
    }

    public void writeByte(int value) {
        // Ensure that we have room.
        this.ensureCapacity(1);

        // Write the byte to the buffer
        this.length += ByteUtils.writeUint8(this.buffer, this.length, value);
    }

    public void writeShort(int value, int byteOrder) {
        this.ensureCapacity(2);
        // Like writeByte, an out-of-range value writes nothing and leaves length unchanged.
        this.length += ByteUtils.writeUint16(byteOrder, this.buffer, this.length, value);
    }

    public void writeInt(long value, int byteOrder) {
        this.ensureCapacity(4);
        this.length += ByteUtils.writeUint32(byteOrder, this.buffer, this.length, value);
    }

    public void writeRawByte(byte value) {
        this.ensureCapacity(1);
        this.length += ByteUtils.writeByte(buffer, this.length, value);
    }

    public void writeBytes(@NonNull byte[] value) {
        this.ensureCapacity(value.length);
        this.length += ByteUtils.copyBytes(value, 0, this.buffer, this.length, value.length);
    }

    /**
     * A properly constructed broker command contains the command code for the
     * API to run, and the acknowledgement code to look for in the API to reaturn
     * the response.
     *
     */
    public BrokerCommand(@NonNull ProtocolCommand commandId) {
        this(commandId, commandId);
    }

    public BrokerCommand(@NonNull ProtocolCommand commandId, @NonNull ProtocolCommand ackCommandId) {
        int cId = commandId.code;
        this.commandId = cId;

        int aId = ackCommandId.code;
        this.ackCommandId = cId;
        this.ackErrorId = aId;
        this.responseType = cId;

        this.nextGen = false;

        // Write the command ID
        this.writeByte(cId);
        BleLogger.logMessage(
                BrokerCommand.class,
                "ctor",
                "Creating broker command, commandId: " + commandId + ", ackErrorId: " + ackCommandId);
    }

    public BrokerCommand(@NonNull NextGenProtocol.TypeMsg commandId, @NonNull NextGenProtocol.TypeMsg ackCommandId, int responseType) {
        int cId = commandId.getNumber();
        this.commandId = cId;

        int aId = ackCommandId.getNumber();
        this.ackCommandId = aId;
        this.ackErrorId = aId;
        // The response type is passed in separately here rather than taken from the command id.
        this.responseType = responseType;

        this.nextGen = true;

        // Write the command ID
        this.writeByte(cId);
        BleLogger.logMessage(
                BrokerCommand.class,
                "ctor",
                "Creating broker command, commandId: " + cId + ", ackErrorId: " + aId);
    }

    /**
     * Grow the buffer when the additional bytes do not fit.
     */
    private void ensureCapacity(int additionalBytes) {
        // Get the current length and buffer
        int currentLength = this.length;
        byte[] currentBuffer = this.buffer;

        // Need to expand?
        if (currentLength + additionalBytes > currentBuffer.length) {
            // The buffer doubles, e.g. 1024 to 2048, unless one write needs more, in which case it
            // grows to exactly the size needed. After the raw data constructor the buffer is full,
            // so the first write always grows it.
            int newLength = Math.max(currentBuffer.length * 2, currentLength + additionalBytes);
            byte[] newBuffer = new byte[newLength];
            ByteUtils.copyBytes(currentBuffer, 0, newBuffer, 0, currentLength);
            this.buffer = newBuffer;
        }
    }


}
