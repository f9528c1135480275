// Stand-in for the mPaaS device info (not served): the app's package name and version, and the
// install's UTDID as the client id.
package com.alipay.pushsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ut.device.UTDevice;

public class DeviceInfo {
    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceInfo getInstance(Context context) {
        return new DeviceInfo(context);
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getProductVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getClientID() {
        return UTDevice.getUtdid(context);
    }
}
