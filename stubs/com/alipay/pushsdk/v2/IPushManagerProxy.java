// Stand-in for the mPaaS push SDK (not served): the life of the push connection service.
package com.alipay.pushsdk.v2;

import android.content.Intent;

public interface IPushManagerProxy {
    void onCreate();

    void onStart(Intent intent);

    void onStop();
}
