// Stand-in for the mPaaS push SDK (not served): a vendor push channel.
package com.alipay.pushsdk.v2;

import android.content.Intent;
import com.alipay.pushsdk.RegisterInfo;
import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.data.PushOsType;

public interface IExternalPushProxy {
    void init(RegisterInfo registerInfo);

    void init();

    NotifierInfo processMessage(Intent intent);

    PushOsType getType();
}
