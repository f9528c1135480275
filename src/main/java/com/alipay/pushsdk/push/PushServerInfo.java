/*
 * Chooses which push gateway to connect to and tracks failed attempts, keeping all state in
 * PushPreferences. The state is a comma-separated CONNECT_SERVER_LIST, the current server in
 * CONNECT_SERVER_INFO and its failure count, stored as a string, in CONNECT_SERVER_CNT.
 * getServerInfo starts at list index 0. Once incFailedCnt has pushed the count to
 * MAX_SERVER_TRY_CONN, it moves to the next entry, falling back to a host:port default from
 * manifest meta-data. setCfgServerList replaces the list and clears the current choice, so
 * selection restarts.
 */
package com.alipay.pushsdk.push;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.pushsdk.util.PushPreferences;
import com.alipay.pushsdk.util.PushUtil;
import com.alipay.pushsdk.util.log.LogUtil;

import unnamed.TextJoiner;

/**
 * 连接服务器信息
 * 
 */
public class PushServerInfo {

    /**
     * TAG
     */
    private static final String LOGTAG = LogUtil.makeLogTag(PushServerInfo.class);

    /**
     * 同一服务器尝试连接次数
     */
    public static final int MAX_SERVER_TRY_CONN = 3;

    /**
     * 服务器间分隔符
     */
    private static String SERVER_LIST_SEPERATER = ",";

    /**
     * Context保存
     */
    private Context mContext = null;

    public PushServerInfo(Context context) {
        this.mContext = context;
    }

    /**
     * Clears the current server and zeroes its count, so the next getServerInfo call picks index 0
     * of the list again.
     */
    private void cleanTryServer() {
        PushPreferences prefs = PushPreferences.getInstance(mContext);
        prefs.putString("CONNECT_SERVER_INFO", "");
        prefs.putString("CONNECT_SERVER_CNT", "0");
    }

    /**
     * 返回默认服务器
     */
    private String getDefaultServer() {
        // 默认服务器地址
        String defaultGw = PushUtil.getMetaData(mContext, "rome.push.gw");
        // 默认服务器端口
        String defaultPort = PushUtil.getMetaData(mContext, "rome.push.port");
        // 默认服务器
        String target = TextJoiner.join(defaultGw, ":", defaultPort);
        // The result is the rome.push.gw and rome.push.port meta-data joined with a colon; for
        // example, gateway g and port 443 give g:443.
        LogUtil.d("getDefaultServer is:" + target);
        return target;
    }

    /**
     * Returns the first case-insensitive match position of server in the stored list, or -1 when
     * server is null or empty, the list is missing or empty, or nothing matches. For example,
     * server b in list a,B,c gives 1.
     */
    private int getIndexByServer(String server) {
        int curIndex = -1;
        if (server == null || server.length() == 0) {
            return curIndex;
        }
        PushPreferences prefs = PushPreferences.getInstance(this.mContext);
        String serverList = prefs.getString("CONNECT_SERVER_LIST");
        LogUtil.d(LOGTAG, "getIndexByServer serverList=" + serverList);
        if (serverList != null && serverList.length() > 0) {
            String[] strArray = serverList.split(SERVER_LIST_SEPERATER);
            LogUtil.d(LOGTAG, "getIndexByServer serverList.len=" + strArray.length);
            for (int i = 0; i < strArray.length; i++) {
                if (server.equalsIgnoreCase(strArray[i])) {
                    curIndex = i;
                    break;
                }
            }
        }
        LogUtil.d(LOGTAG, "getIndexByServer " + "server" + "=" + server + ", " + "index" + "=" + curIndex);
        return curIndex;
    }

