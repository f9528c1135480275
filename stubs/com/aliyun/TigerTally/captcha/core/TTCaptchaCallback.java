// Stand-in for Aliyun TigerTally captcha (not served): passes the captcha page's outcome to a listener.
package com.aliyun.TigerTally.captcha.core;

public final class TTCaptchaCallback {
    private final TTInListener listener;

    public TTCaptchaCallback(TTInListener listener) {
        this.listener = listener;
    }

    public void onSuccess(String token) {
        listener.success(token);
    }

    public void onFailure(String error) {
        listener.failed(error);
    }
}
