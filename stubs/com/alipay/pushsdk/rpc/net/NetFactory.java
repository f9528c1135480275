// Stand-in for the mPaaS push SDK (not served): calls to the push backend. No push backend stands
// behind this stand-in, so nothing is reported and every call answers that it was not done.
package com.alipay.pushsdk.rpc.net;

import android.content.Context;

public final class NetFactory {
    private static final NetFactory INSTANCE = new NetFactory();

    private NetFactory() {
    }

    public static NetFactory getIns() {
        return INSTANCE;
    }

    public ResultBean report(Context context, String token, int channel, String channelToken) {
        return new ResultBean(false, "NO_PUSH_SERVER", "no push backend to report channel " + channel + " to");
    }

    public ResultBean bind(Context context, String userId, String token) {
        return new ResultBean(false, "NO_PUSH_SERVER", "no push backend to bind user " + userId + " to");
    }

    public ResultBean unbind(Context context, String userId, String token) {
        return new ResultBean(false, "NO_PUSH_SERVER", "no push backend to unbind user " + userId + " from");
    }
}