    /**
     * Returns the list entry at index. A missing or empty list yields an empty string.
     */
    private String getServerByIndex(int index) {
        PushPreferences prefs = PushPreferences.getInstance(this.mContext);
        String serverList = prefs.getString("CONNECT_SERVER_LIST");
        String target = "";
        if (serverList != null) {
            int serverLen = serverList.length();
            LogUtil.d(LOGTAG, "getServerByIndex " + "serverLen" + "=" + serverLen + ", " + "serverList" + "="
                    + serverList);
            if (serverLen > 0) {
                String[] strArray = serverList.split(SERVER_LIST_SEPERATER);
                // This is where rotation ends: an index past the last entry, such as 3 in a
                // three-entry list, returns the default server.
                if (index < strArray.length) {
                    target = strArray[index];
                } else {
                    target = this.getDefaultServer();
                }
            }

        } else {
            LogUtil.d(LOGTAG, "getServerByIndex serverList is null.");
        }
        LogUtil.d(LOGTAG, "getServerByIndex " + "index" + "=" + index + ", " + "server" + "=" + target);
        return target;
    }

    /**
     * 获取当前服务器连接已经失败的次数
     * 
     * @param currentServer
     * @return
     */
    public int getFailedCnt(String currentServer) {
        int count = 0;
        PushPreferences prefs = PushPreferences.getInstance(this.mContext);
        String curServer = prefs.getString("CONNECT_SERVER_INFO");
        LogUtil.d(LOGTAG, "getFailedCnt " + "curServer" + "=" + curServer + ", " + "server" + "=" + currentServer);
        // Only the stored current server has a count; any other server gets 0. A missing or empty
        // stored count is rewritten as 0 through resetFailedCnt, and 0 is returned.
        if (curServer != null && curServer.equalsIgnoreCase(currentServer)) {
            String countStr = prefs.getString("CONNECT_SERVER_CNT");
            if (countStr == null || countStr.length() <= 0) {
                resetFailedCnt(currentServer);
            } else {
                count = Integer.valueOf(countStr);
            }
        }
        LogUtil.d(LOGTAG, "getFailedCnt count=" + count);
        return count;
    }

    /**
     * 获取目标连接服务器
     * 
     * @return
     */
    public String getServerInfo() {
        PushPreferences prefs = PushPreferences.getInstance(this.mContext);
        String curServer = prefs.getString("CONNECT_SERVER_INFO");
        LogUtil.d(LOGTAG, "getServerInfo " + "curServer" + "=" + curServer);
        // The current server is empty on first use and after setCfgServerList. The first list
        // entry is then stored with a zero count.
        if (curServer == null || curServer.length() == 0) {
            // 第一次从index=0开始获取
            int curIndex = 0;
            LogUtil.d(LOGTAG, "getServerInfo " + "index" + "=" + curIndex);
            curServer = this.getServerByIndex(curIndex);
            LogUtil.d(LOGTAG, "getServerInfo by index target=" + curServer);
            // This is empty only when no list is stored; then nothing is saved and the caller gets
            // an empty string.
            if (TextUtils.isEmpty(curServer)) {
                return "";
            }
            // 修改配置
            prefs.putString("CONNECT_SERVER_INFO", curServer);
            this.resetFailedCnt(curServer);
        }
        // 同一服务器是否连接失败超过3次
        int count = this.getFailedCnt(curServer);
        // Example with list a,b,c: the first call stores a with count 0. After three
        // incFailedCnt(a) calls, the count is 3, so the next call moves to b and resets the count.
        // After c fails three times, index 3 is past the end, so the default is chosen.
        if (count >= MAX_SERVER_TRY_CONN) {
            LogUtil.d(LOGTAG, "getServerInfo " + "count" + "(" + count + ") beyond MAX_SERVER_TRY_CONN!");

            // 获取下个连接服务器
            int curIndex = this.getIndexByServer(curServer);
            // -1 also covers the default server itself unless it appears in the list. Once on the
            // default, selection stays there, with a fresh count after every MAX_SERVER_TRY_CONN
            // failures.
            if (curIndex == -1) {
                LogUtil.d("getServerInfo curIndex = -1 use default");
                curServer = this.getDefaultServer();
            } else {
                String serverList = prefs.getString("CONNECT_SERVER_LIST");
                // 存在服务器列表
                if (serverList != null && serverList.length() > 0) {
                    curIndex++;
                    curServer = this.getServerByIndex(curIndex);
                }
                // 不存在服务器列表
                else {
                    // 直接获取默认服务器
                    curServer = this.getDefaultServer();
                }
            }
            // 修改配置
            prefs.putString("CONNECT_SERVER_INFO", curServer);
            this.resetFailedCnt(curServer);
        }

        LogUtil.d(LOGTAG, "getServerInfo target=" + curServer);
        return curServer;
    }

