/*
 * Copies Java values into Android ContentValues under a column key. putValue checks the runtime
 * class of any object and sends it to a typed put method. There are two overload families. One
 * takes a String key and skips the write when the map, key or value is null. The other takes an
 * Object key, converted with toString, and passes the value, null included, straight to
 * ContentValues. A caller passing a literal String key gets the skipping family, because it is the
 * more specific overload.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class ContentValuesUtil {

  /**
   * Dispatch compares exact runtime classes in a fixed order. Because key is typed Object here,
   * each call below resolves to the Object-key overload. A null value is written as an explicit
   * SQL NULL rather than skipped.
   */
  public static void putValue(@NonNull ContentValues values, @NonNull Object key, Object value) {
    if (value == null) {
      values.putNull(key.toString());
      return;
    }

    Class<?> valType = value.getClass();

    if (valType == String.class) {
      putString(values, key, (String) value);
      return;
    }
    if (valType == Long.class || valType == long.class) {
      putLong(values, key, (Long) value);
      return;
    }
    if (valType == Integer.class || valType == int.class) {
      putInteger(values, key, (Integer) value);
      return;
    }

    if (valType == Short.class || valType == short.class) {
      putShort(values, key, (Short) value);
      return;
    }
    if (valType == Byte.class || valType == byte.class) {
      putByte(values, key, (Byte) value);
      return;
    }

    if (valType == Float.class || valType == float.class) {
      putFloat(values, key, (Float) value);
      return;
    }
    if (valType == Double.class || valType == Double.class) {
      putDouble(values, key, (Double) value);
      return;
    }

    if (valType == Boolean.class || valType == boolean.class) {
      putBoolean(values, key, (Boolean) value);
      return;
    }
    if (valType == byte[].class) {
      putBytes(values, key, (byte[]) value);
      return;
    }

    // Create a primitive byte[] from the complex Byte[] so that we can save the BLOB
    if (valType == Byte[].class) {
      // Each Byte element is unboxed into the matching slot, so the stored blob keeps the array's
      // length and order.
      final Byte[] objs = (Byte[]) value;
      final byte[] bytes = new byte[objs.length];
      for (int x = 0; x < objs.length; x++) {
        bytes[x] = objs[x];
      }
      putBytes(values, key, bytes);
      return;
    }

    if (valType == Character.class || valType == char.class) {
      putCharacter(values, key, (Character) value);
      return;
    }

    // Enum constants are stored by name(), so renaming a constant changes what is written, while
    // reordering constants does not.
    if (valType.isEnum()) {
      putString(values, key, ((Enum)value).name());
      return;
    }

    // A type not matched above is only logged. Nothing is put under the key and no exception
    // reaches the caller.
    final String valTypeString = String.valueOf(valType);
    BleLogger.logError(ContentValuesUtil.class,
                "putObject",
                "Field Type " +
                valTypeString +
                " cannot be coerced into a type to put into ContentValues");
  }

  /**
   * The String-key variants write only when the map, key and value are all non-null. A null value
   * therefore leaves any existing entry for that key untouched instead of clearing it.
   */
  public static void putLong(ContentValues values, String key, Long value) {
    if (values != null && key != null && value != null) {
      values.put(key, value);
    }
  }

  public static void putInteger(ContentValues values, String key, Integer value) {
    if (values != null && key != null && value != null) {
      values.put(key, value);
    }
  }

  public static void putByte(ContentValues values, String key, Byte value) {
    if (values != null && key != null && value != null) {
      values.put(key, value);
    }
  }

  public static void putBoolean(ContentValues values, String key, Boolean value) {
    if (values != null && key != null && value != null) {
      values.put(key, value);
    }
  }

  public static void putBytes(ContentValues values, String key, byte[] value) {
    if (values != null && key != null && value != null) {
      values.put(key, value);
    }
  }

  public static void putDouble(ContentValues values, String key, Double value) {
    if (values != null && key != null && value != null) {
      values.put(key, value);
    }
  }

  /**
   * The Object-key variants convert the key with toString, so an enum constant or other object can
   * name the column. Null values are passed through to ContentValues.
   */
  public static void putString(@NonNull ContentValues cv, @NonNull Object key, @Nullable String value) {
    cv.put(key.toString(), value);
  }

  public static void putLong(@NonNull ContentValues cv, @NonNull Object key, @Nullable Long value) {
    cv.put(key.toString(), value);
  }

  public static void putInteger(@NonNull ContentValues cv, @NonNull Object key, @Nullable Integer value) {
    cv.put(key.toString(), value);
  }

  public static void putShort(@NonNull ContentValues cv, @NonNull Object key, @Nullable Short value) {
    cv.put(key.toString(), value);
  }

  public static void putByte(@NonNull ContentValues cv, @NonNull Object key, @Nullable Byte value) {
    cv.put(key.toString(), value);
  }

  public static void putBoolean(@NonNull ContentValues cv, @NonNull Object key, @Nullable Boolean value) {
    cv.put(key.toString(), value);
  }

  public static void putBytes(@NonNull ContentValues cv, @NonNull Object key, @Nullable byte[] value) {
    cv.put(key.toString(), value);
  }

  public static void putFloat(@NonNull ContentValues cv, @NonNull Object key, @Nullable Float value) {
    cv.put(key.toString(), value);
  }

  public static void putDouble(@NonNull ContentValues cv, @NonNull Object key, @Nullable Double value) {
    cv.put(key.toString(), value);
  }

  /**
   * Stored as the char's numeric code in an integer column, e.g. 'A' becomes 65. A null value is
   * written as an explicit NULL.
   */
  public static void putCharacter(@NonNull ContentValues cv, @NonNull Object key, @Nullable Character value) {
    if (value == null) {
      cv.putNull(key.toString());
      return;
    }

    cv.put(key.toString(), (int) value.charValue());
  }

  /**
   * Any putString call whose key is typed String lands here rather than in the Object-key
   * overload.
   */
  public static void putString(ContentValues values, String key, String value) {
    if (values != null && key != null && value != null) {
      values.put(key, value);
    }
  }
}
