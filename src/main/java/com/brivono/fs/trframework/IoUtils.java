/*
 * Closes any Closeable while swallowing every exception thrown by close, and does nothing when
 * given null.
 */
package com.brivono.fs.trframework;

import java.io.Closeable;

import androidx.annotation.Nullable;

class IoUtils {
    public static void closeQuietly(@Nullable Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            // Close errors are ignored.
        }
    }
}
