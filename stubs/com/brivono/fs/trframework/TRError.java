package com.brivono.fs.trframework;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for the TR lock SDK (com.brivono.fs.trframework), which is not served: an error the
 * framework reports, with its code, message, cause and a suggestion for recovering.
 */
public final class TRError {

    @NonNull
    private final TRFrameworkError errorCode;
    @Nullable
    private final String errorMessage;
    @Nullable
    private final Exception exception;
    @Nullable
    private final String recoverySuggestion;

    public TRError(@NonNull TRFrameworkError errorCode, @Nullable String errorMessage) {
        this(errorCode, errorMessage, null, null);
    }

    public TRError(@NonNull TRFrameworkError errorCode, @Nullable String errorMessage,
                   @Nullable Exception exception, @Nullable String recoverySuggestion) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.exception = exception;
        this.recoverySuggestion = recoverySuggestion;
    }

    @NonNull
    public TRFrameworkError getErrorCode() {
        return errorCode;
    }

    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    @Nullable
    public Exception getException() {
        return exception;
    }

    @Nullable
    public String getRecoverySuggestion() {
        return recoverySuggestion;
    }

    @NonNull
    @Override
    public String toString() {
        return "TRError{" + errorCode + " (" + errorCode.intVal() + "): " + errorMessage + "}";
    }
}
