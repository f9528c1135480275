// Stand-in for the mPaaS push SDK (not served): the vendor push channels, with the number each is sent as.
package com.alipay.pushsdk.data;

public enum PushOsType {
    UNKNOWN(0), HUAWEI(1), XIAOMI(2), OPPO(3), VIVO(4), HONOR(5), FCM(6);

    private final int value;

    PushOsType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static PushOsType create(int value) {
        for (PushOsType type : values()) if (type.value == value) return type;
        return UNKNOWN;
    }
}
