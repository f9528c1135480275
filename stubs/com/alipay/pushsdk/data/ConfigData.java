// Stand-in for the mPaaS push SDK (not served): the push server address and protocol version.
package com.alipay.pushsdk.data;

public class ConfigData {
    public String domain = "";
    public int port;
    public int protoVersion;
}
