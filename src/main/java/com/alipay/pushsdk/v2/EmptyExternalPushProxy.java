/*
 * No-op implementation of the external push proxy that the factory uses when no vendor creator
 * class can be loaded; init does nothing, and processMessage and getType both return null.
 */
package com.alipay.pushsdk.v2;

import android.content.Intent;

import com.alipay.pushsdk.RegisterInfo;
import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.data.PushOsType;

class EmptyExternalPushProxy implements IExternalPushProxy {

    public EmptyExternalPushProxy() {
    }

    @Override
    public void init(RegisterInfo registerInfo) {

    }

    @Override
    public void init() {

    }

    @Override
    public NotifierInfo processMessage(Intent intent) {
        return null;
    }

    @Override
    public PushOsType getType() {
        return null;
    }
}
