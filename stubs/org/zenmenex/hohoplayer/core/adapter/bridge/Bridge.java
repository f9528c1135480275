// Stand-in for the hohoplayer video player library (not served): the adapters (covers, controllers)
// attached to a video view, keyed by their key.
package org.zenmenex.hohoplayer.core.adapter.bridge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.zenmenex.hohoplayer.core.adapter.BaseAdapter;

public final class Bridge {
    private final Map<String, BaseAdapter> adapters = new LinkedHashMap<>();
    private final DataCenter dataCenter = new DataCenter();

    public void addAdapter(BaseAdapter adapter) {
        adapters.put(adapter.getKey(), adapter);
        adapter.bridge = this;
    }

    public BaseAdapter getAdapter(String key) {
        return adapters.get(key);
    }

    public List<BaseAdapter> getAdapters() {
        return new ArrayList<>(adapters.values());
    }

    public DataCenter getDataCenter() {
        return dataCenter;
    }
}
