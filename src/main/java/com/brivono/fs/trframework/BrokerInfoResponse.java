package com.brivono.fs.trframework;

/**
 * A specialized response class to read the Broker Information into a byte
 * array.
 */

/* package */
class BrokerInfoResponse extends BrokerMessage {
    final byte[] payload = new byte[10];

    public BrokerInfoResponse() {
        super(12);
    }

    @Override
    public boolean parse() {
        boolean success = false;
        // The status is 2 bytes, most significant first, followed by the 10 payload bytes. Parsing
        // always reports success.
        this.status = ByteUtils.readUint16(1, this.buffer, 0);
        ByteUtils.copyBytes(this.buffer, 2, this.payload, 0, this.payload.length);
        success = true;
        return success;
    }
}
