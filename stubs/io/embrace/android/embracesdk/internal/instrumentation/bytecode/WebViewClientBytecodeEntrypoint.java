// Stand-in for the Embrace monitoring SDK (not served): records the page address a WebView starts loading.
package io.embrace.android.embracesdk.internal.instrumentation.bytecode;

import io.embrace.android.embracesdk.WebViewClientSwazzledHooks;

public final class WebViewClientBytecodeEntrypoint {
    private WebViewClientBytecodeEntrypoint() {
    }

    public static void onPageStarted(String url) {
        WebViewClientSwazzledHooks._preOnPageStarted(null, url, null);
    }
}
