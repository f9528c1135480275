// Stand-in for the mPaaS push SDK (not served): where and how to open the push connection.
package com.alipay.pushsdk.push.connection;

import com.alipay.pushsdk.push.connection.proxy.ProxyInfo;

public class ConnectionConfiguration {
    public enum SecurityMode { disabled, enabled, required }

    public final String host;
    public final int port;
    public final ProxyInfo proxy;
    private SecurityMode securityMode = SecurityMode.enabled;
    private boolean saslAuthenticationEnabled = true;
    private boolean compressionEnabled;

    public ConnectionConfiguration(String host, int port, ProxyInfo proxy) {
        this.host = host;
        this.port = port;
        this.proxy = proxy;
    }

    public SecurityMode getSecurityMode() { return securityMode; }
    public void setSecurityMode(SecurityMode mode) { securityMode = mode; }
    public boolean isSASLAuthenticationEnabled() { return saslAuthenticationEnabled; }
    public void setSASLAuthenticationEnabled(boolean enabled) { saslAuthenticationEnabled = enabled; }
    public boolean isCompressionEnabled() { return compressionEnabled; }
    public void setCompressionEnabled(boolean enabled) { compressionEnabled = enabled; }
}
