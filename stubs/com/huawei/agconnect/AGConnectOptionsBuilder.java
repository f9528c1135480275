// Stand-in for Huawei AppGallery Connect (not served): the client id and secret to initialise with.
package com.huawei.agconnect;

public final class AGConnectOptionsBuilder {
    String clientId;
    String clientSecret;

    public AGConnectOptionsBuilder setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public AGConnectOptionsBuilder setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
        return this;
    }
}
