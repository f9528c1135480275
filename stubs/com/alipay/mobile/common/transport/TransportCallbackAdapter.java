// Stand-in for the mPaaS transport library (not served): a TransportCallback that ignores every outcome.
package com.alipay.mobile.common.transport;

public class TransportCallbackAdapter implements TransportCallback {
    @Override
    public void onPostExecute(Request request, Response response) {
    }

    @Override
    public void onCancelled(Request request) {
    }

    @Override
    public void onFailed(Request request, int code, String message) {
    }
}
