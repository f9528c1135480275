package com.lormeto.cyfsecurity;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CYFWebViewInitProvider extends ContentProvider {

    public static String logTag;
    public static String messagePrefix;
    public static final String EMPTY_VALUE = "";

    static {
        initKeys(false);
    }

    public static void initKeys(boolean reInit) {
        if (reInit) {
            initKeys(false);
        }
        // The log texts were kept enciphered, and their cipher texts are not in the sources.
        messagePrefix = EMPTY_VALUE;
        logTag = EMPTY_VALUE;
    }

    @Override
    public boolean onCreate() {
        try {
            Context context = getContext();
            if (context != null) {
                String processName =
                        Application.getProcessName();
                String packageName = context.getPackageName();
                // WebView needs its own data directory in processes other than the main one
                if (!packageName.equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }

        } catch (Exception e) {
            Log.d(logTag, messagePrefix + e.getLocalizedMessage());
        }
        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] strings, @Nullable String s, @Nullable String[] strings1, @Nullable String s1) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return EMPTY_VALUE;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }
}
