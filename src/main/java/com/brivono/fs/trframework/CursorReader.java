/*
 * Reads column values from an Android Cursor and falls back to a default value where data is
 * missing. getSafe reads by column index and picks the Java type from the column's storage type.
 * The other helpers look a column up by the toString of the given key, so non-string keys also
 * work, and return the default when the cursor or key is null, the column is absent, or the value
 * is SQL NULL. The primitive-returning wrappers call a nullable reader with a null default and
 * then substitute their own default.
 */
package com.brivono.fs.trframework;

import android.database.Cursor;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class CursorReader {

    /**
     * Returns a byte[], Double, Long or String to match the column type. A NULL column, an
     * unrecognised type, or any exception thrown by the cursor (which is logged) yields defValue
     * instead.
     */
    @Nullable
    public static Object getSafe(@NonNull Cursor cursor, @IntRange(from = 0) int index, @Nullable Object defValue) {
        try {
            switch (cursor.getType(index)) {
                case Cursor.FIELD_TYPE_BLOB:
                    return cursor.getBlob(index);
                case Cursor.FIELD_TYPE_FLOAT:
                    return cursor.getDouble(index);
                case Cursor.FIELD_TYPE_INTEGER:
                    return cursor.getLong(index);
                case Cursor.FIELD_TYPE_STRING:
                    return cursor.getString(index);
                case Cursor.FIELD_TYPE_NULL:
                    return defValue;
                default:
                    break;
            }
        } catch (Exception ex) {
            BleLogger.logError(CursorReader.class, "safeGet", ex);
        }

        return defValue;
    }

    /**
     * Returns false both for a stored 0 and for a missing or NULL column; use getBooleanOrNull to
     * tell those cases apart.
     */
    public static boolean getBooleanOrFalse(Cursor cursor, Object fieldName) {
        return getBooleanOrDefault(cursor, fieldName, false);
    }

    public static Boolean getBooleanOrNull(Cursor cursor, Object fieldName) {
        return getNullableBoolean(cursor, fieldName, null);
    }

    public static Byte getByteOrNull(Cursor cursor, Object fieldName) {
        return getByteOrDefault(cursor, fieldName, null);
    }

    public static Double getDoubleOrNull(Cursor cursor, Object fieldName) {
        return getNullableDouble(cursor, fieldName, null);
    }

    /**
     * Returns 0 for a missing or NULL column as well as for a stored 0.
     */
    public static int getIntOrZero(Cursor cursor, Object fieldName) {
        return getIntOrDefault(cursor, fieldName, 0);
    }

    public static Integer getIntegerOrNull(Cursor cursor, Object fieldName) {
        return getIntegerOrDefault(cursor, fieldName, null);
    }

    public static long getLongOrZero(Cursor cursor, Object fieldName) {
        return getLongOrDefault(cursor, fieldName, 0L);
    }

    public static Long getLongOrNull(Cursor cursor, Object fieldName) {
        return getNullableLong(cursor, fieldName, null);
    }

    public static String getStringOrNull(Cursor cursor, Object fieldName) {
        return getString(cursor, fieldName, null);
    }

    public static Short getShortOrDefault(Cursor cursor, Object fieldName, Short defValue) {
        if (cursor != null && fieldName != null) {
            int index = cursor.getColumnIndex(fieldName.toString());
            // getColumnIndex returns -1 for an unknown name, so the index check keeps absent
            // columns on the default path instead of reading an invalid index.
            if (index >= 0 && !cursor.isNull(index)) {
                return cursor.getShort(index);
            }
        }

        return defValue;
    }

    public static int getIntOrDefault(Cursor cursor, Object fieldName, int defValue) {
        // Going through the Integer reader lets a NULL column be told apart from a stored 0 before
        // the default is applied.
        Integer result = getIntegerOrDefault(cursor, fieldName, null);
        return result != null ? result : defValue;
    }

    public static Integer getIntegerOrDefault(Cursor cursor, Object fieldName, Integer defValue) {
        if (cursor != null && fieldName != null) {
            int index = cursor.getColumnIndex(fieldName.toString());
            if (index >= 0 && !cursor.isNull(index)) {
                return cursor.getInt(index);
            }
        }

        return defValue;
    }

    public static long getLongOrDefault(Cursor cursor, Object fieldName, long defValue) {
        Long result = getNullableLong(cursor, fieldName, null);
        return result != null ? result : defValue;
    }

    public static Long getNullableLong(Cursor cursor, Object fieldName, Long defValue) {
        if (cursor != null && fieldName != null) {
            int index = cursor.getColumnIndex(fieldName.toString());
            if (index >= 0 && !cursor.isNull(index)) {
                return cursor.getLong(index);
            }
        }

        return defValue;
    }

    public static boolean getBooleanOrDefault(Cursor cursor, Object fieldName, boolean defValue) {
        Boolean result = getNullableBoolean(cursor, fieldName, null);
        return result != null ? result : defValue;
    }

    public static Boolean getNullableBoolean(Cursor cursor, Object fieldName, Boolean defValue) {
        if (cursor != null && fieldName != null) {
            int index = cursor.getColumnIndex(fieldName.toString());
            if (index >= 0 && !cursor.isNull(index)) {
                // Only an integer value of exactly 1 counts as true; 0, 2 and -1 all read as
                // false.
                return cursor.getInt(index) == 1;
            }
        }

        return defValue;
    }

    public static Double getNullableDouble(Cursor cursor, Object fieldName, Double defValue) {
        if (cursor != null && fieldName != null) {
            int index = cursor.getColumnIndex(fieldName.toString());
            if (index >= 0 && !cursor.isNull(index)) {
                return cursor.getDouble(index);
            }
        }

        return defValue;
    }

    public static byte[] getBlobOrNull(Cursor cursor, Object fieldName) {
        return getBlob(cursor, fieldName, null);
    }

    public static byte[] getBlob(Cursor cursor, Object fieldName, byte[] defValue) {
        if (cursor != null && fieldName != null) {
            int index = cursor.getColumnIndex(fieldName.toString());
            if (index >= 0 && !cursor.isNull(index)) {
                return cursor.getBlob(index);
            }
        }

        return defValue;
    }

    public static String getString(Cursor cursor, Object fieldName, String defValue) {
        if (cursor != null && fieldName != null) {
            int index = cursor.getColumnIndex(fieldName.toString());
            if (index >= 0 && !cursor.isNull(index)) {
                return cursor.getString(index);
            }
        }

        return defValue;
    }

    public static Byte getByteOrDefault(Cursor cursor, Object fieldName, Byte defValue) {
        // The column is read as a short and then narrowed, so only the low eight bits survive: a
        // stored 300 becomes 44 and 200 becomes -56.
        Short result = getShortOrDefault(cursor, fieldName, null);
        if (result == null) {
            return defValue;
        }
        return result.byteValue();
    }
}
