// Stand-in for the Baidu Map SDK (not served): a camera change, applied to the map's current status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds, int width, int height) {
        this.status = status;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
    }

    MapStatus applyTo(MapStatus current) {
        if (bounds != null) {
            // Web Mercator: 256 px tiles, the world is 256 * 2^zoom px wide.
            double lngSpan = Math.max(bounds.northeast.longitude - bounds.southwest.longitude, 1e-6);
            double latSpan = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, 1e-6);
            double zLng = Math.log(Math.max(width, 1) * 360.0 / (lngSpan * 256)) / Math.log(2);
            double zLat = Math.log(Math.max(height, 1) * 180.0 / (latSpan * 256)) / Math.log(2);
            float zoom = (float) Math.max(4, Math.min(21, Math.min(zLng, zLat)));
            return new MapStatus(bounds.getCenter(), zoom);
        }
        LatLng target = status.target != null ? status.target : current.target;
        float zoom = status.zoom >= 0 ? status.zoom : current.zoom;
        return new MapStatus(target, zoom);
    }
}
