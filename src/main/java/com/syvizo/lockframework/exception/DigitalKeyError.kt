package com.syvizo.lockframework.exception

import org.parceler.Parcel

/**
 * BEAN serialization needs the public no-arg constructor and mutable properties that the generated
 * Parcelable reads into.
 */
@Parcel(Parcel.Serialization.BEAN)
class DigitalKeyError {

    /* Raw exception. */
    var exception : Exception? = null

    /* Encapsulates error code assigned to exception. */
    var errorCode : Int = UNDEFINED_ERROR_CODE

    /* Descriptive error message. */
    var errorMessage : String? = null

    companion object {
        /* Code to specify a Connection exception has occurred. */
        const val CONNECTION_EXCEPTION_CODE = -100;
        /**
         * errorCode starts at this same value, so an error whose code was never set reads as
         * undefined.
         */
        const val UNDEFINED_ERROR_CODE = -1111;
    }

    constructor()

    /* Creates an error with the given message and an undefined error code. */
    constructor(message: String) {
        errorCode = UNDEFINED_ERROR_CODE
        errorMessage = message
    }

    override fun toString(): String {
        return "DigitalKeyError: Error code: $errorCode " +
                ", Message: $errorMessage " +
                ", $exception"
    }
}
