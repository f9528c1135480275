// Stand-in for the Embrace monitoring SDK (not served): the page-start hook records the page address.
package io.embrace.android.embracesdk;

import android.graphics.Bitmap;
import android.webkit.WebView;

public final class WebViewClientSwazzledHooks {
    private WebViewClientSwazzledHooks() {
    }

    public static void _preOnPageStarted(WebView view, String url, Bitmap favicon) {
        Embrace.getInstance().addBreadcrumb("page " + url);
    }
}
