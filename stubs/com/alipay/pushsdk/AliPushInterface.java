// Stand-in for the mPaaS push SDK (not served): collects the vendor channels' registration settings.
package com.alipay.pushsdk;

import java.util.HashMap;

public final class AliPushInterface {
    private static final HashMap<Integer, IPushRegisterInfo> registerInfos = new HashMap<>();

    private AliPushInterface() {
    }

    public static synchronized void addPushRegisterInfo(IPushRegisterInfo info) {
        registerInfos.put(info.getType(), info);
    }

    public static synchronized HashMap<Integer, IPushRegisterInfo> getPushRegisterInfos() {
        return new HashMap<>(registerInfos);
    }
}
