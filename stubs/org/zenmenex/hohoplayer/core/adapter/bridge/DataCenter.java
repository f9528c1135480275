// Stand-in for the hohoplayer video player library (not served): values a bridge shares with its adapters.
package org.zenmenex.hohoplayer.core.adapter.bridge;

import java.util.HashMap;
import java.util.Map;

public final class DataCenter {
    private final Map<String, Object> values = new HashMap<>();

    public void putObject(String key, Object value) {
        values.put(key, value);
    }

    public Object getObject(String key) {
        return values.get(key);
    }
}
