// Stand-in for the mPaaS transport library (not served): told how a request ended.
package com.alipay.mobile.common.transport;

public interface TransportCallback {
    void onPostExecute(Request request, Response response);

    void onCancelled(Request request);

    void onFailed(Request request, int code, String message);
}
