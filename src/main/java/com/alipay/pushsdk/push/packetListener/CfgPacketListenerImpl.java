/*
 * Applies server-pushed link settings carried in packets with ID 14. The outer packet JSON holds a
 * "ServerCfg" string, which is parsed again as JSON. The values are written to PushAppInfo,
 * PushServerInfo and the static PushCtrlConfiguration settings that the rest of the push code
 * reads. A non-empty ad token is also saved and sent as an intent to this app's own registration
 * service.
 */
package com.alipay.pushsdk.push.packetListener;

import android.content.Context;
import android.content.Intent;

import com.alipay.pushsdk.content.OreoServiceUnlimited;
import com.alipay.pushsdk.push.PacketIDFilter;
import com.alipay.pushsdk.push.PushAppInfo;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.PushServerInfo;
import com.alipay.pushsdk.push.connection.PacketFilter;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CfgPacketListenerImpl implements PacketListener {

    private static final String LOGTAG = LogUtil.makeLogTag(CfgPacketListenerImpl.class);

    private final PushManager pushManager;

    public CfgPacketListenerImpl(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    private void parseCfgLinkHold(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            final String adTokenValue = jsonObject.optString("adToken");
            // An absent or empty "adToken" skips both saving the token and sending the intent.
            if (adTokenValue != null && adTokenValue.length() > 0) {
                new PushAppInfo(pushManager.getContext()).setAppToken(adTokenValue);
                final Context context = pushManager.getContext();

                // The action is built from the app's package name, and setPackage keeps resolution
                // inside that package. Because a category is added, the receiving component's
                // intent filter must also declare the package name as a category.
                final String REG_ID_INTENT = context.getPackageName() + ".push.action.REGISTRATION_ID";
                Intent registrationIntent = new Intent(REG_ID_INTENT);
                registrationIntent.setPackage(context.getPackageName());
                registrationIntent.putExtra("push_adtoken", adTokenValue);
                registrationIntent.addCategory(context.getPackageName());
                // The intent is handed to OreoServiceUnlimited.startService rather than directly
                // to Context.startService.
                OreoServiceUnlimited.startService(context, registrationIntent);
                LogUtil.d(LOGTAG, "CfgPacketListenerImpl startService with appToken=" + adTokenValue +
                        " action:" + registrationIntent.getAction());
            }

            // optInt returns 0 when the key is missing or not numeric, so a config without
            // "keepLiveTime" or "reconnectTime" sets that interval to 0 instead of keeping the old
            // value.
            final int keepLiveTime = jsonObject.optInt("keepLiveTime");
            PushCtrlConfiguration.setKeepAliveInterval(keepLiveTime);

            final int reconnectTime = jsonObject.optInt("reconnectTime");
            PushCtrlConfiguration.setReconnectInterval(reconnectTime);

            // The server list is stored only when it is non-empty, so an absent key leaves the
            // previously stored list in place.
            final String serverListValue = jsonObject.optString("serverList");
            if (serverListValue != null && serverListValue.length() > 0) {
                new PushServerInfo(pushManager.getContext()).setCfgServerList(serverListValue);
            }

            // The timeout arrives as a string and is parsed here. Only JSONException is caught
            // around it, so a non-numeric value such as "abc" throws NumberFormatException to the
            // caller, and the ctrlSelf and ctrlAlways settings below are then not applied.
            final String heartTimeout = jsonObject.optString("heartTimeout");
            if (heartTimeout != null && heartTimeout.length() > 0) {
                final int timeout = Integer.parseInt(heartTimeout);
                PushCtrlConfiguration.setPacketReplyTimeout(timeout);
            }

            // Each control flag defaults to true. Only the text "false", in any letter case, turns
            // it off. For example, "FALSE" gives false, while "0" or a missing key gives true.
            final String ctrlSelf = jsonObject.optString("ctrlSelf");
            if (ctrlSelf != null && ctrlSelf.equalsIgnoreCase("false")) {
                PushCtrlConfiguration.setFrontCtrlFlag(false);
            } else {
                PushCtrlConfiguration.setFrontCtrlFlag(true);
            }

            final String ctrlAlways = jsonObject.optString("ctrlAlways");
            if (ctrlAlways != null && ctrlAlways.equalsIgnoreCase("false")) {
                PushCtrlConfiguration.setAlwaysCtrlFlag(false);
            } else {
                PushCtrlConfiguration.setAlwaysCtrlFlag(true);
            }
            LogUtil.d(LOGTAG, "parseCfgLinkHold ctrlAlways=" + PushCtrlConfiguration.getAlwaysCtrlFlag() + ", ctrlSelf=" + PushCtrlConfiguration.getFrontCtrlFlag());
            LogUtil.d(LOGTAG, "parseCfgLinkHold() reconnectTime=" + PushCtrlConfiguration.getReconnectInterval() + "s, keepLiveTime=" + PushCtrlConfiguration.getKeepAliveInterval() + "s, serverList=" + serverListValue);

        } catch (JSONException e) {
            LogUtil.e(e);
        }
    }

    public void processPacket(final Packet packet) {

        // Packets with any other ID are ignored without logging.
        PacketFilter serverCfgFilter = new PacketIDFilter(14);
        if (serverCfgFilter.accept(packet)) {
            String data = packet.getData();
            try {
                JSONObject jsonObject = new JSONObject(data);
                // A missing "ServerCfg" key yields an empty string. The inner JSONObject
                // constructor then throws, the exception is logged inside parseCfgLinkHold, and no
                // setting is changed.
                String jsonData = jsonObject.optString("ServerCfg");
                LogUtil.d(LOGTAG, "processPacket() ServerCfg=" + jsonData);
                parseCfgLinkHold(jsonData);
            } catch (JSONException e) {
                LogUtil.e(e);
            }
        }
    }

}
