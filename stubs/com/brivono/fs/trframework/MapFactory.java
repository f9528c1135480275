// The lock SDK's one-entry map factory, which its sources lack.
package com.brivono.fs.trframework;

import java.util.HashMap;

import androidx.annotation.NonNull;

final class MapFactory {
    private MapFactory() {
    }

    /** A new modifiable map holding the one entry. */
    @NonNull
    static <K, V> HashMap<K, V> of(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
