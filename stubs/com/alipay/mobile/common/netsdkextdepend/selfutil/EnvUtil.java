// Stand-in for the mPaaS network SDK (not served): the running application, as the SDK's helpers need it.
package com.alipay.mobile.common.netsdkextdepend.selfutil;

import android.content.Context;

public final class EnvUtil {
    private EnvUtil() {
    }

    /** The current Application, or null before one exists. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
