/*
 * Stores and reads push connection settings (host, port, protocol version) and numeric policy
 * values in PushPreferences, builds the registration JSON that describes the app and device, and
 * turns incoming message arrays into notification broadcasts. processCfgData parses server JSON
 * into a ConfigData and hands it to saveCfgData, whose three keys getCfgData reads back;
 * saveCfgPolicy and getCfgPolicy pair the same way on a caller-chosen key, storing the long as
 * text. Messages flow from processMsgList through handlePushMsg to showMsgDetail, which drops
 * repeats seen by PerMsgRecord and broadcasts the rest through BroadcastRegistrar. The static
 * helpers query connectivity and need no instance.
 */
package com.alipay.pushsdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.alipay.pushsdk.data.ConfigData;
import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.data.PerMsgRecord;
import com.alipay.pushsdk.push.PushAppInfo;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.util.log.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BroadcastRegistrar;

public class DataHelper {

	private final static String LOGTAG = LogUtil.makeLogTag(DataHelper.class);

	private Context mContext;

	public DataHelper(Context context) {
		mContext = context;
	}

	/**
	 * Prefers the active network's extra info and falls back to its type name when that is null or
	 * contains "none"; any exception, such as a missing service or no active network, yields
	 * "wifi" instead.
	 */
	public static String getApnInUse(Context context) {
		String apnType = null;
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo info = cm.getActiveNetworkInfo();

			apnType = info.getExtraInfo();
			if (apnType == null || apnType.indexOf("none") != -1) {
				apnType = info.getTypeName();
			}

		} catch (Exception e) {
			LogUtil.e(e);
			apnType = "wifi";
		}

		// Substring replacement, so "internet" becomes "wifi", and quote marks are stripped, so a
		// quoted value like "\"office\"" becomes office.
		apnType = apnType.replace("internet", "wifi");
		apnType = apnType.replace("\"", "");

