/*
 * Splits an advertisement byte array into typed fields. At each position a byte is mapped by
 * VendorDataFormat to a field class, whose parse consumes that byte plus its fixed-length payload,
 * and complete fields are collected in order. readEventCount runs this from offset 2 and pulls out
 * the event count.
 */
package com.brivono.fs.trframework;

import java.util.ArrayList;

import androidx.annotation.NonNull;

final class AdvertisementParser {
    @NonNull
    public static ArrayList<AdvertisementField> parseAdvertisements(@NonNull byte[] payload, int index) {
        ArrayList<AdvertisementField> fields = new ArrayList<>();
        // Each pass consumes at least the type byte, so the loop ends. The first byte with no
        // mapped field class stops parsing and keeps the fields collected so far.
        while (payload.length - index > 0) {
            AdvertisementField field = null;
            VendorDataFormat format = VendorDataFormat.fromValue(ByteUtils.readUnsignedByte(payload, index));
            if (format != null) {
                switch (format) {
                    case TRBrokerAdvertisementVendorDataFormatSupra:
                        field = new BrokerMessage();
                        break;
                    case TRBrokerAdvertisementVendorDataFormatEventCounter:
                        field = new EventCounterParser();
                        break;
                    case TRBrokerAdvertisementVendorDataFormatEventData:
                        field = new BrokerInfoResponse();
                        break;
                    default:
                        break;
                }
            }
            if (field == null) {
                break;
            }
            index += field.parse(payload, index);
            // A truncated field consumed only its type byte, so it is dropped and the following
            // byte is read as a new type.
            if (field.complete) {
                fields.add(field);
            }
        }
        return fields;
    }

    public static int readEventCount(@NonNull byte[] payload) {
        int count = 0;
        try {
            // Parsing starts at offset 2. If several event counter fields occur, the last one
            // wins. A payload shorter than 2 bytes, or any exception while parsing, yields 0.
            ArrayList<AdvertisementField> fields = parseAdvertisements(payload, 2);
            for (AdvertisementField field : fields) {
                if (field instanceof EventCounterParser) {
                    count = ((EventCounterParser) field).eventCount;
                }
            }
        } catch (Exception exception) {
        }
        return count;
    }
}
