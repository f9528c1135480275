// Stand-in for the mPaaS logging SDK (not served): what the logs are kept for (the running application).
package com.alipay.mobile.common.logging.api;

import android.content.Context;
import com.alipay.mobile.common.netsdkextdepend.selfutil.EnvUtil;

public class LogContext {
    public Context getApplicationContext() {
        return EnvUtil.getContext();
    }
}
