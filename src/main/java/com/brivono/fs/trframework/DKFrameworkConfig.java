/*
 * Stores framework settings as strings in one static map shared by the whole process, with getters
 * that parse integer settings on each read.
 */
package com.brivono.fs.trframework;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DKFrameworkConfig {

    private static final HashMap<String, String> configMap = new HashMap<>();

    // Get framework configs

    public static @Nullable SecurityLevel getConnectionMode() {
        // An absent or non-numeric connection_mode reaches SecurityLevel.fromCode as null.
        return SecurityLevel.fromCode(getIntConfig("connection_mode"));
    }

    // Returns the config value parsed as an integer, or null if absent or not a number.
    public static @Nullable Integer getIntConfig(@NonNull String key) {
        // A key stored with a null value still passes containsKey and sends null to the parser.
        if (configMap.containsKey(key)) {
            return NumberParser.parseIntegerOrDefault(configMap.get(key), null);
        } else return null;
    }

    public static @Nullable Integer getDesiredMtuSize() {
        return getIntConfig("desired_mtu_size");

    }

    public static @Nullable Integer getStartingPacketCounter() {
        return getIntConfig("starting_packet_counter");

    }

    public static @Nullable String getConfig(@NonNull String key) {
        return configMap.get(key);
    }

    public static @NonNull HashMap<String, String> getConfigs() {
        // Returns a copy, so changes made by the caller do not reach the shared map.
        HashMap<String, String> cMap = new HashMap<>();
        for (Map.Entry<String, String> cfg : configMap.entrySet()) {
            cMap.put(cfg.getKey(), cfg.getValue());
        }
        return cMap;
    }

    /**
     * A null value keeps the key in the map with a null entry; only clearConfig removes the key.
     */
    public static void setConfig(@NonNull String key, @Nullable String value) {
        configMap.put(key, value);
    }

    public static void setConfig(@NonNull String key, @Nullable Integer value) {
        String sValue = null;
        if (value != null) {
            // Stores the decimal text, so 512 becomes "512", which getIntConfig parses back.
            sValue = String.valueOf(value);
        }
        configMap.put(key, sValue);
    }

    public static void clearConfig(@NonNull String key) {
        configMap.remove(key);

    }

}
