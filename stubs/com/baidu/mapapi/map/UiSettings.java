// Stand-in for the Baidu Map SDK (not served): which gestures and controls the map allows.
package com.baidu.mapapi.map;

public final class UiSettings {
    private boolean compass = true, zoomGestures = true, scrollGestures = true, rotateGestures = true, overlookingGestures = true;

    public boolean isCompassEnabled() { return compass; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
    public boolean isScrollGesturesEnabled() { return scrollGestures; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }

    public void setAllGesturesEnabled(boolean enabled) {
        zoomGestures = scrollGestures = rotateGestures = overlookingGestures = enabled;
    }
}
