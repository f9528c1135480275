/*
 * Handles notification packets with ID 4. Each accepted packet refreshes the last-connected time
 * in both PushCtrlConfiguration and PushManager. The legacy payload is then converted to a Message
 * and passed to an IncomingMessageDispatcher. The dispatcher was built with mAckSender, which it
 * can call to send an acknowledgement packet back over the PushManager's current connection.
 */
package com.alipay.pushsdk.push.packetListener;

import com.alipay.pushsdk.push.PacketIDFilter;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.connection.PacketFilter;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packet.PacketHdrVer3;
import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.IMessageSender;
import com.alipay.pushsdk.v2.Message;
import com.alipay.pushsdk.v2.data.IncomingMessageDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationPacketListenerImpl implements PacketListener {

    private static final String TAG = LogUtil.makeLogTag(NotificationPacketListenerImpl.class);
    private final PacketFilter mPacketFilter = new PacketIDFilter(4);
    private final PushManager pushManager;
    private final IncomingMessageDispatcher mMessageDispatcher;

    public NotificationPacketListenerImpl(final PushManager manager) {
        pushManager = manager;
        // Instance field initializers run before the constructor body, so mAckSender is already
        // set here even though it is declared further down.
        mMessageDispatcher = new IncomingMessageDispatcher(manager.getContext(), mAckSender);
    }

    private void process(final Packet packet) {
        if (!mPacketFilter.accept(packet)) {
            LogUtil.d(TAG, "Not a notification message, skip.");
            return;
        }

        // Both timestamps are updated before the payload is parsed, so even a malformed
        // notification counts as contact from the server.
        PushCtrlConfiguration.setLastConnectedTime(System.currentTimeMillis());
        pushManager.setLastConnectedTime(System.currentTimeMillis());

        try {
            final Message message = Message.createFromLegacy(packet.getData());
            mMessageDispatcher.dispatch(message);
        } catch (JSONException e) {
            LogUtil.w(TAG, "error in creating message objects, e = " + e.getMessage());
        }
    }

    @Override
    public void processPacket(final Packet packet) {
        process(packet);
    }


    private final IMessageSender mAckSender = new IMessageSender() {
        @Override
        public void send(Message message) {
            try {
                // The acknowledgement reuses message ID 4 with message type 1, and its body
                // carries only the message key under "k".
                final Packet respPacket = new PacketHdrVer3();
                respPacket.setMsgId(4);
                respPacket.setMsgType(1);

                final JSONObject dataResp = new JSONObject();
                dataResp.put("k", message.getKey());
                respPacket.setData(dataResp.toString());
                LogUtil.d(TAG, "processPacket() respPacket will be sent. dataResp:" + dataResp.toString());
                pushManager.getConnection().sendPacket(respPacket);

            } catch (Exception e) {
                LogUtil.w(TAG, "Error occurred " + e.getMessage());
            }
        }
    };
}
