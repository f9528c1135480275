/*
 * Carries channel options: whether channels should be created, and which ones. registerInfos hands
 * the object to AliPushInterface. getType returns 2, the key OppoPushProxy uses to find the object
 * again. The Parcel methods write and read a flag byte followed by the channel array.
 */
package com.mpaas.push.external.oppo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.pushsdk.AliPushInterface;
import com.alipay.pushsdk.IPushRegisterInfo;

import java.util.ArrayList;
import java.util.List;

public class OppoRegisterInfo implements IPushRegisterInfo {
    /**
     * Defaults to false, so channels are created only after setNeedCreateOppoChannel(true).
     */
    private boolean needCreateOppoChannel = false; //oppo推送 是否需要创建渠道
    private List<OppoRegisterChannel> channels; //oppo通知渠道列表

    public OppoRegisterInfo(){

    }

    public OppoRegisterInfo(Parcel in) {
        // Byte 1 means true, and any other value reads as false.
        needCreateOppoChannel = in.readByte() == 1;
        Parcelable[] tmpArr = in.readParcelableArray(OppoRegisterChannel.class.getClassLoader());
        // channels is always null in a newly built object, so the list is always rebuilt from the
        // array, in parcel order.
        if (channels == null) {
            List<OppoRegisterChannel> tmpChannels = new ArrayList<OppoRegisterChannel>();
            for (Parcelable tmp : tmpArr) {
                tmpChannels.add((OppoRegisterChannel) tmp);
            }
            setChannels(tmpChannels);
        }
    }

    public static final Parcelable.Creator<OppoRegisterInfo> CREATOR = new Parcelable.Creator<OppoRegisterInfo>() {
        @Override
        public OppoRegisterInfo createFromParcel(Parcel in) {
            return new OppoRegisterInfo(in);
        }

        @Override
        public OppoRegisterInfo[] newArray(int size) {
            return new OppoRegisterInfo[size];
        }
    };

    public void registerInfos(){
        AliPushInterface.addPushRegisterInfo(this);
    }

    @Override
    public int getType() {
        return 2;
    }

    /**
     * 是否需要为OPPO创建通道
     */
    public boolean isNeedCreateOppoChannel() {
        return needCreateOppoChannel;
    }

    public void setChannels(List<OppoRegisterChannel> channels){
        this.channels = channels;
    }

    public void setNeedCreateOppoChannel(boolean needCreateOppoChannel) {
        this.needCreateOppoChannel = needCreateOppoChannel;
    }

    /**
     * 获取 Oppo 通知渠道列表
     */
    public List<OppoRegisterChannel> getChannels() {
        return channels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte((byte) (needCreateOppoChannel ? 1 : 0));
        // The flag byte must come before the array to match the order in which the Parcel
        // constructor reads them.
        parcel.writeParcelableArray(channels.toArray(new OppoRegisterChannel[0]),0);
    }


}
