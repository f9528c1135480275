// Stand-in for the mPaaS push SDK (not served): accepts the packets with one message id.
package com.alipay.pushsdk.push;

import com.alipay.pushsdk.push.connection.PacketFilter;
import com.alipay.pushsdk.push.packet.Packet;

public class PacketIDFilter implements PacketFilter {
    private final int msgId;

    public PacketIDFilter(int msgId) {
        this.msgId = msgId;
    }

    @Override
    public boolean accept(Packet packet) {
        return packet != null && packet.getMsgId() == msgId;
    }
}
