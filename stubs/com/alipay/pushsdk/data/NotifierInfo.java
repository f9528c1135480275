// Stand-in for the mPaaS push SDK (not served): a pushed message as it travels inside the SDK: its key
// and its data (the message's JSON, see BDataBean).
package com.alipay.pushsdk.data;

import android.os.Parcel;
import android.os.Parcelable;
import org.json.JSONObject;

public class NotifierInfo implements Parcelable {
    private String msgKey = "";
    private String msgData = "{}";

    public NotifierInfo() {
    }

    /** From a vendor message's content: {"k": key, "bData": data}; other text becomes the data. */
    public static NotifierInfo create(String content) {
        NotifierInfo info = new NotifierInfo();
        try {
            JSONObject json = new JSONObject(content);
            if (json.has("bData")) {
                info.msgKey = json.optString("k");
                info.msgData = json.optString("bData");
                return info;
            }
        } catch (Exception ignored) {
        }
        if (content != null) info.msgData = content;
        return info;
    }

    public String getMsgKey() { return msgKey; }
    public void setMsgKey(String msgKey) { this.msgKey = msgKey; }
    public String getMsgData() { return msgData; }
    public void setMsgData(String msgData) { this.msgData = msgData; }

    @Override
    public String toString() {
        return "NotifierInfo{msgKey=" + msgKey + ", msgData=" + msgData + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgKey);
        dest.writeString(msgData);
    }

    public static final Creator<NotifierInfo> CREATOR = new Creator<NotifierInfo>() {
        @Override
        public NotifierInfo createFromParcel(Parcel in) {
            NotifierInfo info = new NotifierInfo();
            info.msgKey = in.readString();
            info.msgData = in.readString();
            return info;
        }

        @Override
        public NotifierInfo[] newArray(int size) {
            return new NotifierInfo[size];
        }
    };
}
