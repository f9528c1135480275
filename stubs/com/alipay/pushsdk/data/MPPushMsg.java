// Stand-in for the mPaaS push SDK (not served): a pushed message as the app sees it, read from the
// message's key and data JSON (see BDataBean).
package com.alipay.pushsdk.data;

import android.os.Parcel;
import android.os.Parcelable;
import org.json.JSONObject;

public class MPPushMsg extends BDataBean implements Parcelable {
    private final String data;
    private final String id;
    private final boolean clicked;

    private MPPushMsg(String data, String id, boolean clicked) {
        super(data);
        this.data = data;
        this.id = id;
        this.clicked = clicked;
    }

    public static MPPushMsg create(String data, String id) {
        return new MPPushMsg(data, id, false);
    }

    public static MPPushMsg create(String data, String id, boolean clicked) {
        return new MPPushMsg(data, id, clicked);
    }

    public String getId() { return id; }
    public boolean isClicked() { return clicked; }
    public int getPushStyle() { return json.optInt("pushStyle"); }
    public boolean isActionDeepLink() { return "1".equals(getAction()); }
    public String getExtensions() { return json.optString("extensions"); }
    public Extensions getExtensionsObj() { return new Extensions(getExtensions()); }

    /** The message's extensions: whether it revokes an earlier message, and which. */
    public static final class Extensions {
        private final JSONObject ext;

        Extensions(String text) {
            JSONObject parsed;
            try {
                parsed = new JSONObject(text == null || text.isEmpty() ? "{}" : text);
            } catch (Exception e) {
                parsed = new JSONObject();
            }
            ext = parsed;
        }

        public boolean isRevoke() { return ext.optBoolean("revoke"); }
        public String getRevokeMsgId() { return ext.optString("revokeMsgId"); }
    }

    @Override
    public String toString() {
        return "MPPushMsg{id=" + id + ", data=" + data + ", clicked=" + clicked + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
        dest.writeString(id);
        dest.writeInt(clicked ? 1 : 0);
    }

    public static final Creator<MPPushMsg> CREATOR = new Creator<MPPushMsg>() {
        @Override
        public MPPushMsg createFromParcel(Parcel in) {
            return new MPPushMsg(in.readString(), in.readString(), in.readInt() == 1);
        }

        @Override
        public MPPushMsg[] newArray(int size) {
            return new MPPushMsg[size];
        }
    };
}
