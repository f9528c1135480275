/*
 * Listener on the network manager that keeps only push-channel data, parses its bytes with
 * Message.createFromJSON and passes the result to the dispatcher. Null input, other channels and
 * JSON parse errors are logged and dropped, and the tell and recycle callbacks only log.
 */
package com.alipay.pushsdk.v2.conn;

import com.alipay.mobile.common.amnet.api.AcceptDataListener;
import com.alipay.mobile.common.amnet.api.model.AcceptedData;
import com.alipay.mobile.common.amnet.api.model.ChannelType;
import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.Message;
import com.alipay.pushsdk.v2.data.IncomingMessageDispatcher;

import java.util.Map;

import org.json.JSONException;

class PushDataAcceptor implements AcceptDataListener {

    private static final String TAG = "mPush.PushDataAcceptor";

    private final IncomingMessageDispatcher mDispatcher;

    public PushDataAcceptor(IncomingMessageDispatcher dispatcher) {
        mDispatcher = dispatcher;
    }

    @Override
    public void onAcceptedDataEvent(AcceptedData msg) {
        if (msg == null) {
            LogUtil.w(TAG, "received null data.");
            return;
        }
        // Data from non-push channels is logged and discarded before any parsing.
        if (!ChannelType.isPush(msg.channel)) {
            LogUtil.d(TAG, "discard this message because of non-push data, type = " + msg.channel);
            return;
        }

        // Only JSONException is caught here, so any other exception from parsing or dispatch
        // propagates to the network manager's callback.
        try {
            Message message = Message.createFromJSON(msg.data);
            mDispatcher.dispatch(message);
        } catch (JSONException e) {
            LogUtil.w(TAG, "error in creating message object. e = " + e.getMessage());
            return;
        }
    }

    @Override
    public void tell(byte channel, long time, int code, int extra) {
        LogUtil.d(TAG, "tell is called, but no implementation.");
    }

    @Override
    public void recycle(byte channel, Map<String, String> headers, byte[] data) {
        LogUtil.d(TAG, "recycle is called, but no implementation.");
    }
}
