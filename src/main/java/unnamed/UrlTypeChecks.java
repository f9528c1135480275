/*
 * Static wrappers around the android.webkit.URLUtil checks, plus isAndroidResourceUrl, a prefix
 * test for the Android resource file URL that returns false for null.
 */
package unnamed;

import android.webkit.URLUtil;

public class UrlTypeChecks {
    /**
     * Matches the literal used in isAndroidResourceUrl, so changing only one of the two would make
     * them disagree.
     */
    public static final String RESOURCE_URL_PREFIX = "file:///android_res/";

    public static boolean isHttpUrl(String url) {
        return URLUtil.isHttpUrl(url);
    }

    public static boolean isHttpsUrl(String url) {
        return URLUtil.isHttpsUrl(url);
    }

    public static boolean isNetworkUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    public static boolean isValidUrl(String url) {
        return URLUtil.isValidUrl(url);
    }

    public static boolean isAssetUrl(String url) {
        return URLUtil.isAssetUrl(url);
    }

    public static boolean isFileUrl(String url) {
        return URLUtil.isFileUrl(url);
    }

    public static boolean isContentUrl(String url) {
        return URLUtil.isContentUrl(url);
    }

    public static boolean isAboutUrl(String url) {
        return URLUtil.isAboutUrl(url);
    }

    public static boolean isDataUrl(String url) {
        return URLUtil.isDataUrl(url);
    }

    public static boolean isJavaScriptUrl(String url) {
        return URLUtil.isJavaScriptUrl(url);
    }

    public static boolean isAndroidResourceUrl(String url) {
        return url != null && url.startsWith("file:///android_res/");
    }
}
