/*
 * Base for a fixed-length advertisement field: parse reads a leading index byte and then length
 * payload bytes, and subclasses override onParsed to decode the payload and report whether the
 * field is complete.
 */
package com.brivono.fs.trframework;

import androidx.annotation.NonNull;

class AdvertisementField {
    int index;
    int length;
    byte[] payload;
    boolean complete;

    public AdvertisementField(int length) {
        this.length = length;
    }

    public AdvertisementField() {
        this(0);
    }

    public int parse(@NonNull byte[] data, int pos) {
        this.index = 0;
        this.complete = false;
        int i = data.length - pos;
        int size = 0;
        if (i >= 1) {
            size = 1;
            this.index = ByteUtils.readUnsignedByte(data, pos);
            pos++;
        }
        // Example: length 6, a 10-byte array and pos 2 consume 1 + 6 = 7 bytes. With fewer than 6
        // bytes left after the index byte, it returns 1 and complete stays false.
        if (data.length - pos >= this.length) {
            this.payload = new byte[this.length];
            ByteUtils.copyBytes(data, pos, this.payload, 0, this.length);
            size += this.length;
            this.complete = onParsed();
        }
        return size;
    }

    public boolean onParsed() {
        return false;
    }
}