		return apnType;
	}

	/**
	 * Reaches the hidden getMobileDataEnabled through ConnectivityManager's private mService
	 * field; each listed reflective failure is logged and ends in false, so false means either
	 * disabled or unknown.
	 */
	public static boolean getMobileDataStatus(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			// Resolves the runtime class so getDeclaredField searches the concrete class that
			// declares mService, not only the declared type.
			Class<?> c = Class.forName(connectivityManager.getClass().getName());
			Field field = c.getDeclaredField("mService");
			field.setAccessible(true);

			Object iConnectivityManager = field.get(connectivityManager);
			// Same lookup for the service object's own runtime class, since getDeclaredMethod does
			// not search superclasses or interfaces.
			Class<?> _c = Class.forName(iConnectivityManager.getClass().getName());
			Method method = _c.getDeclaredMethod("getMobileDataEnabled");
			method.setAccessible(true);

			return (Boolean) method.invoke(iConnectivityManager);
		} catch (ClassNotFoundException e) {
			LogUtil.e(e);
		} catch (NoSuchFieldException e) {
			LogUtil.e(e);
		} catch (SecurityException e) {
			LogUtil.e(e);
		} catch (NoSuchMethodException e) {
			LogUtil.e(e);
		} catch (IllegalArgumentException e) {
			LogUtil.e(e);
		} catch (IllegalAccessException e) {
			LogUtil.e(e);
		} catch (InvocationTargetException e) {
			LogUtil.e(e);
		}

		return false;
	}

	public static void log(String msg) {
		LogUtil.d("DataHelper " + msg);
	}

	/**
	 * Starts from ConfigData's defaults and overrides a field only when its stored string is
	 * non-empty; a stored port or version that is not numeric throws NumberFormatException out of
	 * this method.
	 */
	public ConfigData getCfgData() {
		ConfigData mCfgData = new ConfigData();

		PushPreferences preferences = PushPreferences.getInstance(mContext);
		String host_s = preferences.getString("XMPP_HOST");
		if (host_s != null && host_s.length() > 0) {
			mCfgData.domain = host_s;
		}

		String prot_s = preferences.getString("XMPP_PORT");
		if (prot_s != null && prot_s.length() > 0) {
			// For example a stored "443" gives port 443.
			mCfgData.port = Integer.valueOf(prot_s);
		}
		String protoVersion_s = preferences.getString("PROTOCOL_VERSION");
		if (protoVersion_s != null && protoVersion_s.length() > 0) {
			mCfgData.protoVersion = Integer.valueOf(protoVersion_s);
		}

		LogUtil.d(LOGTAG, "domain:" + mCfgData.domain + ", port:"
				+ mCfgData.port + ", protoVersion:" + mCfgData.protoVersion);
		return mCfgData;
	}

	/**
	 * Returns 0 when the key is absent or empty, otherwise parses the stored text written by
	 * saveCfgPolicy; non-numeric text throws NumberFormatException.
	 */
	public long getCfgPolicy(String type) {
		PushPreferences preferences = PushPreferences.getInstance(mContext);
		String value_s = preferences.getString(type);
		long value = 0;
		if (value_s != null && value_s.length() > 0) {
			value = Long.parseLong(value_s);
		}

		return value;
	}

	/**
	 * All puts share one try, so an exception stops later keys from being added but the partly
	 * filled object is still returned.
	 */
	public JSONObject getRequestObj() {

		JSONObject jobject = new JSONObject();

		Log.e("suj", "getRequestObj:=====1 ");
		DeviceInfo deviceInfo = DeviceInfo.getInstance(mContext);
		Log.e("suj", "getRequestObj:=====2 ");
		try {
			PushAppInfo appinfo = new PushAppInfo(mContext);

			jobject.put("adToken", appinfo.getAppToken());
			jobject.put("appKey", appinfo.getAppKey());
			jobject.put("appId", appinfo.getAppId());
			jobject.put("packageName", deviceInfo.getPackageName());
			jobject.put("appVersion", deviceInfo.getProductVersion());
			jobject.put("clientId", deviceInfo.getClientID());
			jobject.put("osType", "ANDROID");

			jobject.put("osVersion", android.os.Build.VERSION.RELEASE);
			jobject.put("model", android.os.Build.MODEL);
			Log.e("suj", "getRequestObj:=====3 ");
			String manufacturer = "";
			try{
				// Read reflectively inside its own try so a failure leaves manufacturer as ""
				// without aborting the rest of the payload.
				Field f1  = android.os.Build.class.getDeclaredField("MANUFACTURER");
				f1.setAccessible(true);
				manufacturer = f1.get(android.os.Build.class).toString();
			}catch (Exception e){
				LogUtil.e(e);
			}
			jobject.put("manufacturer", manufacturer);
			Log.e("suj", "getRequestObj:=====4 ");
			// Uses NetworkHelper's APN lookup, not the getApnInUse defined above.
			jobject.put("connectType",
					NetworkHelper.getApnInUse(mContext));

			jobject.put("pushVersion", PushCtrlConfiguration.getVersion());

			log("getRequestObj() requestData=" + jobject.toString());
		}catch (Exception e) {
			LogUtil.e(e);
		}

		return jobject;
	}

	/**
	 * Copies only the "k" and "bData" fields; optString turns a missing key into an empty string
	 * rather than null.
	 */
	public NotifierInfo handlePushMsg(JSONObject jsonObj,  boolean pubFlag) {

		NotifierInfo _info = new NotifierInfo();

		String msgK = jsonObj.optString("k");
		_info.setMsgKey(msgK);
		log("handlePushMsg msgKey=" + msgK);
		String bData = jsonObj.optString("bData");
		log("handlePushMsg msgData=" + bData);
		_info.setMsgData(bData);

		return _info;
	}

	/**
	 * Null or empty input is ignored; otherwise missing fields fall back to opt defaults ("" for
	 * domain, 0 for port and version). ctrlTime is read only for the log line.
	 */
	public void processCfgData(String data, String pushType) {

		if ((data == null || data.length() <= 0)) {
			log("processCfgData() cfgData is null!");
			return;
		}

		try {
			JSONObject jsonobj = new JSONObject(data);
			ConfigData mCfgData = new ConfigData();
			mCfgData.domain = jsonobj.optString("domain");
			mCfgData.port = jsonobj.optInt("port");
			mCfgData.protoVersion = jsonobj.optInt("version");
			String ctrlTime = jsonobj.optString("ctrlTime", "true");
			log("processCfgData() domain=" + mCfgData.domain + ", port="
					+ mCfgData.port + ", protoVersion=" + mCfgData.protoVersion
					+ ", timeCtrl=" + ctrlTime);
			// Saved even when fields defaulted: with no "port" key, "0" is stored, and getCfgData
			// later yields port 0 because "0" is non-empty, while an empty domain leaves
			// getCfgData on its default host.
			saveCfgData(mCfgData);
		} catch (JSONException e) {
			LogUtil.e(e);
		}
	}

	/**
	 * Each array element goes to handlePushMsg and then to showMsgDetail with the action
	 * "<package>.push.action.SHOW_NOTIFICATION". A non-object element throws JSONException outside
	 * the loop, so later elements are skipped while earlier ones have already been broadcast.
	 */
	public void processMsgList(String data, boolean pubFlag) {

		if ((data == null || data.length() <= 0)) {
			log("processMsgList() msgData is null!");
			return;
		}

		try {
			JSONArray ja = new JSONArray(data);
			log("processMsgList() pubFlag:" + pubFlag + ", msgLen="
					+ ja.length());
			JSONObject jo = new JSONObject();
			for (int i = 0; i < ja.length(); i++) {
				jo = ja.getJSONObject(i);
				NotifierInfo _info = handlePushMsg(jo, pubFlag);
				showMsgDetail(_info, mContext.getPackageName()
						+ ".push.action.SHOW_NOTIFICATION");
			}
		} catch (JSONException e) {
			LogUtil.e(e);
		}
	}

	/**
	 * Port and version are stored as decimal text so getCfgData can parse them back with
	 * Integer.valueOf.
	 */
	public void saveCfgData(ConfigData cfgData) {
		PushPreferences preferences = PushPreferences.getInstance(mContext);
		preferences.putString("XMPP_HOST", cfgData.domain);
		preferences.putString("XMPP_PORT",
				String.valueOf(cfgData.port));
		preferences.putString("PROTOCOL_VERSION",
				String.valueOf(cfgData.protoVersion));
	}

	public void saveCfgPolicy(String type, long data) {
		PushPreferences preferences = PushPreferences.getInstance(mContext);
		preferences.putString(type, String.valueOf(data));
	}

	/**
	 * Broadcasts the message only when neither PerMsgRecord check finds it; the receiver gets the
	 * NotifierInfo as the parcelable extra "notifier_parcelable".
	 */
	public void showMsgDetail(NotifierInfo notifierInfo,  String action) {

		PerMsgRecord record = new PerMsgRecord(mContext);
		String msgK = notifierInfo.getMsgKey();

		log("process msg with k:" + msgK + " with action:" + action);

		// msg content check
		boolean isContain = record.isContainMsg(notifierInfo);
		boolean isContain2 = record.isContainMsg2(notifierInfo);
		log("msgK  " + msgK + " isContain result:" + isContain
				+ " isContain2 result:" + isContain2);
		if (isContain || isContain2) {
			// has pop notification
			return;
		}

		// Recorded before broadcasting so the same message arriving again is caught by the checks
		// above and not shown twice.
		record.saveMsgRecord2(notifierInfo);
		Intent intent = new Intent(action);

		Bundle bundle = new Bundle();
		bundle.putParcelable("notifier_parcelable", notifierInfo);

		intent.putExtras(bundle);

		BroadcastRegistrar.getInstance(mContext).sendBroadcast(intent);

		log("showMsgDetail() sendBroadcast! action:" + action + " msg " + msgK
				+ " will send to NotificationReceiver");
	}
}
