/*
 * Runnable that delivers a registration result to the holder's callback, using the holder's
 * context.
 */
package unnamed;

import android.text.TextUtils;

public final class RegistrationTask implements Runnable {
    public final RegistrationHolder holder;
    public final BindInfo bindInfo;
    public final String regId;

    public RegistrationTask(RegistrationHolder registrationHolder, String regId, BindInfo bindInfo) {
        this.holder = registrationHolder;
        this.regId = regId;
        this.bindInfo = bindInfo;
    }

    @Override
    public final void run() {
        // A null or empty regId skips this call, but onBind still runs; when both fire,
        // onReceiveRegId comes first.
        if (!TextUtils.isEmpty(this.regId)) {
            RegistrationHolder registrationHolder = this.holder;
            registrationHolder.callback.onReceiveRegId(registrationHolder.context, this.regId);
        }
        RegistrationHolder registrationHolder2 = this.holder;
        // bindInfo is dereferenced unconditionally, so it must be non-null.
        registrationHolder2.callback.onBind(registrationHolder2.context, this.bindInfo.code, this.bindInfo.message);
    }
}
