// Stand-in for the mPaaS push SDK (not served): sends a message back (the receipt of a pushed message).
package com.alipay.pushsdk.v2;

public interface IMessageSender {
    void send(Message message);
}
