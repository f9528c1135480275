package unnamed;

import android.content.Context;

import cn.syvizo.android.hhonors.core.R;

/**
 * What the first-time phone validation screen shows: the resend countdown and whether it may be
 * submitted.
 */
public final class PhoneValidationBindings {
    /** Length of an SMS verification code. */
    private static final int CODE_LENGTH = 6;

    private PhoneValidationBindings() {
    }

    public static String formatCountdown(Context context, int seconds) {
        return context.getString(R.string.enrollment_get_captcha_countdown, String.valueOf(seconds));
    }

    public static boolean canSubmit(String phoneNumber, String code) {
        return phoneNumber != null && !phoneNumber.isEmpty() && code != null && code.length() == CODE_LENGTH;
    }
}
