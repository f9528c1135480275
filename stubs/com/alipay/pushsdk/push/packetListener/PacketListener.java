// Stand-in for the mPaaS push SDK (not served): receives packets from the push connection.
package com.alipay.pushsdk.push.packetListener;

import com.alipay.pushsdk.push.packet.Packet;

public interface PacketListener {
    void processPacket(Packet packet);
}
