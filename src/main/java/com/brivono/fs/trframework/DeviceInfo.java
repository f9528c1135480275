/*
 * Static helpers that report app and device facts as short strings. getAppName, getAppVersion,
 * getBatteryStatus and getScreenSize catch any exception, log it and return "unknown".
 * getAndroidId, getDeviceModel and getOsVersion pass platform values through unchanged.
 * getBatteryStatus reads the last battery broadcast and turns its codes into words through
 * BinaryStringCodec.
 */
package com.brivono.fs.trframework;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;

import androidx.annotation.NonNull;

final class DeviceInfo
{
    public DeviceInfo() {
    }

    public static String getAppName(Context context)
    {
        String response = "unknown";

        try
        {
            // The package name stands in as the app name.
            response = context.getPackageName();
        }
        catch (Exception ex)
        {
            BleLogger.logWarning(DeviceInfo.class, "getAppName", ex);
        }

        return response;
    }

    public static String getAppVersion(Context context)
    {
        String response = "unknown";

        try
        {
            // Flags 0 request no extra package details. Only versionName is used, and it is
            // returned as is.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            response = packageInfo.versionName;
        }
        catch (Exception ex)
        {
            BleLogger.logWarning(DeviceInfo.class, "getAppVersion", ex);
        }

        return response;
    }

    @NonNull
    public static String getBatteryStatus(@NonNull Context context)
    {
        try
        {
            StringBuilder response = new StringBuilder();

            // Registering a null receiver registers nothing; it only returns the last sticky
            // ACTION_BATTERY_CHANGED intent, or null if there is none.
            Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (intent != null)
            {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // The percentage is level scaled to scale. For example, level 45 with scale 50
                // gives 90.0, printed as "90", and the full result reads "90, <status>, <health>,
                // <plugged>".
                float percent = (float)(100 * level) / (float)scale;
                response.append(String.format(Locale.US, "%.0f", percent));

                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                response.append(", ").append(BinaryStringCodec.batteryStatusToString(status));

                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
                response.append(", ").append(BinaryStringCodec.batteryHealthToString(health));

                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                response.append(", ").append(BinaryStringCodec.batteryPluggedToString(plugged));
            }
            else
            {
                // With no sticky battery intent the result is the text "null", not "unknown".
                response.append("null");
            }

            return response.toString();
        }
        catch (Exception ex)
        {
            BleLogger.logError(DeviceInfo.class, "getBatteryStatus", "", ex);
        }

        return "unknown";
    }

    public static String getAndroidId(Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceModel()
    {
        return Build.MODEL;
    }

    public static String getOsVersion()
    {
        return String.valueOf(Build.VERSION.RELEASE);
    }

    public static String getScreenSize(Context context)
    {
        String response = "unknown";

        try
        {
            // The result is printed as width x height in pixels of the default display, for
            // example "1080x1920".
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int screenWidth = size.x;
            int screenHeight = size.y;
            response = String.format(Locale.US, "%dx%d", screenWidth, screenHeight);
        }
        catch (Exception ex)
        {
            BleLogger.logWarning(DeviceInfo.class, "getScreenSize", ex);
        }

        return response;
    }
}
