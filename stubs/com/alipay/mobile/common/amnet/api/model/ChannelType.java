// Stand-in for the mPaaS amnet network channel (not served): the channels data arrives on.
package com.alipay.mobile.common.amnet.api.model;

public final class ChannelType {
    public static final byte RPC = 1;
    public static final byte PUSH = 2;

    private ChannelType() {
    }

    public static boolean isPush(byte channel) {
        return channel == PUSH;
    }
}
