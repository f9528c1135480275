// Stand-in for the mPaaS push SDK (not served): the base of the push SDK's intent services.
package com.alipay.pushsdk.content;

import android.app.IntentService;

public abstract class OreoServiceUnlimitedIntentService extends IntentService {
    public OreoServiceUnlimitedIntentService(String name) {
        super(name);
    }
}
