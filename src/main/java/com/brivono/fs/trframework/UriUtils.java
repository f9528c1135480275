/*
 * Reads the content behind a URI through the app's ContentResolver. It can return the raw bytes, a
 * SHA-256 hex digest of them, or the provider's display name. Read and hash failures give null,
 * while the display name falls back through NullSafe.defaultString. Streams and cursors are closed
 * in finally blocks whatever the outcome.
 */
package com.brivono.fs.trframework;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class UriUtils
{

    @Nullable
    public static byte[] readUriBytes(@NonNull Context context, @NonNull Uri uri)
    {
        byte[] result = null;

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        InputStream inputStream = null;
        try
        {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null)
            {
                inputStream = contentResolver.openInputStream(uri);
                if (inputStream != null)
                {
                    // The content is copied in 10 KiB chunks until read returns -1 at end of
                    // stream, or 0. The whole content ends up in memory.
                    int bufferSize = 1024 * 10;
                    byte[] buffer = new byte[bufferSize];
                    int bytesRead;
                    do {
                        bytesRead = inputStream.read(buffer, 0, bufferSize);
                        if (bytesRead > 0)
                        {
                            byteArrayOutputStream.write(buffer, 0, bytesRead);
                        }
                    }
                    while (bytesRead > 0);
                    result = byteArrayOutputStream.toByteArray();
                }
            }
        }
        catch (Exception ignored)
        {
            // Any failure, including one partway through, gives null rather than partial bytes.
            result = null;
        }
        finally
        {
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(byteArrayOutputStream);
        }

        return result;
    }

    /**
     * SHA-256 of the content behind uri, as upper-case hex; null when it cannot be read.
     */
    @Nullable
    public static String hashFile(@NonNull Context context, @NonNull Uri uri)
    {
        byte[] digest = CryptoUtil.sha256(readUriBytes(context, uri));
        return digest != null ? StringUtils2.bytesToHex(digest) : null;
    }

    @NonNull
    public static String queryDisplayName(@NonNull Context context, @NonNull Uri uri)
    {
        String displayName = null;
        Cursor cursor = null;

        try
        {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null)
            {
                cursor = contentResolver.query(uri, null, null, null, null);
                if (cursor != null)
                {
                    int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    // getColumnIndex returns -1 when the provider has no DISPLAY_NAME column, so
                    // the bounds check skips that case.
                    if ((columnIndex >= 0) && (columnIndex < cursor.getColumnCount()))
                    {
                        // Only the first row's name is used.
                        if (cursor.moveToFirst())
                        {
                            displayName = cursor.getString(columnIndex);
                        }
                    }
                }
            }
        }
        catch (Exception ignored)
        {
            displayName = null;
        }
        finally
        {
            IoUtils.closeQuietly(cursor);
        }

        // A missing name is passed through NullSafe.defaultString so the method keeps its @NonNull
        // return.
        return NullSafe.defaultString(displayName);
    }

}
