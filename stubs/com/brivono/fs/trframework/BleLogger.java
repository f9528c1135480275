// Stand-in for the TR lock SDK's logger (not served): writes the SDK's messages, warnings, durations,
// intents and exceptions to the Android log under the logging class's name.
package com.brivono.fs.trframework;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class BleLogger {
    private BleLogger() {
    }

    static void debug(@NonNull Class<?> logClass, @NonNull String method, @NonNull String message) {
        Log.d(logClass.getSimpleName(), method + ": " + message);
    }

    static void logMessage(@NonNull Class<?> logClass, @NonNull String method, @NonNull String message) {
        Log.i(logClass.getSimpleName(), method + ": " + message);
    }

    static void debugIntent(@NonNull Class<?> logClass, @NonNull String method, @NonNull String message, @Nullable Intent intent) {
        debug(logClass, method, message + describeIntent(intent));
    }

    static void logIntent(@NonNull Class<?> logClass, @NonNull String method, @NonNull String message, @Nullable Intent intent) {
        logMessage(logClass, method, message + describeIntent(intent));
    }

    static void logError(@NonNull Class<?> logClass, @NonNull String method, @NonNull Throwable error) {
        Log.e(logClass.getSimpleName(), method, error);
    }

    static void logException(@NonNull Class<?> logClass, @NonNull String method, @NonNull Throwable error) {
        Log.e(logClass.getSimpleName(), method + " threw", error);
    }

    static void log(@NonNull Class<?> logClass, @NonNull String method, @NonNull String message) {
        logMessage(logClass, method, message);
    }

    static void logWarning(@NonNull Class<?> logClass, @NonNull String method, @NonNull String message) {
        Log.w(logClass.getSimpleName(), method + ": " + message);
    }

    static void logWarning(@NonNull Class<?> logClass, @NonNull String method, @NonNull Throwable error) {
        Log.w(logClass.getSimpleName(), method, error);
    }

    static void error(@NonNull Class<?> logClass, @NonNull String method, @NonNull Throwable error) {
        logError(logClass, method, error);
    }

    static void error(@NonNull Class<?> logClass, @NonNull String method, @Nullable String message, @NonNull Throwable error) {
        logError(logClass, method, message, error);
    }

    static void logError(@NonNull Class<?> logClass, @NonNull String method, @NonNull String message) {
        Log.e(logClass.getSimpleName(), method + ": " + message);
    }

    static void logError(@NonNull Class<?> logClass, @NonNull String method, @Nullable String message, @NonNull Throwable error) {
        Log.e(logClass.getSimpleName(), message == null || message.isEmpty() ? method : method + ": " + message, error);
    }

    static void logException(@NonNull Class<?> logClass, @NonNull String method, @Nullable String message, @NonNull Throwable error) {
        Log.e(logClass.getSimpleName(), (message == null || message.isEmpty() ? method : method + ": " + message) + " threw", error);
    }

    /** Logs how long an operation took, from startMillis (System.currentTimeMillis()) until now. */
    static void logDuration(@NonNull Class<?> logClass, long startMillis, @NonNull String method) {
        debug(logClass, method, "took " + (System.currentTimeMillis() - startMillis) + " ms");
    }

    /** The intent's action and extras, as "action {key=value, ...}". */
    @NonNull
    static String describeIntent(@Nullable Intent intent) {
        if (intent == null) return "null";
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction())).append(" {");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String separator = "";
            for (String key : extras.keySet()) {
                text.append(separator).append(key).append('=').append(extras.get(key));
                separator = ", ";
            }
        }
        return text.append('}').toString();
    }
}
