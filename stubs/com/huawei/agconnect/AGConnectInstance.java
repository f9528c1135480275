// Stand-in for Huawei AppGallery Connect (not served): keeps the options it was initialised with; no
// Huawei service is contacted.
package com.huawei.agconnect;

import android.content.Context;

public final class AGConnectInstance {
    private static AGConnectInstance instance;
    private final Context context;
    private final String clientId;
    private final String clientSecret;

    private AGConnectInstance(Context context, AGConnectOptionsBuilder options) {
        this.context = context.getApplicationContext();
        this.clientId = options.clientId;
        this.clientSecret = options.clientSecret;
    }

    public static synchronized void initialize(Context context, AGConnectOptionsBuilder options) {
        instance = new AGConnectInstance(context, options);
    }

    public static synchronized AGConnectInstance getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
