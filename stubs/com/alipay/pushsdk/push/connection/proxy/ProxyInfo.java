// Stand-in for the mPaaS push SDK (not served): the proxy a push connection goes through (none here).
package com.alipay.pushsdk.push.connection.proxy;

public class ProxyInfo {
    public static ProxyInfo forNoProxy() {
        return new ProxyInfo();
    }
}
