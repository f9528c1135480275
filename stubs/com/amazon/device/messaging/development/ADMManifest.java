// Stand-in for Amazon Device Messaging (not served): checks that the app's manifest is readable.
package com.amazon.device.messaging.development;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ADMManifest {
    private ADMManifest() {
    }

    public static void checkManifestAuthoredProperly(Context context) {
        try {
            context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Manifest of " + context.getPackageName() + " not found", e);
        }
    }
}
