// Stand-in for the mPaaS push SDK (not served): picks the packets a listener wants.
package com.alipay.pushsdk.push.connection;

import com.alipay.pushsdk.push.packet.Packet;

public interface PacketFilter {
    boolean accept(Packet packet);
}
