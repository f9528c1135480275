// Stand-in for Aliyun TigerTally's proxy handler (not served): hands the calls of the captcha library's
// callback interface to the captcha's typed callback.
package unnamed;

import com.aliyun.TigerTally.captcha.api.TTCaptcha;
import com.aliyun.TigerTally.captcha.core.TTCaptchaCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class CallbackInvocationHandler implements InvocationHandler {
    private final TTCaptchaCallback callback;

    public CallbackInvocationHandler(TTCaptchaCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return TTCaptcha.dispatchCallback(callback, proxy, method, args);
    }
}
