// Stand-in for the Xiaomi push SDK (not served): registration with Xiaomi push. No Xiaomi push service
// exists here, so registering sends nothing and no registration result ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
