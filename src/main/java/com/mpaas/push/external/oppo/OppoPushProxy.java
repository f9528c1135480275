/*
 * Connects the generic push interface to OppoPushManager. init(RegisterInfo) takes the app key and
 * secret from the passed info, or else from meta-data, and registers through the manager. It then
 * creates notification channels described by an OppoRegisterInfo found in the info's register-info
 * map. processMessage turns an Intent carrying bData and k extras into a NotifierInfo.
 */
package com.mpaas.push.external.oppo;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.pushsdk.RegisterInfo;
import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.util.PushUtil;
import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.IExternalPushProxy;

public final class OppoPushProxy implements IExternalPushProxy {
    @SuppressLint("StaticFieldLeak")
    private static OppoPushProxy mInstance;
    private Context mContext;


    private OppoPushProxy(Context context) {
        mContext = context;
    }

    public static OppoPushProxy getInstance(Context context) {
        // The first context passed is kept, and later ones are ignored.
        if (mInstance == null) {
            mInstance = new OppoPushProxy(context);
        }
        return mInstance;
    }

    @Override
    public final PushOsType getType() {
        return PushOsType.OPPO;
    }

    @Override
    public final void init(RegisterInfo registerInfo) {
        // 注册信息为空时从 meta-data 读取
        if (registerInfo == null) {
            init();
            return;
        }

        OppoRegisterInfo oppoRegisterInfo = null;
        if (registerInfo.getPushRegisterInfos() != null) {
            // Key 2 matches OppoRegisterInfo.getType(), so the entry stored under it is cast to
            // that class.
            oppoRegisterInfo = (OppoRegisterInfo) (registerInfo.getPushRegisterInfos()
                    .get(Integer.valueOf(2)));
        }

        String appKey = registerInfo.getOppo_appKey();
        String appSecret = registerInfo.getOppo_app_secret();

        // If either value is missing, both are replaced from meta-data, so a key is never paired
        // with a secret from another source.
        if (registerInfo.getOppo_appKey() == null
                || registerInfo.getOppo_app_secret() == null) {    //传入的key或secret为空时，从 meta-data 读取
            appKey = PushUtil.getMetaData(mContext, "com.oppo.push.app_key");
            appSecret = PushUtil.getMetaData(mContext, "com.oppo.push.app_secret");
        }

        OppoPushManager.getInstance(mContext).register(appKey, appSecret);

        // Channels are created after registration, and only when an OppoRegisterInfo was found.
        createChannels(oppoRegisterInfo);
    }

    private void createChannels(OppoRegisterInfo info) {
        if (info == null) {
            return;
        }
        if (!info.isNeedCreateOppoChannel()) {       //默认是false,只有设置了true，才为oppo创建通道
            return;
        }

        if (info.getChannels() == null) {
            return;
        }
        LogUtil.d("mOPPO:PushProxy", "channels size:" + info.getChannels().size());
        String channelId = "mpaas_oppo_channel";
        String channelName = "oppo渠道";
        String channelDescription = "mpaas_oppo渠道";
        // Id, name and description start from the defaults above and carry over between
        // iterations. An empty field reuses the previous channel's value: for example, a second
        // channel with no id reuses the first channel's id.
        for (OppoRegisterChannel channel : info.getChannels()) {
            if (!TextUtils.isEmpty(channel.getChannelId())) {
                channelId = channel.getChannelId();
            }
            if (!TextUtils.isEmpty(channel.getChannelName())) {
                channelName = channel.getChannelName();
            }
            if (!TextUtils.isEmpty(channel.getChannelDes())) {
                channelDescription = channel.getChannelDes();
            }
            // Every channel is created with default importance, whatever its other settings.
            NotificationChannel mChannel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription(channelDescription);
            NotificationManager mNotificationManager = mContext.getSystemService(NotificationManager.class);
            if(mNotificationManager != null){
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }

    }

    @Override
    public final NotifierInfo processMessage(Intent intent) {
        if (intent == null) {
            LogUtil.d("mOPPO:PushProxy", "intent null. Stop here.");
            return null;
        }
        String data = intent.getStringExtra("bData");
        String key = intent.getStringExtra("k");
        // Both extras are required, and an empty or missing value returns null rather than a
        // partial NotifierInfo.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key)) {
            LogUtil.d("mOPPO:PushProxy", "message does not have bData or k key. Stop here.");
            return null;
        }
        LogUtil.d("mOPPO:PushProxy", "parsed message " + key);
        NotifierInfo info = new NotifierInfo();
        info.setMsgKey(key);
        info.setMsgData(data);
        return info;
    }

    @Override
    public final void init() {
        // Used when init receives no RegisterInfo; both values come from meta-data.
        String appKey = PushUtil.getMetaData(mContext, "com.oppo.push.app_key");
        String appSecret = PushUtil.getMetaData(mContext, "com.oppo.push.app_secret");
        OppoPushManager.getInstance(mContext).register(appKey, appSecret);
    }
}
