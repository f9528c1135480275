// Stand-in for the mPaaS push SDK (not served): a packet with the version 3 header.
package com.alipay.pushsdk.push.packet;

public class PacketHdrVer3 extends Packet {
    public static final int VERSION = 3;
}
