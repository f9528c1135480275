/*
 * Chooses one external push proxy by trying a fixed list of vendor creator classes through
 * reflection, in an order that two settings can change, and caches the first one that loads.
 * getOrCreate reorders the shared list, then calls each class's static create(Context) until one
 * returns non-null. If none does, it falls back to EmptyExternalPushProxy, so it never returns
 * null. The search runs only until savedProxy is set, and later calls return the cached instance.
 */
package com.alipay.pushsdk.v2;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.alipay.pushsdk.util.PropertiesUtil;
import com.alipay.pushsdk.util.log.LogUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExternalPushProxyFactory {

    private static final List<String> EXTERNAL_NAMES_LIST;

    private static final String TAG = "mPush.PushProxyFactory";

    private static IExternalPushProxy savedProxy;

    static {
        // The default try order is fcm, hms, hms5, honor, mi, vivo, oppo. The list is a mutable
        // ArrayList because getExternalNamesArr reorders it in place.
        ArrayList<String> internalList = new ArrayList<>(Arrays.asList("com.mpaas.push.external.fcm.Creator", "com.mpaas.push.external.hms.Creator",
                "com.mpaas.push.external.hms5.Creator", "com.mpaas.push.external.honor.Creator",
                "com.mpaas.push.external.mi.Creator", "com.mpaas.push.external.vivo.Creator",
                "com.mpaas.push.external.oppo.Creator"));
        EXTERNAL_NAMES_LIST = internalList;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static IExternalPushProxy createInternal(Context context, String className) {
        try {
            // The class must expose a public static create(Context). A missing class or method, or
            // any throwable from create, is logged and turned into null so that the caller tries
            // the next name.
            Method method = Class.forName(className).getMethod("create", Context.class);
            return (IExternalPushProxy) method.invoke(null, context);
        } catch (Throwable e) {
            LogUtil.w(TAG,  "problem using " + className + " to create external push proxy: " + e.getMessage());
        }
        return null;
    }

    /**
     * The reordering changes the shared static list and persists across calls. For example, with
     * isHonorBeforeHms the order fcm, hms, hms5, honor becomes fcm, honor, hms, hms5: honor is
     * removed from index 3 and reinserted at hms's index 1.
     */
    public static String[] getExternalNamesArr(boolean isFcmEnd, boolean isHonorBeforeHms) {
        if (isFcmEnd) {
            // Removing and then appending moves fcm to the end; repeating the call leaves it
            // there.
            EXTERNAL_NAMES_LIST.remove("com.mpaas.push.external.fcm.Creator");
            EXTERNAL_NAMES_LIST.add("com.mpaas.push.external.fcm.Creator");
            LogUtil.d(TAG, "Put fcm in the last success");
        }

        if (isHonorBeforeHms) {
            int honorIndex = EXTERNAL_NAMES_LIST.indexOf("com.mpaas.push.external.honor.Creator");
            int hmsIndex = EXTERNAL_NAMES_LIST.indexOf("com.mpaas.push.external.hms.Creator");
            if (honorIndex > -1 && hmsIndex > -1 && honorIndex > hmsIndex) {
                // hmsIndex is still valid after this removal because the check above guarantees
                // honor sits after hms.
                EXTERNAL_NAMES_LIST.remove(honorIndex);
                EXTERNAL_NAMES_LIST.add(hmsIndex, "com.mpaas.push.external.honor.Creator");
                LogUtil.d(TAG, "Put honor before hms success");
            }
        }

        return EXTERNAL_NAMES_LIST.toArray(new String[0]);
    }

    /**
     * Synchronized so that concurrent first calls cannot create and cache two different proxies.
     */
    public static synchronized IExternalPushProxy getOrCreate(Context context) {
        if (savedProxy != null) {
            return savedProxy;
        }

        String[] externalNamesArr = getExternalNamesArr(PropertiesUtil.isFcmEnd(context), PropertiesUtil.isHonorBeforeHms(context));
        for (String className : externalNamesArr) {
            IExternalPushProxy proxy  = createInternal(context.getApplicationContext(), className);
            if (proxy != null) {
                LogUtil.d(TAG, "found proxy " + className);
                savedProxy  = proxy;
                break;
            }
        }
        if (savedProxy == null) {
            savedProxy = new EmptyExternalPushProxy();
            LogUtil.d(TAG, "no proxy, use EmptyExternalPushProxy");
        }
        return savedProxy;
    }
}
