// Stand-in for the mPaaS push SDK (not served): what an app asks the push service to do (its ids, a
// setting and the trigger that starts the work).
package com.alipay.pushsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class AliPushAppInfo implements Parcelable {
    private String appId;
    private String appkey;
    private String loggerCls;
    private String state;
    private String trigger;
    private String triggerTrackCode;

    public AliPushAppInfo() {
    }

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAppkey() { return appkey; }
    public void setAppkey(String appkey) { this.appkey = appkey; }
    public String getLoggerCls() { return loggerCls; }
    public void setLoggerCls(String loggerCls) { this.loggerCls = loggerCls; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getTrigger() { return trigger; }
    public void setTrigger(String trigger) { this.trigger = trigger; }
    public String getTriggerTrackCode() { return triggerTrackCode; }
    public void setTriggerTrackCode(String code) { this.triggerTrackCode = code; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appkey);
        dest.writeString(loggerCls);
        dest.writeString(state);
        dest.writeString(trigger);
        dest.writeString(triggerTrackCode);
    }

    public static final Creator<AliPushAppInfo> CREATOR = new Creator<AliPushAppInfo>() {
        @Override
        public AliPushAppInfo createFromParcel(Parcel in) {
            AliPushAppInfo info = new AliPushAppInfo();
            info.appId = in.readString();
            info.appkey = in.readString();
            info.loggerCls = in.readString();
            info.state = in.readString();
            info.trigger = in.readString();
            info.triggerTrackCode = in.readString();
            return info;
        }

        @Override
        public AliPushAppInfo[] newArray(int size) {
            return new AliPushAppInfo[size];
        }
    };
}
