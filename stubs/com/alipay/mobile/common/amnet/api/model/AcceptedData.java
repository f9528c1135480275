// Stand-in for the mPaaS amnet network channel (not served): data that arrived on a channel.
package com.alipay.mobile.common.amnet.api.model;

public class AcceptedData {
    public byte channel;
    public byte[] data;

    public AcceptedData(byte channel, byte[] data) {
        this.channel = channel;
        this.data = data;
    }
}
