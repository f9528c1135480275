/*
 * Helpers for the last path segment of a request's method string and for building a URL.
 */
package com.brivono.fs.trframework;

import java.net.MalformedURLException;
import java.net.URL;

final class UrlUtil {
    public static String getLastPathSegment(ServerResponse response) {
        // "api/users" gives "users"; split drops trailing empty parts, so "api/users/" does too.
        String[] paths = response.getRequest().getMethod().split("/");

        if (paths.length > 0)
            return paths[paths.length - 1];

        return "";
    }

    public static URL toUrl(String url) {
        try {
            return new URL(url);
        } catch (MalformedURLException ex) {
            //suppress
        }

        // A malformed string yields null.
        return null;
    }
}
