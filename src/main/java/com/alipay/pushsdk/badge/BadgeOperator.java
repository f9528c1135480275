/*
 * Sets the app icon badge count on Huawei and Honor launchers by calling each launcher's badge
 * content provider with the package, entry activity class and count. A single lazily created
 * instance keeps a per-platform support flag. Each platform starts as supported and is switched
 * off for the life of the process after its first failed call, so later calls skip it. Platforms
 * other than Huawei and Honor are left untouched.
 */
package com.alipay.pushsdk.badge;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.thirdparty.ThirdPartyUtil;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 角标操作类
 */
public class BadgeOperator {

    private static final String TAG = LogUtil.makeLogTag(BadgeOperator.class);

    /** 支持角标的平台，保存是否支持角标能力，默认支持 */
    private final Map<PushOsType, Boolean> osBadgeSupported = new HashMap<>(2);

    /**
     * Seeds both keys so the unboxing get calls in the setters never see null.
     */
    private BadgeOperator() {
        osBadgeSupported.put(PushOsType.HUAWEI, true);
        osBadgeSupported.put(PushOsType.HONOR, true);
    }

    /**
     * Class initialization of Holder creates the instance once, on the first getInstance call.
     */
    public static class Holder {
        private static final BadgeOperator INSTANCE = new BadgeOperator();

        private Holder() {
        }
    }

    public static BadgeOperator getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 设置角标
     * 
     * @param context
     * @param badgeNumber 负数时跳过
     * @param activityClazz 入口activity类名（全限定名）
     */
    public void setBadgeNumber(Context context, int badgeNumber, String activityClazz) {
        // Zero passes this check, which is how MPPushMsgService resets the badge after a click.
        // Only negative counts, a null context or an empty class name are rejected.
        if (context == null || TextUtils.isEmpty(activityClazz) || badgeNumber < 0) {
            LogUtil.e(TAG, "setBadgeNumber skipped, context: " + context
                    + ", number: " + badgeNumber + ", activityClazz: " + activityClazz);
            return;
        }
        // The detected platform selects which launcher provider is called.
        PushOsType channel = ThirdPartyUtil.getPlatform(context);
        if (channel == PushOsType.HUAWEI) {
            setHuaweiBadgeNumber(context, badgeNumber, activityClazz);
        } else if (channel == PushOsType.HONOR) {
            setHonorBadgeNumber(context, badgeNumber, activityClazz);
        }
    }

    private void setHuaweiBadgeNumber(Context context, int number, String activityClazz) {
        if (!osBadgeSupported.get(PushOsType.HUAWEI)) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("package", context.getPackageName());
            bundle.putString("class", activityClazz);
            bundle.putInt("badgenumber", number);
            ContentResolver resolver = context.getContentResolver();
            // Invokes the provider method change_badge, passing the package, class and badgenumber
            // keys in the bundle.
            resolver.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, bundle);
        } catch (Exception e) {
            LogUtil.e(TAG, "current huawei phone doesn't support badge: ", e);
            // Any exception marks Huawei as unsupported, so a single failure disables further
            // attempts until the process restarts.
            osBadgeSupported.put(PushOsType.HUAWEI, false);
        }
    }

    /**
     * Mirrors the Huawei path, using the Honor launcher authority and the Honor support flag.
     */
    private void setHonorBadgeNumber(Context context, int number, String activityClazz) {
        if (!osBadgeSupported.get(PushOsType.HONOR)) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("package", context.getPackageName());
            bundle.putString("class", activityClazz);
            bundle.putInt("badgenumber", number);
            ContentResolver resolver = context.getContentResolver();
            resolver.call(Uri.parse("content://com.hihonor.android.launcher.settings/badge/"),
                    "change_badge", null, bundle);
        } catch (Exception e) {
            LogUtil.e(TAG, "current honor phone doesn't support badge: ", e);
            osBadgeSupported.put(PushOsType.HONOR, false);
        }
    }

}
