// Stand-in for Amazon Device Messaging (not served): ADM exists only on Amazon devices; there is no ADM
// service behind this stand-in, so registering sends nothing and no registration id ever arrives.
package com.amazon.device.messaging;

import android.content.Context;
import android.os.Build;

public final class ADM {
    public ADM(Context context) {
    }

    public boolean isSupported() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void startRegister() {
    }
}
