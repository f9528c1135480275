package com.lormeto.cyfsecurity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import internal.StringCipher;

public class CYFWebViewBroadCastReceiver extends BroadcastReceiver {

    public static String reloadExtra;
    public static String clearCacheExtra;
    public static String enabledExtra;
    public static String messageExtra;
    public static String urlsExtra;
    public static String levelExtra;

    static {
        initKeys(false);
    }

    public static void initKeys(boolean reInit) {
        if (reInit) {
            initKeys(false);
        }
        levelExtra = StringCipher.decrypt("");
        urlsExtra = StringCipher.decrypt("");
        messageExtra = StringCipher.decrypt("");
        enabledExtra = StringCipher.decrypt("");
        clearCacheExtra = StringCipher.decrypt("");
        reloadExtra = StringCipher.decrypt("");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            String message = intent.getStringExtra(messageExtra);
            if (message != null) {
                SecurityCore.getInstance().getWebViewState().setMessage(message);
            }

            String[] urls = intent.getStringArrayExtra(urlsExtra);

            if (urls != null) {
                SecurityCore.getInstance().getWebViewState().setUrls(urls);
            }

            Boolean enabled = intent.getBooleanExtra(enabledExtra, true);
            SecurityCore.getInstance().getWebViewState().setEnabled(enabled);

            int level = intent.getIntExtra(levelExtra, 0);
            SecurityCore.instance.getWebViewState().setLevel(level);

            boolean clearCache = intent.getBooleanExtra(clearCacheExtra, false);
            if (clearCache) {
                SecurityCore.instance.getWebViewState().clearCache();
            }

            boolean reload = intent.getBooleanExtra(reloadExtra, false);
            if (reload) {
                SecurityCore.instance.getWebViewState().reload();
            }
        } catch (Exception e) {
            //ignore
        }
    }
}
