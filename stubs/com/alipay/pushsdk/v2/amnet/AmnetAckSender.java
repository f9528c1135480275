// Stand-in for the mPaaS push SDK (not served): sends the receipt of a message over the amnet channel.
// There is no amnet gateway here, so the receipt is logged only.
package com.alipay.pushsdk.v2.amnet;

import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.IMessageSender;
import com.alipay.pushsdk.v2.Message;

public class AmnetAckSender implements IMessageSender {
    @Override
    public void send(Message message) {
        LogUtil.d("mPush.AmnetAck", "ack " + message.getKey());
    }
}
