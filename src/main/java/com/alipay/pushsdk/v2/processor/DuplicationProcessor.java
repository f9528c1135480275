/*
 * Drops messages whose key was already seen and forwards the rest, remembering keys in a
 * RecordCache backed by a file in the app's files directory. Since that cache keeps only the 100
 * most recent keys, an older key can pass again.
 */
package com.alipay.pushsdk.v2.processor;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.Message;
import com.alipay.pushsdk.v2.data.RecordCache;

import java.io.File;

public class DuplicationProcessor extends AbsMessageProcessor {

    private final RecordCache mCache;
    private static final String TAG = "mpush.DuplicationProcessor";
    private static final String CACHE_NAME = "mpush_msg_record";

    public DuplicationProcessor(Context context) {
        final String filePath = context.getFilesDir().getAbsolutePath() + File.pathSeparator + CACHE_NAME;
        mCache = new RecordCache(filePath);
    }

    @Override
    public void process(Message message) {
        final String key = message.getKey();
        // A null or empty key stops the message here without forwarding it.
        if (TextUtils.isEmpty(key)) {
            LogUtil.w(TAG, "message's key cannot be empty.");
            return;
        }
        if (mCache.has(key)) {
            LogUtil.d(TAG, "message with " + key + " already exists.");
            return;
        }
        // The key is recorded before forwarding, so a repeat is dropped even if later processors
        // fail.
        mCache.put(key);
        callNext(message);
    }
}
