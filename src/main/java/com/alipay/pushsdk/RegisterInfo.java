/*
 * Carries vendor push registration settings across component or process boundaries as a
 * Parcelable: Xiaomi and OPPO credentials, two flags, and a map from channel code to per-channel
 * registration info. Callers fill it through setters before it is parcelled. writeToParcel and the
 * Parcel constructor must keep the same field order, because CREATOR rebuilds the object from that
 * sequence on the receiving side. The integer constants are the codes the map is keyed by.
 */
package com.alipay.pushsdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class RegisterInfo implements Parcelable {

    /** fcm注册 */
    public static final int REGISTER_FCM = 1;
    /** oppo注册 */
    public static final int REGISTER_OPPO = 2;
    /** hms注册 */
    public static final int REGISTER_HMS = 3;
    /** vivo注册 */
    public static final int REGISTER_VIVO = 4;
    /** xiaomi注册 */
    public static final int REGISTER_XIOAMI = 5;
    /** 荣耀注册 */
    public static final int REGISTER_HONOR = 6;
    /** 小米 appId */
    private String xiaomi_appId;
    /** 小米 appKey */
    private String xiaomi_appKey;
    /** oppo appKey */
    private String oppo_appKey;
    /** oppo app_secret */
    private String oppo_app_secret;
    /** hms:安全检查失败是否允许继续注册 */
    private boolean allowHmsUnsafeRegister = false;
    /** oppo 是否创建渠道（default：false） */
    private boolean needCreateOppoChannel = false;

    /** 注册信息集合 1：Fcm，2：Oppo，3：Hms，4：Vivo，5：Xiaomi, 6:Honor*/
    private HashMap<Integer, IPushRegisterInfo> infos;

    /**
     * Leaves all strings null, both flags false and the map null until setters run. Parcel writes
     * null strings and a null map as absent values, and they read back as null.
     */
    public RegisterInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, two bytes, then the map.
     * Reordering either side misaligns every later field.
     */
    public RegisterInfo(Parcel in) {
        xiaomi_appId = in.readString();
        xiaomi_appKey = in.readString();
        oppo_appKey = in.readString();
        oppo_app_secret = in.readString();
        // Only a byte of 1 reads as true, which matches the 1/0 encoding written below.
        allowHmsUnsafeRegister = in.readByte() == 1;
        needCreateOppoChannel = in.readByte() == 1;
        // Map values are rebuilt with IPushRegisterInfo's class loader, so every entry must be a
        // type that loader can resolve.
        infos = in.readHashMap(IPushRegisterInfo.class.getClassLoader());
    }

    public String getOppo_appKey() {
        return oppo_appKey;
    }

    public String getOppo_app_secret() {
        return oppo_app_secret;
    }

    /**
     * Returns the stored map itself, so changes made by the caller alter this object.
     */
    public HashMap<Integer, IPushRegisterInfo> getPushRegisterInfos() {
        return infos;
    }

    public String getXiaomi_appId() {
        return xiaomi_appId;
    }

    public String getXiaomi_appKey() {
        return xiaomi_appKey;
    }

    public boolean isNeedCreateOppoChannel() {
        return needCreateOppoChannel;
    }

    /**
     * 获取Hms注册接口是否允许安全检查失败时继续注册
     */
    public boolean isAllowHmsUnsafeRegister() {
        return allowHmsUnsafeRegister;
    }

    /**
     * 设置是否接收hms注册接口安全检查失败的结果
     */
    public void setAllowHmsUnsafeRegister(boolean value) {
        allowHmsUnsafeRegister = value;
    }

    public void setNeedCreateOppoChannel(boolean needCreateOppoChannel) {
        this.needCreateOppoChannel = needCreateOppoChannel;
    }

    public void setOppo_appKey(String oppo_appKey) {
        this.oppo_appKey = oppo_appKey;
    }

    public void setOppo_app_secret(String oppo_app_secret) {
        this.oppo_app_secret = oppo_app_secret;
    }

    /**
     * 设置注册信息集合 1：Fcm，2：Oppo推送，3：Hms，4：Vivo，5：Xiaomi，6：Honor
     */
    public void setRegisterMap(HashMap<Integer, IPushRegisterInfo> infos) {
        this.infos = infos;
    }

    public void setXiaomi_appId(String xiaomi_appId) {
        this.xiaomi_appId = xiaomi_appId;
    }

    public void setXiaomi_appKey(String xiaomi_appKey) {
        this.xiaomi_appKey = xiaomi_appKey;
    }

    /**
     * Returns 0 because no file descriptors are marshalled.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(xiaomi_appId);
        dest.writeString(xiaomi_appKey);
        dest.writeString(oppo_appKey);
        dest.writeString(oppo_app_secret);
        // Each flag is encoded as a single byte because Parcel has no boolean write here. The
        // constructor compares this byte against 1.
        dest.writeByte((byte) (allowHmsUnsafeRegister ? 1 : 0));
        dest.writeByte((byte) (needCreateOppoChannel ? 1 : 0));
        dest.writeMap(infos);
    }

    /**
     * Android looks up this static field to unparcel the type, for example when ServiceManager
     * puts it in a Bundle under register_info.
     */
    public static final Creator<RegisterInfo> CREATOR = new Creator<RegisterInfo>() {
        public RegisterInfo createFromParcel(Parcel in) {
            return new RegisterInfo(in);
        }

        public RegisterInfo[] newArray(int size) {
            return new RegisterInfo[size];
        }
    };
}
