// The lock SDK's broker message field, which its sources lack: a field of an advertisement's vendor
// data whose payload starts with the broker's 2-byte status (most significant byte first);
// subclasses such as BrokerInfoResponse read more from the payload (buffer) in parse.
package com.brivono.fs.trframework;

class BrokerMessage extends AdvertisementField {
    /** The broker status at the start of the payload. */
    int status;
    /** The field's payload bytes, as read. */
    byte[] buffer;

    public BrokerMessage() {
        this(2);
    }

    public BrokerMessage(int length) {
        super(length);
    }

    @Override
    public final boolean onParsed() {
        this.buffer = this.payload;
        return parse();
    }

    /** Reads the status; true when the field is complete. */
    public boolean parse() {
        if (this.buffer == null || this.buffer.length < 2) {
            return false;
        }
        this.status = ((this.buffer[0] & 0xFF) << 8) | (this.buffer[1] & 0xFF);
        return true;
    }
}
