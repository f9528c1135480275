// The lock SDK's JSON field access, which its sources lack: it reads a field of a JSONObject as a given type
// (absent keys, JSON null and values of another kind give the default), writes a field in the SDK's value forms
// (byte[] as Base64 text, records as their JSON object, lists as arrays, enums by name; a null value writes no key),
// and parses and converts JSON texts, arrays and maps.
package com.brivono.fs.trframework;

import android.util.Base64;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class JsonFields {

    JsonFields() {
    }

    // Writing

    /** Puts the value under key.toString(), converted as described above; a null value leaves no key. */
    static void put(@Nullable JSONObject json, @Nullable Object key, @Nullable Object value) {
        if (json == null || key == null) {
            return;
        }

        try {
            json.put(key.toString(), toJsonValue(value));
        } catch (Exception ex) {
            BleLogger.logException(JsonFields.class, "put", ex);
        }
    }

    static void putValue(@Nullable JSONObject json, @Nullable Object key, @Nullable Object value) {
        put(json, key, value);
    }

    static void putField(@Nullable JSONObject json, @Nullable Object key, @Nullable Object value) {
        put(json, key, value);
    }

    static void safePut(@Nullable JSONObject json, @Nullable Object key, @Nullable Object value) {
        put(json, key, value);
    }

    @NonNull
    static JSONObject fromMap(@Nullable Map<?, ?> map) {
        JSONObject json = new JSONObject();
        if (map != null) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                put(json, entry.getKey(), entry.getValue());
            }
        }
        return json;
    }

    @NonNull
    static String toJsonString(@Nullable Map<?, ?> map) {
        return fromMap(map).toString();
    }

    @Nullable
    private static Object toJsonValue(@Nullable Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject || value instanceof JSONArray || value instanceof String
                || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof byte[]) {
            return Base64.encodeToString((byte[]) value, Base64.NO_WRAP);
        }
        if (value instanceof JsonConvertible) {
            return ((JsonConvertible) value).toJsonObject();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            return fromMap((Map<?, ?>) value);
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                Object converted = toJsonValue(item);
                array.put(converted != null ? converted : JSONObject.NULL);
            }
            return array;
        }
        return value.toString();
    }

    // Reading: raw values

    @Nullable
    private static Object raw(@Nullable JSONObject json, @Nullable String key) {
        if (json == null || key == null) {
            return null;
        }
        Object value = json.opt(key);
        return value == JSONObject.NULL ? null : value;
    }

    @Nullable
    private static Long asLong(@Nullable Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException ex) {
                Double d = asDouble(value);
                return d != null ? d.longValue() : null;
            }
        }
        return null;
    }

    @Nullable
    private static Integer asInteger(@Nullable Object value) {
        Long l = asLong(value);
        return l != null ? l.intValue() : null;
    }

    @Nullable
    private static Double asDouble(@Nullable Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException ex) {
                return null;
            }
        }
        return null;
    }

    @Nullable
    private static Boolean asBoolean(@Nullable Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            String s = ((String) value).trim();
            if ("true".equalsIgnoreCase(s) || "1".equals(s)) {
                return true;
            }
            if ("false".equalsIgnoreCase(s) || "0".equals(s)) {
                return false;
            }
        }
        return null;
    }

    @Nullable
    private static String asString(@Nullable Object value) {
        if (value == null || value instanceof JSONObject || value instanceof JSONArray) {
            return null;
        }
        return value.toString();
    }

    // Reading: typed getters

    @Nullable
    static String getString(@Nullable JSONObject json, @Nullable String key) {
        return asString(raw(json, key));
    }

    @Nullable
    static String getString(@Nullable JSONObject json, @Nullable String key, @Nullable String defaultValue) {
        String value = getString(json, key);
        return value != null ? value : defaultValue;
    }

    @Nullable
    static String getStringOrDefault(@Nullable JSONObject json, @Nullable String key, @Nullable String defaultValue) {
        return getString(json, key, defaultValue);
    }

    @Nullable
    static String optString(@Nullable JSONObject json, @Nullable String key) {
        return getString(json, key);
    }

    @Nullable
    static String optString(@Nullable JSONObject json, @Nullable String key, @Nullable String defaultValue) {
        return getString(json, key, defaultValue);
    }

    @Nullable
    static String readString(@Nullable JSONObject json, @Nullable String key) {
        return getString(json, key);
    }

    @Nullable
    static String get(@Nullable JSONObject json, @Nullable String key, @Nullable String defaultValue) {
        return getString(json, key, defaultValue);
    }

    static int getInt(@Nullable JSONObject json, @Nullable String key) {
        return getInt(json, key, 0);
    }

    static int getInt(@Nullable JSONObject json, @Nullable String key, int defaultValue) {
        Integer value = asInteger(raw(json, key));
        return value != null ? value : defaultValue;
    }

    static int getIntOrDefault(@Nullable JSONObject json, @Nullable String key, int defaultValue) {
        return getInt(json, key, defaultValue);
    }

    static int optInt(@Nullable JSONObject json, @Nullable String key, int defaultValue) {
        return getInt(json, key, defaultValue);
    }

    static int readInt(@Nullable JSONObject json, @Nullable String key) {
        return getInt(json, key, 0);
    }

    @Nullable
    static Integer getInteger(@Nullable JSONObject json, @Nullable String key) {
        return asInteger(raw(json, key));
    }

    @Nullable
    static Integer getIntValue(@Nullable JSONObject json, @Nullable String key) {
        return getInteger(json, key);
    }

    @Nullable
    static Integer get(@Nullable JSONObject json, @Nullable String key, @Nullable Integer defaultValue) {
        Integer value = getInteger(json, key);
        return value != null ? value : defaultValue;
    }

    static long getLong(@Nullable JSONObject json, @Nullable String key) {
        return getLong(json, key, 0L);
    }

    static long getLong(@Nullable JSONObject json, @Nullable String key, long defaultValue) {
        Long value = asLong(raw(json, key));
        return value != null ? value : defaultValue;
    }

    static long optLong(@Nullable JSONObject json, @Nullable String key, long defaultValue) {
        return getLong(json, key, defaultValue);
    }

    static long readLong(@Nullable JSONObject json, @Nullable String key) {
        return getLong(json, key, 0L);
    }

    static double getDouble(@Nullable JSONObject json, @Nullable String key) {
        Double value = asDouble(raw(json, key));
        return value != null ? value : 0.0d;
    }

    @Nullable
    static Double getDouble(@Nullable JSONObject json, @Nullable String key, @Nullable Double defaultValue) {
        Double value = asDouble(raw(json, key));
        return value != null ? value : defaultValue;
    }

    @Nullable
    static Double optDouble(@Nullable JSONObject json, @Nullable String key, @Nullable Double defaultValue) {
        return getDouble(json, key, defaultValue);
    }

    static double readDouble(@Nullable JSONObject json, @Nullable String key) {
        return getDouble(json, key);
    }

    static boolean getBoolean(@Nullable JSONObject json, @Nullable String key) {
        return getBoolean(json, key, false);
    }

    static boolean getBoolean(@Nullable JSONObject json, @Nullable String key, boolean defaultValue) {
        Boolean value = asBoolean(raw(json, key));
        return value != null ? value : defaultValue;
    }

    static boolean getBooleanOrDefault(@Nullable JSONObject json, @Nullable String key, boolean defaultValue) {
        return getBoolean(json, key, defaultValue);
    }

    static boolean getBool(@Nullable JSONObject json, @Nullable String key) {
        return getBoolean(json, key, false);
    }

    @Nullable
    static Boolean get(@Nullable JSONObject json, @Nullable String key, @Nullable Boolean defaultValue) {
        Boolean value = asBoolean(raw(json, key));
        return value != null ? value : defaultValue;
    }

    /** Decodes a Base64 text field; null when absent or not Base64. */
    @Nullable
    static byte[] getBytes(@Nullable JSONObject json, @Nullable String key) {
        String text = getString(json, key);
        if (text == null) {
            return null;
        }
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException ex) {
            BleLogger.logException(JsonFields.class, "getBytes", ex);
            return null;
        }
    }

    @Nullable
    static byte[] getBytes(@Nullable JSONObject json, @Nullable String key, @Nullable byte[] defaultValue) {
        byte[] value = getBytes(json, key);
        return value != null ? value : defaultValue;
    }

    /**
     * A date field as milliseconds since 1970: the server's UTC text form (fractions longer than
     * milliseconds are cut) or a number of milliseconds; 0 when absent or unreadable.
     */
    static long getDate(@Nullable JSONObject json, @Nullable String key) {
        Object value = raw(json, key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            Date date = DateUtil.parseDefault(DateUtil.sanitizeServerDate((String) value));
            if (date != null) {
                return date.getTime();
            }
            Long millis = asLong(value);
            if (millis != null) {
                return millis;
            }
        }
        return 0L;
    }

    static long readDate(@Nullable JSONObject json, @Nullable String key) {
        return getDate(json, key);
    }

    // Reading: objects and arrays

    /** The field if it holds an instance of type (a JSONObject or JSONArray field, or a value). */
    @Nullable
    static <T> T get(@NonNull Class<T> type, @Nullable JSONObject json, @Nullable String key) {
        Object value = raw(json, key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    @Nullable
    static <T> T getObject(@NonNull Class<T> type, @Nullable JSONObject json, @Nullable String key) {
        return get(type, json, key);
    }

    @Nullable
    static <T> T getAs(@NonNull Class<T> type, @Nullable JSONObject json, @Nullable String key) {
        return get(type, json, key);
    }

    @Nullable
    static <T> T getValue(@NonNull Class<T> type, @Nullable JSONObject json, @Nullable String key) {
        return get(type, json, key);
    }

    @Nullable
    static JSONObject getObject(@Nullable JSONObject json, @Nullable String key) {
        return get(JSONObject.class, json, key);
    }

    @Nullable
    static JSONObject getJsonObject(@Nullable JSONObject json, @Nullable String key) {
        return get(JSONObject.class, json, key);
    }

    @Nullable
    static JSONObject getOptionalObject(@Nullable JSONObject json, @Nullable String key) {
        return get(JSONObject.class, json, key);
    }

    @Nullable
    static JSONObject optObject(@Nullable JSONObject json, @Nullable String key) {
        return get(JSONObject.class, json, key);
    }

    @Nullable
    static JSONArray getArray(@Nullable JSONObject json, @Nullable String key) {
        return get(JSONArray.class, json, key);
    }

    @Nullable
    static JSONArray getJsonArray(@Nullable JSONObject json, @Nullable String key) {
        return get(JSONArray.class, json, key);
    }

    @Nullable
    static JSONArray getOptionalArray(@Nullable JSONObject json, @Nullable String key) {
        return get(JSONArray.class, json, key);
    }

    @Nullable
    static JSONArray optArray(@Nullable JSONObject json, @Nullable String key) {
        return get(JSONArray.class, json, key);
    }

    @Nullable
    static JSONArray readArray(@Nullable JSONObject json, @Nullable String key) {
        return get(JSONArray.class, json, key);
    }

    // Parsing

    /** Parses a JSON object text; null for null or text that is not a JSON object. */
    @Nullable
    static JSONObject parse(@Nullable String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException ex) {
            return null;
        }
    }

    @Nullable
    static JSONObject parseJson(@Nullable String text) {
        return parse(text);
    }

    @Nullable
    static JSONObject parseObject(@Nullable String text) {
        return parse(text);
    }

    @Nullable
    static JSONObject parseJsonObject(@Nullable String text) {
        return parse(text);
    }

    /** Parses a JSON array text; null for null or text that is not a JSON array. */
    @Nullable
    static JSONArray parseJsonArray(@Nullable String text) {
        if (text == null) {
            return null;
        }
        try {
            Object value = new JSONTokener(text).nextValue();
            return value instanceof JSONArray ? (JSONArray) value : null;
        } catch (JSONException ex) {
            return null;
        }
    }

    // Conversions

    /** The JSONObject elements of the array, in order; other elements are skipped. */
    @NonNull
    static ArrayList<JSONObject> fromJsonArray(@Nullable JSONArray array) {
        ArrayList<JSONObject> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    @NonNull
    static ArrayList<JSONObject> toObjectList(@Nullable JSONArray array) {
        return fromJsonArray(array);
    }

    @NonNull
    static ArrayList<JSONObject> toJsonObjectList(@Nullable JSONArray array) {
        return fromJsonArray(array);
    }

    /** One new instance of type per object, each filled from its object. */
    @NonNull
    static <T extends JsonConvertible> ArrayList<T> toObjects(@NonNull Class<T> type, @Nullable Collection<JSONObject> objects) {
        ArrayList<T> list = new ArrayList<>();
        if (objects != null) {
            for (JSONObject object : objects) {
                T item = newInstance(type);
                if (item != null) {
                    item.fillFromJson(object);
                    list.add(item);
                }
            }
        }
        return list;
    }

    @NonNull
    static <T extends JsonConvertible> ArrayList<T> fromJsonArray(@NonNull Class<T> type, @Nullable JSONArray array) {
        return toObjects(type, fromJsonArray(array));
    }

    @NonNull
    static <T extends JsonConvertible> ArrayList<T> readList(@NonNull Class<T> type, @Nullable JSONArray array) {
        return fromJsonArray(type, array);
    }

    @NonNull
    static <T extends JsonConvertible> ArrayList<T> parseList(@NonNull Class<T> type, @Nullable JSONArray array) {
        return fromJsonArray(type, array);
    }

    /** The array's elements read as booleans; elements that are not booleans are skipped. */
    @NonNull
    static ArrayList<Boolean> getBooleanList(@Nullable JSONArray array) {
        ArrayList<Boolean> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                Boolean value = asBoolean(array.opt(i));
                if (value != null) {
                    list.add(value);
                }
            }
        }
        return list;
    }

    /** The object's fields as text; JSON null fields are left out. */
    @NonNull
    static HashMap<String, String> toMap(@Nullable JSONObject json) {
        HashMap<String, String> map = new HashMap<>();
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = raw(json, key);
                if (value != null) {
                    map.put(key, value.toString());
                }
            }
        }
        return map;
    }

    @Nullable
    private static <T> T newInstance(@NonNull Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception ex) {
            BleLogger.logException(JsonFields.class, "newInstance", ex);
            return null;
        }
    }
}
