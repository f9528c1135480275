// Stand-in for the Baidu Map SDK (not served): a marker image, kept as its drawable resource id.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    public final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
