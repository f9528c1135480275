// Stand-in for the mPaaS push SDK (not served): the service apps extend to receive push messages,
// tokens and clicks. MPPushMsgService takes the SDK's intents (a token, or a message that arrived or
// was tapped) and calls these; each does nothing until the app overrides it, and the channel token
// is reported once both tokens are known.
package com.alipay.pushsdk.content;

import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.rpc.net.ResultBean;

public abstract class MPPushMsgServiceAdapter extends MPPushMsgService {

    @Override
    public boolean shouldReportChannelToken() {
        return true;
    }

    /** A message arrived; true when the app handled it. */
    @Override
    public boolean onMessageReceive(MPPushMsg msg) {
        return false;
    }

    /** The push service gave this device its token. */
    @Override
    public void onTokenReceive(String token) {
    }

    /** A vendor channel (Huawei, Xiaomi, ...) gave this device its token. */
    @Override
    public void onChannelTokenReceive(String channelToken, PushOsType pushOsType) {
    }

    /** The result of reporting the channel token to the push server. */
    @Override
    public void onChannelTokenReport(ResultBean resultBean) {
    }

    /** A notification shown by a vendor channel was tapped; true when the app handled it. */
    @Override
    public boolean onChannelMessageClick(MPPushMsg msg) {
        return false;
    }
}
