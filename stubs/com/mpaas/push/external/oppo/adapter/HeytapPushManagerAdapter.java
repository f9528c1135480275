// Stand-in for the mPaaS push OPPO module (not served): OPPO's HeyTap push client. OPPO push exists only
// on OPPO-family devices, and no OPPO push service stands behind this stand-in: registering sends nothing.
package com.mpaas.push.external.oppo.adapter;

import android.content.Context;
import android.os.Build;
import com.mpaas.push.external.oppo.OppoPushAdapter;

public class HeytapPushManagerAdapter implements OppoPushAdapter {
    public HeytapPushManagerAdapter(Context context) {
    }

    @Override
    public boolean isSupported() {
        String maker = Build.MANUFACTURER;
        return "OPPO".equalsIgnoreCase(maker) || "OnePlus".equalsIgnoreCase(maker) || "realme".equalsIgnoreCase(maker);
    }

    @Override
    public void register(String appKey, String appSecret) {
    }

    @Override
    public void unregister() {
    }
}
