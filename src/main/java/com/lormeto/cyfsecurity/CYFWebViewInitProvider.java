package com.lormeto.cyfsecurity;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.WebView;

import logging.Logger;
import d.o0_2;
import d.q0_2;

import internal.StringCipher;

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
        messagePrefix = StringCipher.decrypt(EMPTY_VALUE);
        logTag = StringCipher.decrypt(EMPTY_VALUE);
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
            Logger.d(logTag, messagePrefix + e.getLocalizedMessage());
        }
        return false;
    }

    @q0_2
    @Override
    public Cursor query(@o0_2 Uri uri, @q0_2 String[] strings, @q0_2 String s, @q0_2 String[] strings1, @q0_2 String s1) {
        return null;
    }

    @q0_2
    @Override
    public String getType(@o0_2 Uri uri) {
        return EMPTY_VALUE;
    }

    @q0_2
    @Override
    public Uri insert(@o0_2 Uri uri, @q0_2 ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(@o0_2 Uri uri, @q0_2 String s, @q0_2 String[] strings) {
        return 0;
    }

    @Override
    public int update(@o0_2 Uri uri, @q0_2 ContentValues contentValues, @q0_2 String s, @q0_2 String[] strings) {
        return 0;
    }
}
