// Stand-in for the mPaaS push SDK (not served): a message on the push connection (id, type, JSON data).
package com.alipay.pushsdk.push.packet;

import java.nio.charset.StandardCharsets;

public abstract class Packet {
    private int msgId;
    private int msgType;
    private String data = "";

    public int getMsgId() { return msgId; }
    public void setMsgId(int msgId) { this.msgId = msgId; }
    public int getMsgType() { return msgType; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data == null ? "" : data; }

    /** The length of the data in UTF-8 bytes. */
    public int getDataLength() {
        return data.getBytes(StandardCharsets.UTF_8).length;
    }
}
