// Stand-in for the mPaaS push OPPO module (not served): OPPO's older push client; the same as the HeyTap one.
package com.mpaas.push.external.oppo.adapter;

import android.content.Context;

public class PushManagerAdapter extends HeytapPushManagerAdapter {
    public PushManagerAdapter(Context context) {
        super(context);
    }
}
