// Stand-in for the mPaaS push OPPO module (not served): the entry that the push SDK's ExternalPushProxyFactory
// looks up by name; it gives the OPPO channel on a phone whose OPPO push client is there, else none.
package com.mpaas.push.external.oppo;

import android.content.Context;

import com.alipay.pushsdk.v2.IExternalPushProxy;

public class Creator {
    public static IExternalPushProxy create(Context context) {
        return OppoPushManager.getInstance(context).isSupported() ? OppoPushProxy.getInstance(context) : null;
    }
}
