// Stand-in for the mPaaS push OPPO module (not served): one of OPPO's push client libraries.
package com.mpaas.push.external.oppo;

public interface OppoPushAdapter {
    boolean isSupported();

    void register(String appKey, String appSecret);

    void unregister();
}
