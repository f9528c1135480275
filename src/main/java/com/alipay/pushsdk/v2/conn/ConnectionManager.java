/*
 * Wires the push pipeline to the shared network manager. Incoming data reaches PushDataAcceptor,
 * which parses it and hands it to IncomingMessageDispatcher, and the dispatcher is given an
 * AmnetAckSender. connect registers the acceptor and announces the device-id token to the app, and
 * disconnect removes the listener. In debug builds, a receiver for the mpaas.push.mock broadcast
 * also feeds the same dispatcher.
 */
package com.alipay.pushsdk.v2.conn;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.alipay.mobile.common.amnet.api.AmnetManagerBeanFactory;
import com.alipay.pushsdk.util.PushUtil;
import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.IMessageSender;
import com.alipay.pushsdk.v2.InternalUtil;
import com.alipay.pushsdk.v2.amnet.AmnetAckSender;
import com.alipay.pushsdk.v2.data.IncomingMessageDispatcher;
import com.alipay.pushsdk.v2.mock.MockMessageReceiver;
import com.ut.device.UTDevice;

public class ConnectionManager {
    private static final String TAG = "mPush.ConnectionManager";

    private final Context mContext;
    private final IMessageSender mAckSender;
    private final IncomingMessageDispatcher mDataDispatcher;
    private final PushDataAcceptor mDataAcceptor;
    private final String mAppToken;
    private final boolean mIsDebug;

    private MockMessageReceiver mMockReceiver;

    public ConnectionManager(Context context) {
        mContext = context;
        // The UTDevice id is read once and serves as the token sent to the app on every connect.
        mAppToken = UTDevice.getUtdid(context);
        mAckSender = new AmnetAckSender();
        mDataDispatcher = new IncomingMessageDispatcher(context, mAckSender);
        mDataAcceptor = new PushDataAcceptor(mDataDispatcher);
        mIsDebug = PushUtil.isDebug(mContext);
    }

    private void registerMockReceiver() {
        // This guard stops a second registration of the receiver when connect runs more than once.
        if (mMockReceiver != null) {
            return;
        }
        mMockReceiver = new MockMessageReceiver(mDataDispatcher);
        IntentFilter filter = new IntentFilter();
        filter.addAction("mpaas.push.mock");
        // From API 33, registration passes RECEIVER_NOT_EXPORTED, so broadcasts from other apps
        // cannot deliver mock messages.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mMockReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            LogUtil.d("context.registerReceiver mMockReceiver, RECEIVER_NOT_EXPORTED");
        } else {
            mContext.registerReceiver(mMockReceiver, filter);
            LogUtil.d("context.registerReceiver mMockReceiver");
        }

    }

    private void unregisterMockReceiver() {
        if (mMockReceiver != null) {
            mContext.unregisterReceiver(mMockReceiver);
        }
        // The receiver is cleared so that a later connect can register a new one.
        mMockReceiver = null;
    }

    public void connect() {
        LogUtil.d(TAG, "start connecting...");
        // The acceptor is added on every connect, while disconnect removes the listener through a
        // call that takes no argument.
        AmnetManagerBeanFactory.getSingletonAmnetManager().addPushAcceptDataListener(mDataAcceptor);
        InternalUtil.notifyRegistrationToken(mContext, mAppToken);

        // mIsDebug is fixed at construction, so connect and disconnect agree on whether the mock
        // receiver exists.
        if (mIsDebug) {
            registerMockReceiver();
        }
    }

    public void disconnect() {
        LogUtil.d(TAG, "disconnect...");
        AmnetManagerBeanFactory.getSingletonAmnetManager().removePushAcceptDataListener();
        if (mIsDebug) {
            unregisterMockReceiver();
        }
    }
}
