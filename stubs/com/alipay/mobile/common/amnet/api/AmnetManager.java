// Stand-in for the mPaaS amnet network channel (not served): holds the push channel's listener and
// hands it the data that arrives. No amnet gateway stands behind it, so data arrives only through
// deliver (as a test would send it).
package com.alipay.mobile.common.amnet.api;

import com.alipay.mobile.common.amnet.api.model.AcceptedData;

public class AmnetManager {
    private volatile AcceptDataListener pushListener;

    public void addPushAcceptDataListener(AcceptDataListener listener) {
        pushListener = listener;
    }

    public void removePushAcceptDataListener() {
        pushListener = null;
    }

    public void deliver(AcceptedData data) {
        AcceptDataListener listener = pushListener;
        if (listener != null) listener.onAcceptedDataEvent(data);
    }
}
