// Stand-in for the mPaaS push SDK (not served): remembers the keys of messages already shown, so a
// message that arrives twice is shown once.
package com.alipay.pushsdk.data;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.HashSet;
import java.util.Set;

public class PerMsgRecord {
    private final SharedPreferences prefs;

    public PerMsgRecord(Context context) {
        prefs = context.getSharedPreferences("mpush_msg_records", Context.MODE_PRIVATE);
    }

    /** Keys recorded by earlier releases (read only). */
    public boolean isContainMsg(NotifierInfo info) {
        return prefs.getStringSet("records", new HashSet<>()).contains(info.getMsgKey());
    }

    public boolean isContainMsg2(NotifierInfo info) {
        return prefs.getStringSet("records2", new HashSet<>()).contains(info.getMsgKey());
    }

    public synchronized void saveMsgRecord2(NotifierInfo info) {
        Set<String> keys = new HashSet<>(prefs.getStringSet("records2", new HashSet<>()));
        keys.add(info.getMsgKey());
        prefs.edit().putStringSet("records2", keys).apply();
    }
}
