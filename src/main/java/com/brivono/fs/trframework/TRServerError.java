/*
 * Names the server-side failure kinds. Each carries a fixed numeric code from 0xA001 to 0xA009,
 * numbered in declaration order, which getCode returns.
 */
package com.brivono.fs.trframework;

enum TRServerError {

    TRServerErrorCodeUnexpectedResponse(0xA001),
    TRServerErrorCodeMissingHeaderField(0xA002),
    TRServerErrorCodeMissingBodyField(0xA003),
    TRServerErrorCodeDecryptFailed(0xA004),
    TRServerErrorCodeClientChallengeMismatch(0xA005),
    TRServerErrorCodeAuthorizationIdMismatch(0xA006),
    TRServerErrorCodeAppError(0xA007),
    TRServerErrorCodeTimeout(0xA008),
    TRServerErrorCodeNetworkFailure(0xA009);

    private int code;

    TRServerError(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