    /**
     * 增加当前连接失败次数
     * 
     * @param lastUsedServer
     */
    public void incFailedCnt(String lastUsedServer) {
        PushPreferences prefs = PushPreferences.getInstance(this.mContext);
        String curServer = prefs.getString("CONNECT_SERVER_INFO");
        String countStr = prefs.getString("CONNECT_SERVER_CNT");
        LogUtil.d(LOGTAG, "incFailedCnt " + "usedServer" + "=" + lastUsedServer + ", " + "curServer" + "="
                + curServer + ", " + "serverCnt" + "=" + countStr);
        // A failure reported for a server other than the stored current one is ignored, so reports
        // about an earlier server do not count against a newer one. When nothing is stored as
        // current, the count still increments.
        if (curServer != null && !curServer.equalsIgnoreCase(lastUsedServer)) {
            LogUtil.d(LOGTAG, "incFailedCnt diff server!");
            return;
        }
        // With no stored count, the first failure stores 1; otherwise a stored n becomes n+1. For
        // example, 2 becomes 3, which reaches MAX_SERVER_TRY_CONN.
        int count = 1;
        if (countStr != null && countStr.length() > 0) {
            count = Integer.valueOf(countStr).intValue();
            count++;
        }
        LogUtil.d(LOGTAG, "incFailedCnt count=" + count);
        prefs.putString("CONNECT_SERVER_CNT", String.valueOf(count));
    }

    /**
     * 传入的服务器是否默认服务器
     * 
     * @param server
     * @return
     */
    public boolean isDefaultServer(String server) {
        // Compares case-insensitively with the host:port default; a null server gives false.
        return this.getDefaultServer().equalsIgnoreCase(server);
    }

    /**
     * 重置当前连接失败次数
     * 
     * @param newServer
     */
    public void resetFailedCnt(String newServer) {
        // Also makes newServer current when a different server is stored, and the count is zeroed
        // in every case. When nothing is stored yet, newServer is not saved.
        PushPreferences prefs = PushPreferences.getInstance(this.mContext);
        String curServer = prefs.getString("CONNECT_SERVER_INFO");
        // 服务器不同
        if (curServer != null && !curServer.equalsIgnoreCase(newServer)) {
            LogUtil.d(LOGTAG, "resetFailedCnt " + "curServer" + "=" + curServer + ", " + "server" + "=" + newServer);
            prefs.putString("CONNECT_SERVER_INFO", newServer);
        }
        LogUtil.d(LOGTAG, "resetFailedCnt count will be reset");
        prefs.putString("CONNECT_SERVER_CNT", "0");
    }

    public void setCfgServerList(String serverList) {
        // A null or empty list is ignored and the existing one is kept. A new list also clears the
        // current server and count, restarting selection at its first entry.
        if (serverList != null && serverList.length() > 0) {
            PushPreferences prefs = PushPreferences.getInstance(this.mContext);
            prefs.putString("CONNECT_SERVER_LIST", serverList);
            cleanTryServer();
        }
    }

    /**
     * 连接下个服务器，初始化累计次数
     */
    public void toNextServer() {
        // Unlike getServerInfo, this advances at once without waiting for failures. It does
        // nothing when no server is available or the current one is the default.
        String curServer = getServerInfo();
        // 默认服务器，不切换
        if (curServer.length() == 0 || isDefaultServer(curServer)) {
            LogUtil.d(LOGTAG, "toNextServer return directly.");
            return;
        }
        // 获取下个连接服务器
        int index = getIndexByServer(curServer);
        index++;
        String nextServer = getServerByIndex(index);
        LogUtil.d(LOGTAG, "toNextServer nextServer=" + nextServer);

        this.resetFailedCnt(nextServer);
    }
}
