// Stand-in for the mPaaS push SDK (not served): told when the push connection closes or reconnects.
package com.alipay.pushsdk.push.connectionListener;

import com.alipay.pushsdk.push.connection.PushException;

public interface ConnectionListener {
    void connectionClosed();

    void connectionClosedOnError(PushException e);

    void reconnectingIn(int seconds);

    void reconnectionFailed(Exception e);

    void reconnectionSuccessful();
}
