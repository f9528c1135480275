// Stand-in for the mPaaS transport library (not served): a request to send.
package com.alipay.mobile.common.transport;

public abstract class Request {
    private TransportCallback callback;

    public TransportCallback getTransportCallback() {
        return callback;
    }

    public void setTransportCallback(TransportCallback callback) {
        this.callback = callback;
    }
}
