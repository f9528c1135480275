// Stand-in for the hohoplayer video player library (not served): an event code with its extra values.
package org.zenmenex.hohoplayer.support.message;

import android.os.Bundle;

public final class HoHoMessage {
    public final int what;
    public final Bundle extra;

    public HoHoMessage(int what, Bundle extra) {
        this.what = what;
        this.extra = extra != null ? extra : new Bundle();
    }

    public int getIntFromExtra(String key, int defaultValue) {
        return extra.getInt(key, defaultValue);
    }
}
