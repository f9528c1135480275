/*
 * Holds one payload string in a request object that callers can create only through the static
 * factory requestWithPayload.
 */
package com.brivono.fs.trframework;

import androidx.annotation.NonNull;

public final class TRPayloadRequest {
    String payload;
    private TRPayloadRequest(@NonNull String payload){
        this.payload = payload;
    }

    @NonNull
    public static TRPayloadRequest requestWithPayload(@NonNull String payload){
        return new TRPayloadRequest(payload);
    }
}
