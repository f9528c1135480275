// Stand-in for the mPaaS network SDK's signing API (not served): what to sign and how. Sign types:
// 0 MD5, 1 HMAC-SHA1, 2 Atlas, 3 HMAC-SHA256, 4 SHA-256, 5 SM3, 10 the app's own signer.
package com.alipay.mobile.common.netsdkextdependapi.security;

public class SignRequest {
    public String appkey;
    public String appSec;
    public String content;
    public String authCode;
    public String bsAuthCode;
    public int signType;

    public boolean isSignTypeMD5() { return signType == 0; }
    public boolean isSignTypeHmacSha1() { return signType == 1; }
    public boolean isSignTypeAtlas() { return signType == 2; }
    public boolean isSignTypeHMACSHA256() { return signType == 3; }
    public boolean isSignTypeSHA256() { return signType == 4; }
    public boolean isSignTypeSM3() { return signType == 5; }
    public boolean isSignTypeCustom() { return signType == 10; }
}
