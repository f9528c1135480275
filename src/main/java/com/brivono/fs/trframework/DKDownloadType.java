package com.brivono.fs.trframework;

import androidx.annotation.Nullable;

/**
 * Type of download data.
 */
public enum DKDownloadType {

    /**
     * Codes must stay unique, because fromCode returns the first constant whose code matches.
     */
    Tracking(0),

    Extra(1),

    ;

    private int code;

    DKDownloadType(int code) {
        this.code = code;
    }

    /**
     * Return a {@link com.brivono.fs.trframework.DKDownloadType} value associated with a particular numeric code.
     *
     * @param code Numeric code, as returned by {@link DKDownloadType#getCode}
     * @return Either a {@link DKDownloadType} or null, if the specified code is invalid
     */
    public static @Nullable DKDownloadType fromCode(int code) {
        // A linear scan over values(); any code other than 0 or 1 yields null.
        for (DKDownloadType downloadType : values()) {
            if (downloadType.getCode() == code) {
                return downloadType;
            }
        }
        return null;
    }

    /**
     * Return an integer code associated with this value.
     *
     * @return A numeric value associated with this enumerated value
     */
    public int getCode() {
        return this.code;
    }
}
