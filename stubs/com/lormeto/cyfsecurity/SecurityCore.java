// Stand-in for the CYF security SDK's core (not served): holds the state of the protected web views
// that the SDK's service reports (message, addresses, whether protection is on, its level, and the
// cache clears and reloads asked for) and the last status.
package com.lormeto.cyfsecurity;

public class SecurityCore {
    public static final SecurityCore instance = new SecurityCore();

    private final WebViewState webViewState = new WebViewState();
    private int status;

    public static SecurityCore getInstance() {
        return instance;
    }

    public WebViewState getWebViewState() {
        return webViewState;
    }

    public void updateStatus(int status) {
        this.status = status;
    }

    /** The protected web views' state. */
    public static class WebViewState {
        private String message;
        private String[] urls;
        private boolean enabled = true;
        private int level;
        private int cacheClears;
        private int reloads;

        public void setMessage(String message) {
            this.message = message;
        }

        public void setUrls(String[] urls) {
            this.urls = urls;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void clearCache() {
            cacheClears++;
        }

        public void reload() {
            reloads++;
        }
    }
}
