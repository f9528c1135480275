/*
 * Wraps MiPushClient registration behind the IExternalPushProxy interface as a process-wide
 * singleton. init(RegisterInfo) uses the app id and key passed in when both are present; otherwise
 * init() reads them via PushUtil.getMetaData. processMessage delegates Intent parsing to
 * MiMessageAdapter and logs the result.
 */
package com.mpaas.push.external.mi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.alipay.pushsdk.RegisterInfo;
import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.util.PushUtil;
import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.IExternalPushProxy;
import com.xiaomi.mipush.sdk.MiPushClient;

import unnamed.ErrorUtils;

public final class MiPushProxy implements IExternalPushProxy {
	@SuppressLint("StaticFieldLeak")
	private static MiPushProxy 		mInstance;
	private Context mContext;

	private MiPushProxy(Context context) {
		mContext = context;
	}

	public static MiPushProxy getInstance (Context context) {
		if (context == null) {
			ErrorUtils.reportError("context cannot be null.");
			return null;
		}
		// The first non-null context is kept, and contexts passed on later calls are ignored.
		if (mInstance == null) {
			mInstance = new MiPushProxy(context);
		}
		return mInstance;
	}


	@Override
	public PushOsType getType() {
		return PushOsType.XIAOMI;
	}

	@Override
	public void init(RegisterInfo mRegisterInfo) {
		if(mRegisterInfo != null && mRegisterInfo.getXiaomi_appId() != null && mRegisterInfo.getXiaomi_appKey() != null){
			// Values are trimmed so that whitespace around configured values does not reach
			// registration.
			String appId = mRegisterInfo.getXiaomi_appId().trim();
			String appKey = mRegisterInfo.getXiaomi_appKey().trim();
			MiPushClient.registerPush(mContext,appId,appKey);
			LogUtil.d("mMi:MiPushProxy", "xiaomi register new");
		}else{
			// If the info or either of its two values is missing, both values come from meta-data
			// instead.
			init();
			LogUtil.d("mMi:MiPushProxy", "xiaomi register old");
		}

	}

	@Override
	public NotifierInfo processMessage(Intent intent) {
		NotifierInfo notifierInfo = MiMessageAdapter.getNotifierInfo(intent);
		if(notifierInfo == null){
			return null;
		}
		LogUtil.d("mMi:MiPushProxy", "processMessage " + notifierInfo.toString());
		return notifierInfo;
	}

	@Override
	public void init() {
		try {
			String appId = PushUtil.getMetaData(mContext, "xiaomi_appid");
			String appKey = PushUtil.getMetaData(mContext, "xiaomi_appkey");
			appId = appId.trim();
			appKey = appKey.trim();
			MiPushClient.registerPush(mContext, appId, appKey);
		} catch (Exception ex) {
			LogUtil.d("mMi:MiPushProxy", "Exception init: " + ex);
		}
	}
}
