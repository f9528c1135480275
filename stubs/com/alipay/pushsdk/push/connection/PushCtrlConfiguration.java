// Stand-in for the mPaaS push SDK (not served): the connection policy the push server sets (intervals,
// timeouts, when to stay connected) and when the connection last carried data.
package com.alipay.pushsdk.push.connection;

public final class PushCtrlConfiguration {
    private static final String VERSION = "1.0";
    private static volatile long lastConnectedTime;
    private static volatile int keepAliveInterval = 180;
    private static volatile int reconnectInterval = 30;
    private static volatile int packetReplyTimeout = 30;
    private static volatile boolean frontCtrlFlag = true;
    private static volatile boolean alwaysCtrlFlag = true;

    private PushCtrlConfiguration() {
    }

    public static String getVersion() { return VERSION; }
    public static long getLastConnectedTime() { return lastConnectedTime; }
    public static void setLastConnectedTime(long time) { lastConnectedTime = time; }
    public static int getKeepAliveInterval() { return keepAliveInterval; }
    public static void setKeepAliveInterval(int seconds) { keepAliveInterval = seconds; }
    public static int getReconnectInterval() { return reconnectInterval; }
    public static void setReconnectInterval(int seconds) { reconnectInterval = seconds; }
    public static int getPacketReplyTimeout() { return packetReplyTimeout; }
    public static void setPacketReplyTimeout(int seconds) { packetReplyTimeout = seconds; }
    public static boolean getFrontCtrlFlag() { return frontCtrlFlag; }
    public static void setFrontCtrlFlag(boolean flag) { frontCtrlFlag = flag; }
    public static boolean getAlwaysCtrlFlag() { return alwaysCtrlFlag; }
    public static void setAlwaysCtrlFlag(boolean flag) { alwaysCtrlFlag = flag; }
}
