package com.brivono.fs.trframework;

import androidx.annotation.Nullable;

/**
 * This enum defines the possible types of data that can be contained
 * within the Vendor Format Stream.
 */
/* package */ enum VendorDataFormat {
    /**
     * Each constant carries the code that fromValue matches on.
     */
    TRBrokerAdvertisementVendorDataFormatSupra(0x01),
    /**
     * Format is the event counter included in the vendor data.
     */
    TRBrokerAdvertisementVendorDataFormatEventCounter(0x02),

    TRBrokerAdvertisementVendorDataFormatEventData(0x03),
    /**
     * Format is undefined.
     */
    TRBrokerAdvertisementVendorDataFormatUndefined(0xFF),
    ;

    private int value;

    private VendorDataFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Nullable
    public static VendorDataFormat fromValue(int value) {
        VendorDataFormat[] formats = VendorDataFormat.values();
        for (VendorDataFormat format : formats) {
            if (format.getValue() == value) {
                return format;
            }
        }
        return null;
    }
}
