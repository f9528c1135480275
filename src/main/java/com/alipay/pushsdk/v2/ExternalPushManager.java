/*
 * Process-wide holder that gets the external push proxy from the factory once and initializes it
 * with the registration info. Later init calls return early because the proxy field is already
 * set.
 */
package com.alipay.pushsdk.v2;

import android.content.Context;

import com.alipay.pushsdk.RegisterInfo;

public class ExternalPushManager {
    private final Context mContext;

    private volatile IExternalPushProxy mExternalPushProxy;

    private ExternalPushManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to whatever
        // context the first caller passed.
        mContext = context.getApplicationContext();
    }

    private static ExternalPushManager sInstance;

    /**
     * The context is used only on the first call; contexts passed later are ignored.
     */
    public static synchronized ExternalPushManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ExternalPushManager(context);
        }
        return sInstance;
    }

    public synchronized void init(RegisterInfo registerInfo) {
        if(mExternalPushProxy != null){
            return;
        }
        mExternalPushProxy = ExternalPushProxyFactory.getOrCreate(mContext);
        mExternalPushProxy.init(registerInfo);
    }

    public void init() {
        init(null);
    }
  
}
