// Stand-in for the Adobe Experience Platform mobile SDK (not served): there is no visitor identity service
// behind it, so there is no visitor info to add and the URL comes back as it was given.
package com.adobe.marketing.mobile;

public final class Identity {
    private Identity() {
    }

    public static void appendVisitorInfoForURL(String baseURL, AdobeCallback<String> callback) {
        if (callback != null) callback.call(baseURL);
    }
}
