// Stand-in for Aliyun TigerTally captcha (not served): the error codes reported to a captcha's listener.
package com.aliyun.TigerTally.captcha.core;

public final class TTCaptchaError {
    public static final String TTERROR_NETWORK = "TTERROR_NETWORK";
    public static final String TTERROR_CPTLOAD = "TTERROR_CPTLOAD";
    public static final String TTERROR_CPTCALL = "TTERROR_CPTCALL";
    public static final String TTERROR_CPTDATA = "TTERROR_CPTDATA";
    public static final String TTERROR_CPTDISMISS = "TTERROR_CPTDISMISS";

    private TTCaptchaError() {
    }
}
