// Stand-in for the Adobe Griffon (Assurance) debugging SDK (not served): keeps the session link it is
// started with until the session ends; no session service is contacted.
package com.adobe.marketing.mobile;

public final class Griffon {
    private static String sessionUrl;

    private Griffon() {
    }

    public static void startSession(String url) {
        sessionUrl = url;
    }

    public static void endSession() {
        sessionUrl = null;
    }

    public static String getSessionUrl() {
        return sessionUrl;
    }
}
