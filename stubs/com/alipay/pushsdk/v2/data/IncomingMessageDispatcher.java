// Stand-in for the mPaaS push SDK (not served): takes a pushed message through the SDK's processors
// (duplicates dropped, monitor messages to the monitor service) and hands the rest to the app's push
// message service; every message is acknowledged first.
package com.alipay.pushsdk.v2.data;

import android.content.Context;
import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.v2.IMessageSender;
import com.alipay.pushsdk.v2.Message;
import com.alipay.pushsdk.v2.UtilForProxy;
import com.alipay.pushsdk.v2.processor.AbsMessageProcessor;
import com.alipay.pushsdk.v2.processor.DuplicationProcessor;
import com.alipay.pushsdk.v2.processor.MonitorMessageProcessor;
import org.json.JSONException;
import org.json.JSONObject;

public class IncomingMessageDispatcher {
    private final IMessageSender ackSender;
    private final AbsMessageProcessor chain;

    public IncomingMessageDispatcher(final Context context, IMessageSender ackSender) {
        this.ackSender = ackSender;
        chain = new AbsMessageProcessor.Builder()
                .add(new DuplicationProcessor(context))
                .add(new MonitorMessageProcessor(context))
                .add(new AbsMessageProcessor() {
                    @Override
                    public void process(Message message) {
                        UtilForProxy.notifyProxyMessage(context, toNotifierInfo(message), false);
                    }
                })
                .build();
    }

    public void dispatch(Message message) {
        if (message == null) return;
        ackSender.send(message);
        chain.process(message);
    }

    private static NotifierInfo toNotifierInfo(Message message) {
        JSONObject data = new JSONObject();
        try {
            data.put("title", message.getTitle());
            data.put("content", message.getContent());
            data.put("url", message.getUri());
            data.put("id", message.getCustomId());
            data.put("action", String.valueOf(message.getAction()));
            data.put("params", message.getExtParams());
            data.put("imageUrl", message.getImageUrl());
            data.put("iconUrl", message.getIconUrl());
            data.put("silent", message.isSilent());
        } catch (JSONException ignored) {
        }
        NotifierInfo info = new NotifierInfo();
        info.setMsgKey(message.getKey());
        info.setMsgData(data.toString());
        return info;
    }
}
