// The lock SDK's text for phone battery readings and bit masks, which its sources lack: the
// BatteryManager status, health and plug values as names, and a bit mask as binary digits.
package com.brivono.fs.trframework;

import android.os.BatteryManager;

import androidx.annotation.NonNull;

final class BinaryStringCodec {
    private BinaryStringCodec() {
    }

    @NonNull
    static String batteryStatusToString(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "Charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return "Discharging";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "Full";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "Not Charging";
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
                return "Unknown";
            default:
                return "Status " + status;
        }
    }

    @NonNull
    static String batteryHealthToString(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return "Good";
            case BatteryManager.BATTERY_HEALTH_COLD:
                return "Cold";
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return "Dead";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return "Overheat";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return "Over Voltage";
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                return "Unspecified Failure";
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                return "Unknown";
            default:
                return "Health " + health;
        }
    }

    @NonNull
    static String batteryPluggedToString(int plugged) {
        switch (plugged) {
            case 0:
                return "Unplugged";
            case BatteryManager.BATTERY_PLUGGED_AC:
                return "AC";
            case BatteryManager.BATTERY_PLUGGED_USB:
                return "USB";
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                return "Wireless";
            default:
                return "Plugged " + plugged;
        }
    }

    /** The mask as binary digits, most significant first, in groups of 8, e.g. 5 gives "00000101". */
    @NonNull
    static String formatBits(int bits) {
        String digits = Integer.toBinaryString(bits);
        int width = Math.max(8, (digits.length() + 7) / 8 * 8);
        StringBuilder result = new StringBuilder();
        for (int i = digits.length(); i < width; i++) {
            result.append('0');
        }
        result.append(digits);
        for (int i = width - 8; i > 0; i -= 8) {
            result.insert(i, ' ');
        }
        return result.toString();
    }
}
