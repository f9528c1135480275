// Stand-in for the mPaaS push SDK (not served): a push connection failure.
package com.alipay.pushsdk.push.connection;

public class PushException extends Exception {
    public PushException(String message) {
        super(message);
    }
}
