/*
 * Launches push-related intents and reads app manifest details. openUrl opens a message's URL with
 * ACTION_VIEW, after dealWithHUAWEIUrl may rewrite it on the HUAWEI platform; startPushMsgService
 * hands a received message to the app's own MESSAGE_RECEIVED service through OreoServiceUnlimited.
 * getMetaData and isDebug read ApplicationInfo from the PackageManager and return null or false
 * when it is unavailable.
 */
package com.alipay.pushsdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.pushsdk.content.OreoServiceUnlimited;
import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.thirdparty.ThirdPartyUtil;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUtil {

    private static final String HW_URL_INDEX = "hw_index";
    private static final String HW_URL_PARAM = "hw_url";

    /**
     * modify url if huawei.
     */
    private static String dealWithHUAWEIUrl(Context context, MPPushMsg msg)
            throws JSONException {

        if(ThirdPartyUtil.getPlatform(context) != PushOsType.HUAWEI) {
            return msg.getUrl();
        }

        String url = msg.getUrl();

        String params = msg.getParams();

        if(!TextUtils.isEmpty(params)) {

            JSONObject op = new JSONObject(params);

            int hw_url = op.optInt(HW_URL_PARAM);

            if(hw_url == 1) {

                int index = op.optInt(HW_URL_INDEX);

                StringBuilder builder = new StringBuilder(url);

                builder.insert(index, "#");

                return builder.toString();
            }
        }

        return url;
    }

    /**
     * Returns null when the package is not found, there is no meta-data, or the key is absent.
     * Strings come back as-is and integers as decimal text, e.g. 123 gives "123"; other types go
     * through Bundle.getString, which returns null for non-String values.
     */
    public static String getMetaData(Context context, String metaDataName) {
        ApplicationInfo appInfo;
        try {
            appInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

        if(appInfo.metaData == null){
            return null;
        }

        Object value = appInfo.metaData.get(metaDataName);
        if(value == null){
            return null;
        } else if(value instanceof String){
            return (String) value;
        } else if(value instanceof Integer){
            return Integer.toString((Integer) value);
        } else {
            return appInfo.metaData.getString(metaDataName);
        }
    }

    /**
     * True only when the FLAG_DEBUGGABLE bit is set; any exception reading ApplicationInfo yields
     * false.
     */
    public static boolean isDebug(Context context){
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * All failures are logged and swallowed; JSON errors from the HUAWEI rewrite are reported
     * separately from URI or activity-start failures.
     */
    public static void openUrl(Context context, MPPushMsg msg){

        try {
            Uri uri = Uri.parse(dealWithHUAWEIUrl(context, msg));

            Intent openIntent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required to start an activity from a non-Activity context such as a
            // service or receiver.
            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            openIntent.setData(uri);
            // Deep-link messages additionally carry the raw params under "data" and the whole
            // message under "mp_push_msg"; every message gets "push_msgdata" and "push_msgkey".
            if (msg.isActionDeepLink()) {
                openIntent.putExtra("data", msg.getParams());
                openIntent.putExtra("mp_push_msg", msg);
            }

            openIntent.putExtra("push_msgdata", msg);
            openIntent.putExtra("push_msgkey", msg.getId());

            context.startActivity(openIntent);
        } catch (Exception e) {
            if(e instanceof JSONException){
                LogUtil.e("deal huawei url json failed");
            }else{
                LogUtil.e("unable start activity due to wrong format uri", e);
            }
        }
    }

    /**
     * Convenience overload that always reports arrival.
     */
    public static void startPushMsgService(Context context, NotifierInfo info, boolean tagClicked){
        startPushMsgService(context, info, tagClicked, true);
    }

    /**
     * A null context is logged and skipped. Setting both the package and the app's package as
     * category confines the intent to this app's own service.
     */
    public static void startPushMsgService(Context context, NotifierInfo info, boolean tagClicked, boolean reportArrived){
        if (context == null) {
            LogUtil.e("context is null, startAliPushServiceReceived skipped.");
            return;
        }

        String packageName = context.getPackageName();
        Intent intentService = new Intent();
        intentService.setAction(packageName + ".push.action.MESSAGE_RECEIVED");
        intentService.setPackage(packageName);
        intentService.addCategory(packageName);
        intentService.putExtra("push_msgkey", info.getMsgKey());
        intentService.putExtra("push_msgdata", info.getMsgData());
        intentService.putExtra("push_tag_clicked", tagClicked);
        intentService.putExtra("push_report_arrived", reportArrived);
        OreoServiceUnlimited.startService(context, intentService);
    }
}
