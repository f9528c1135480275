/*
 * Sends a registration packet over the manager's connection when the manager is not yet
 * registered. It builds a version-3 header packet with message id 0 and type 0. It fills the
 * packet with the JSON request object from DataHelper plus the manager's push trigger. It then
 * installs the packet listeners and sends the packet.
 */
package com.alipay.pushsdk.push.tasks;

import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packet.PacketHdrVer3;
import com.alipay.pushsdk.util.DataHelper;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异步线程处理注册.
 *
 */
public class RegisterTask implements Runnable {
    private static final String TAG = LogUtil.makeLogTag("RegisterTask");

    private final PushManager pushManager;

    /**
     * 构造.
     *
     * @param manager 推送管理类
     */
    public RegisterTask(final PushManager manager) {
        this.pushManager = manager;
    }

    @Override
    public void run() {
        LogUtil.d(TAG, "===== RegisterTask.run()=====");

        // When the manager is already registered, the task only logs and sends nothing.
        if (!pushManager.isRegistered()) {
            LogUtil.d(TAG, "start to send registration");

            // If creating the packet fails, the task returns before anything is sent.
            Packet registered = null;
            try {
                registered = new PacketHdrVer3();
                registered.setMsgId(0);
                registered.setMsgType(0);
            } catch (Exception e) {
                LogUtil.e(e);
                LogUtil.w(TAG, "start to send registration======1");
                return;
            }

            LogUtil.d(TAG, "start to send registration======2");

            DataHelper builder = new DataHelper(pushManager.context);

            LogUtil.d(TAG, "start to send registration======3");

            // A null request object means nothing is sent and no listeners are set up.
            JSONObject obj = builder.getRequestObj();

            LogUtil.d(TAG, "start to send registration======4");

            if (obj != null) {
                try {
                    // If put or setData throws a JSONException, the packet is still sent below
                    // without the data set.
                    obj.put("trigger", pushManager.getPushTrigger());

                    registered.setData(obj.toString());
                    LogUtil.d(TAG, "RegisterTask() registration will be sent! data:"
                        + registered.getData());
                } catch (JSONException e) {
                    LogUtil.e(e);
                    LogUtil.w(TAG, "start to send registration======5");
                }

                LogUtil.d("start to send registration======6");

                // 增加监听
                pushManager.setupPacketListeners();

                // 推送消息.
                LogUtil.d(TAG, "RegisterTask() registration will be sent! length="
                    + registered.getDataLength());
                // Listeners are set up before the send, so they are in place when any reply
                // arrives.
                pushManager.getConnection().sendPacket(registered);
            } else {
                LogUtil.w(TAG, "RegisterTask() getRequestObj is null!");
            }
        } else {
            LogUtil.d(TAG, "Account registered already");
        }
    }
}
