// Stand-in for the mPaaS push SDK (not served): the connection to the push server. No push server
// stands behind this stand-in: a connection never opens and nothing can be sent on it.
package com.alipay.pushsdk.push.connection;

import com.alipay.pushsdk.push.packet.Packet;

public class PushConnection {
    public final ConnectionConfiguration config;

    public PushConnection(ConnectionConfiguration config) {
        this.config = config;
    }

    public boolean isConnected() {
        return false;
    }

    public void disconnect() {
    }

    public void sendPacket(Packet packet) throws PushException {
        throw new PushException("not connected to " + config.host + ":" + config.port);
    }
}
