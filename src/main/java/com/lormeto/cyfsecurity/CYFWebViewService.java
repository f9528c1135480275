package com.lormeto.cyfsecurity;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import logging.Logger;

import io.embrace.android.embracesdk.WebViewClientSwazzledHooks;

import internal.BridgeSession;
import unnamed.ErrorReporter;
import internal.StringCipher;

public class CYFWebViewService extends Service {
    public BridgeSession bridge;
    public String serviceUrl;
    public String extraSessionId;
    public String startTimeOverride;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public WebView webView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            mainHandler.post(
                new Runnable() {

                    public static String errorPrefix;
                    public static String logTag;

                    static {
                        initKeys(false);
                    }

                    public static void initKeys(boolean reInit) {
                        if (reInit) {
                            initKeys(false);
                        }
                        logTag = StringCipher.decrypt(EMPTY_VALUE);
                        errorPrefix = StringCipher.decrypt(EMPTY_VALUE);
                    }

                    @Override
                    public void run() {
                        try {
                            createWebView();
                        } catch (Exception e) {
                            Logger.d(logTag, errorPrefix + e.getMessage());
                            stopSelf();
                        }
                    }
                });
        } catch (Exception e) {
            Logger.d(logTag, startErrorPrefix + e.getMessage());
            stopSelf();
        }
    }

    public static int retryDelayMs = 4896;
    public static int timeoutMs = 5734;
    public static String logTag;
    public static final String EMPTY_KEY = "";
    public static final String EMPTY_VALUE = "";
    public static String bridgeUrlsKey;
    public static String stopExtraKey;
    public static String failedKey;
    public static String systemVersionKey;
    public static String apiPathSegment;
    public static String androidIdKey;
    public static String appIdKey;
    public static String jsInterfaceName;
    public static String setUpErrorPrefix;
    public static String resetErrorPrefix;
    public static String reportErrorPrefix;
    public static String createErrorPrefix;
    public static String broadcastErrorPrefix;
    public static String destroyErrorPrefix;
    public static String startErrorPrefix;
    public static String stopServiceErrorPrefix;
    public static String startUrl;
    public static String pathSegment;
    public static String broadcastAction;
    public static String sessionKey;
    public static String sessionValue;
    public static String bridgeReadyKey;
    public static String hardwareKey;
    public static String modelKey;
    public static String bridgeCodeKey;
    public static String bridgeDataKey;
    public static String extraSessionKey;
    public static String startTimeKey;
    public static String scriptSuffix;
    public static String scriptPrefix;

    static {
        initKeys(false);
    }

    public static void initKeys(boolean reInit) {
        if (reInit) {
            initKeys(false);
        }
        stopServiceErrorPrefix = StringCipher.decrypt("");
        logTag = StringCipher.decrypt(EMPTY_VALUE);
        resetErrorPrefix = StringCipher.decrypt("");
        stopExtraKey = StringCipher.decrypt("");
        sessionKey = StringCipher.decrypt("");
        startErrorPrefix = StringCipher.decrypt("");
        sessionValue = StringCipher.decrypt("");
        pathSegment = StringCipher.decrypt("");
        destroyErrorPrefix = StringCipher.decrypt("");
        createErrorPrefix = StringCipher.decrypt("");
        apiPathSegment = StringCipher.decrypt("");
        modelKey = StringCipher.decrypt("");
        hardwareKey = StringCipher.decrypt("");
        broadcastAction = StringCipher.decrypt("");
        broadcastErrorPrefix = StringCipher.decrypt("");
        setUpErrorPrefix = StringCipher.decrypt("");
        startTimeKey = StringCipher.decrypt("");
        scriptPrefix = StringCipher.decrypt("");
        bridgeReadyKey = StringCipher.decrypt("");
        appIdKey = StringCipher.decrypt("");
        androidIdKey = StringCipher.decrypt("");
        bridgeDataKey = StringCipher.decrypt("");
        startUrl = StringCipher.decrypt("");
        failedKey = StringCipher.decrypt("");
        scriptSuffix = StringCipher.decrypt("");
        bridgeCodeKey = StringCipher.decrypt("");
        bridgeUrlsKey = StringCipher.decrypt("");
        systemVersionKey = StringCipher.decrypt("");
        jsInterfaceName = StringCipher.decrypt("");
        extraSessionKey = StringCipher.decrypt("");
        reportErrorPrefix = StringCipher.decrypt("");
    }

    public final void createWebView() {
        try {
            webView = new WebView(getApplicationContext());
            webView.setAccessibilityDelegate(null);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            if (bridge == null) {
                bridge =
                        new BridgeSession(
                                getApplication(),
                                new BridgeSession.Listener() {
                                    @Override
                                    public void onFinished() {
                                        requestReset();
                                        sendStatusBroadcast();
                                        stopSelf();
                                    }
                                });
            }

        } catch (Exception e) {
            Logger.d(logTag, createErrorPrefix + e.getMessage());
            sendFailedBroadcast();
            ErrorReporter.report(e);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setUpWebView() {
        try {

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            webSettings.setAllowFileAccess(false);
            webSettings.setDomStorageEnabled(false);

            webView.addJavascriptInterface(bridge, jsInterfaceName);

            webView.setWebChromeClient(
                    new WebChromeClient() {
                        @Override
                        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                            return true;
                        }
                    });

            webView.setWebViewClient(
                    new WebViewClient() {

                        public static String logTag;
                        public static String errorPrefix;

                        static {
                            initKeys(false);
                        }

                        public static void initKeys(boolean reInit) {
                            if (reInit) {
                                initKeys(false);
                            }
                            errorPrefix = StringCipher.decrypt(EMPTY_VALUE);
                            logTag = StringCipher.decrypt(EMPTY_VALUE);
                        }

                        @Override
                        public void onReceivedHttpError(
                                WebView view,
                                WebResourceRequest request,
                                WebResourceResponse errorResponse) {

                            if (request.isForMainFrame()) {
                                shutDown();
                            }
                            super.onReceivedHttpError(view, request, errorResponse);
                        }

                        @Override
                        public void onReceivedSslError(
                                WebView view, SslErrorHandler handler, SslError error) {
                            shutDown();
                            super.onReceivedSslError(view, handler, error);
                        }

                        @Override
                        public void onReceivedError(
                                WebView view, WebResourceRequest request, WebResourceError error) {
                            if (request.isForMainFrame()) {
                                shutDown();
                            }
                            super.onReceivedError(view, request, error);
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            WebViewClientSwazzledHooks._preOnPageStarted(view, url, favicon);
                            super.onPageStarted(view, url, favicon);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);

                            try {
                                reportToPage();
                            } catch (Exception e) {
                                Logger.d(logTag, errorPrefix + e.getMessage());
                            }
                        }
                    });

            webView.loadUrl(startUrl);

        } catch (Exception e) {
            Logger.d(logTag, setUpErrorPrefix + e.getMessage());
            ErrorReporter.report(e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        mainHandler.post(
                new Runnable() {

                    public static String logTag;
                    public static String serviceUrlExtra;
                    public static String sessionIdExtra;
                    public static String commandErrorPrefix;
                    public static String startTimeExtra;

                    static {
                        initKeys(false);
                    }

                    public static void initKeys(boolean reInit) {
                        if (reInit) {
                            initKeys(false);
                        }
                        sessionIdExtra = StringCipher.decrypt(EMPTY_VALUE);
                        logTag = StringCipher.decrypt(EMPTY_VALUE);
                        serviceUrlExtra = StringCipher.decrypt(EMPTY_VALUE);
                        commandErrorPrefix = StringCipher.decrypt(EMPTY_VALUE);
                        startTimeExtra = StringCipher.decrypt(EMPTY_VALUE);
                    }

                    @Override
                    public void run() {
                        try {
                            String url = intent.getStringExtra(serviceUrlExtra);
                            String sessionId = intent.getStringExtra(sessionIdExtra);
                            String startTime = intent.getStringExtra(startTimeExtra);
                            startTimeOverride = startTime;
                            serviceUrl = url;
                            extraSessionId = sessionId;
                            if (webView != null && serviceUrl != null) {
                                setUpWebView();
                            }
                        } catch (Exception e) {
                            Logger.d(logTag, commandErrorPrefix + e.getMessage());
                        }
                    }
                });
        return START_NOT_STICKY;
    }

    public final synchronized void reportToPage() {
        try {
            Uri.Builder builder = Uri.parse(serviceUrl).buildUpon();
            builder.appendPath(apiPathSegment);
            builder.appendPath(pathSegment);
            builder.appendQueryParameter(sessionKey, sessionValue);
            builder.appendQueryParameter(
                    startTimeKey, startTimeOverride != null ? startTimeOverride : bridge.startTime());
            builder.appendQueryParameter(systemVersionKey, bridge.systemVersion());
            builder.appendQueryParameter(modelKey, bridge.model());
            builder.appendQueryParameter(hardwareKey, bridge.hardWareType());
            builder.appendQueryParameter(appIdKey, bridge.appIdentifier());
            builder.appendQueryParameter(androidIdKey, bridge.androidId());
            if (extraSessionId != null) {
                builder.appendQueryParameter(extraSessionKey, extraSessionId);
            }

            String uri = builder.toString();
            String javascript = scriptPrefix + uri + scriptSuffix;

            webView.evaluateJavascript(javascript, null);

            if (extraSessionId != null) {
                SecurityCore.getInstance().updateStatus(14);
            }
        } catch (Exception e) {
            Logger.d(logTag, reportErrorPrefix + e.getMessage());
            ErrorReporter.report(e);
        }
    }

    public final synchronized void shutDown() {
        sendStopBroadcast();
        resetWebView();
        bridge.release();
        stopSelf();
    }

    public final synchronized void requestReset() {
        resetWebView();
    }

    public final synchronized void resetWebView() {
        try {
            mainHandler.post(
                    new Runnable() {

                        public static String blankUrl;
                        public static String jsInterfaceName;

                        static {
                            initKeys(false);
                        }

                        public static void initKeys(boolean reInit) {
                            if (reInit) {
                                initKeys(false);
                            }
                            blankUrl = StringCipher.decrypt(EMPTY_VALUE);
                            jsInterfaceName = StringCipher.decrypt(EMPTY_VALUE);
                        }

                        @Override
                        public void run() {
                            try {
                                if (webView != null) {
                                    webView.stopLoading();
                                    webView.removeJavascriptInterface(jsInterfaceName);
                                    webView.clearHistory();
                                    webView.clearCache(true);
                                    webView.setWebViewClient(null);
                                    webView.setWebChromeClient(null);
                                    webView.loadUrl(blankUrl);
                                    webView.clearFormData();
                                    webView.clearSslPreferences();
                                    webView.clearFocus();
                                    webView.clearView();
                                    webView.removeAllViewsInLayout();
                                    webView.removeAllViews();
                                    webView.clearAnimation();

                                    mainHandler.postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    destroyWebView();
                                                }
                                            },
                                            50);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    });
        } catch (Exception e) {
            Logger.d(logTag, resetErrorPrefix + e.getMessage());
            ErrorReporter.report(e);
        }
    }

    public final void destroyWebView() {
        try {
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            Logger.d(logTag, destroyErrorPrefix + e.getMessage());
        }
    }

    public final synchronized void sendStatusBroadcast() {
        try {
            Intent intent = new Intent(CYFWebViewService.this, CYFWebViewBroadCastReceiver.class);
            intent.setAction(broadcastAction);
            intent.putExtra(bridgeDataKey, getBridgeData());
            intent.putExtra(bridgeUrlsKey, getBridgeUrls());
            intent.putExtra(bridgeReadyKey, isBridgeReady());
            intent.putExtra(bridgeCodeKey, getBridgeCode());
            sendBroadcast(intent);

        } catch (Exception e) {
            Logger.d(logTag, broadcastErrorPrefix + e.getMessage());
        }
    }

    public final synchronized void sendFailedBroadcast() {
        try {
            Intent intent = new Intent(CYFWebViewService.this, CYFWebViewBroadCastReceiver.class);
            intent.setAction(broadcastAction);
            intent.putExtra(failedKey, true);
            sendBroadcast(intent);

        } catch (Exception e) {
            Logger.d(logTag, broadcastErrorPrefix + e.getMessage());
        }
    }

    public final synchronized void sendStopBroadcast() {
        try {
            Intent intent = new Intent(CYFWebViewService.this, CYFWebViewBroadCastReceiver.class);
            intent.setAction(broadcastAction);
            intent.putExtra(stopExtraKey, true);
            sendBroadcast(intent);

        } catch (Exception e) {
            Logger.d(logTag, broadcastErrorPrefix + e.getMessage());
        }
    }

    public final boolean isBridgeReady() {
        return bridge != null ? bridge.isReady() : false;
    }

    public final Integer getBridgeCode() {
        return bridge != null ? bridge.getCode() : null;
    }

    public final String getBridgeData() {
        if (bridge != null && bridge.isReady()) {
            return bridge.getData();
        }
        return null;
    }

    public final String[] getBridgeUrls() {
        return bridge != null ? bridge.getUrls() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            resetWebView();
            stopSelf();
        } catch (Exception e) {
            Logger.d(logTag, stopServiceErrorPrefix + e.getMessage());
        }
    }
}
