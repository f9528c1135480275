/*
 * Announces the connection token to the host app by starting its own component with a
 * package-scoped intent.
 */
package com.alipay.pushsdk.v2;

import android.content.Context;
import android.content.Intent;

import com.alipay.pushsdk.content.OreoServiceUnlimited;

public class InternalUtil {

    /**
     * 发送给App，用于通知token
     *
     * @param context
     * @param token
     */
    public static void notifyRegistrationToken(Context context, String token) {
        // The action and the category are both derived from the package name, and the intent is
        // limited to this package, so push_adtoken goes only to the app's own handler.
        String action = context.getPackageName() + ".push.action.REGISTRATION_ID";
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("push_adtoken", token);
        intent.addCategory(context.getPackageName());
        OreoServiceUnlimited.startService(context, intent);
    }
}
