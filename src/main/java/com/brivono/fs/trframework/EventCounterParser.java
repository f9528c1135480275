/*
 * Six-byte advertisement field. After parsing, it reads eventTime from offset 0, eventCount from
 * byte 4 through readBcdByte and eventFlags from byte 5, and always reports itself complete.
 */
package com.brivono.fs.trframework;

class EventCounterParser extends AdvertisementField {
    long eventTime;
    int eventFlags;
    int eventCount;

    public EventCounterParser() {
        super(6);
    }

    @Override
    public boolean onParsed() {
        this.eventTime = ByteUtils.readUnsignedInt(1, this.payload, 0);
        this.eventCount = ByteUtils.readBcdByte(this.payload, 4);
        this.eventFlags = ByteUtils.readUnsignedByte(this.payload, 5);
        return true;
    }
}
