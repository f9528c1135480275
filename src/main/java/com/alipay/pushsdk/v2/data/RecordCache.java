/*
 * Keeps a bounded set of string keys (at most the 100 most recently used) in an LruCache that
 * mirrors a text file with one key per line. The constructor fills the cache from the file,
 * creating an empty file if none exists. put adds a key and then rewrites the whole file from the
 * cache, while has only reads the cache.
 */
package com.alipay.pushsdk.v2.data;

import android.util.LruCache;

import com.alipay.pushsdk.util.log.LogUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class RecordCache {

    private final String mFilePath;
    private static final int MAX_SIZE = 100;
    private final LruCache<String, String> mCache = new LruCache<>(MAX_SIZE);
    private static final String TAG = "mpush.RecordCache";

    public RecordCache(String filePath) {
        mFilePath = filePath;
        loadIntoCache();
    }

    private void loadIntoCache() {
        final File recordFile = new File(mFilePath);
        try {
            // A true result means the file did not exist and is now empty, so there is nothing to
            // read.
            if (recordFile.createNewFile()) {
                LogUtil.d(TAG, "new empty file is created.");
                return;
            }
            final BufferedReader reader = new BufferedReader(new FileReader(recordFile));
            try {
                final long begin = System.currentTimeMillis();
                while (true) {
                    final String key = reader.readLine();
                    if (key == null) {
                        break;
                    }
                    // The key doubles as the value, so the cache acts as a set; if the file has
                    // more than 100 lines, only the last 100 read remain.
                    mCache.put(key, key);
                }
                LogUtil.d(TAG, "load into cache cost = " +
                        (System.currentTimeMillis() - begin) + ", size = " + mCache.size());
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            // Any error leaves the cache holding whatever lines were read before it.
            LogUtil.d(TAG, "error occurred when loading into cache. e = " + e);
        }
    }

    private void writeBack() {
        try {
            // FileWriter without append truncates the file, so each write-back replaces the old
            // contents.
            final BufferedWriter writer = new BufferedWriter(new FileWriter(mFilePath));
            final long beg = System.currentTimeMillis();
            try {
                // The snapshot lists entries from least to most recently used, so reloading them
                // in file order restores the same eviction order.
                for (final String key : mCache.snapshot().keySet()) {
                    writer.write(key);
                    writer.newLine();
                }
                writer.flush();
            } finally {
                writer.close();
            }
            LogUtil.d(TAG, "write back " + mCache.size() + " entries cost = " +
                    (System.currentTimeMillis() - beg));
        } catch (IOException e) {
            LogUtil.w(TAG, "write back failure " + e);
        }
    }

    public boolean has(String key) {
        // get also marks the key as recently used, so lookups keep it from being evicted.
        return mCache.get(key) != null;
    }

    /**
     * Synchronized so that two puts cannot rewrite the file at the same time.
     */
    public synchronized void put(String key) {
        mCache.put(key, key);
        writeBack();
    }
}
