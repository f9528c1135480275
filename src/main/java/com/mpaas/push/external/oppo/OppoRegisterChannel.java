/*
 * Holds one notification channel's id, name and description and carries them across a Parcel.
 * OppoPushProxy reads the three fields when creating channels and uses its own defaults for empty
 * ones.
 */
package com.mpaas.push.external.oppo;

import android.os.Parcel;
import android.os.Parcelable;

public class OppoRegisterChannel implements Parcelable {

    private String channelId;  //通道号
    private String channelName;  //通道名
    private String channelDes;   //通道描述

    public OppoRegisterChannel(){

    }

    /**
     * Fields are read in the same order that writeToParcel writes them: id, name, then
     * description. Changing either side alone would shift values into the wrong fields.
     */
    public OppoRegisterChannel(Parcel in) {
        channelId = in.readString();
        channelName = in.readString();
        channelDes = in.readString();
    }

    /**
     * Parcelable readers find this static field by its name to rebuild instances.
     */
    public static final Creator<OppoRegisterChannel> CREATOR = new Creator<OppoRegisterChannel>() {
        @Override
        public OppoRegisterChannel createFromParcel(Parcel in) {
            return new OppoRegisterChannel(in);
        }

        @Override
        public OppoRegisterChannel[] newArray(int size) {
            return new OppoRegisterChannel[size];
        }
    };

    public void setChannelId(String channelId){
        this.channelId = channelId;
    }

    public void setChannelName(String channelName){
        this.channelName = channelName;
    }

    public void setChannelDes(String channelDes){
        this.channelDes = channelDes;
    }

    public String getChannelId (){
        return this.channelId;
    }

    public String getChannelName(){
        return this.channelName;
    }

    public String getChannelDes(){
        return this.channelDes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(channelId);
        parcel.writeString(channelName);
        parcel.writeString(channelDes);
    }
}
