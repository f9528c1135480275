/*
 * WebView ValueCallback that hands each received value, cast to String, to
 * CaptchaWebViewDialog.logJavaScriptError.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.aliyun.captcha.CaptchaWebViewDialog;

public final class CaptchaResultCallback implements ValueCallback {
    public CaptchaResultCallback() {}

    @Override
    public final void onReceiveValue(Object object) {
        // A non-String value fails the cast with ClassCastException.
        CaptchaWebViewDialog.logJavaScriptError((String) object);
    }

    public CaptchaResultCallback(int i) {}
}
