/*
 * Reports which vendor push channel the proxy factory resolved for this context, and falls back to
 * UNKNOWN when the proxy reports a null type.
 */
package com.alipay.pushsdk.thirdparty;

import android.content.Context;

import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.v2.ExternalPushProxyFactory;

public class ThirdPartyUtil {

    /**
     * gets platform
     * @param context
     * @return
     */
    public static PushOsType getPlatform(Context context) {
        PushOsType type = ExternalPushProxyFactory.getOrCreate(context).getType();
        if (type != null) {
            return type;
        }
        return PushOsType.UNKNOWN;
    }
}
