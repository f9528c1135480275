// Stand-in for the CYF security SDK's page bridge (not served): gives the service's page this device's
// details and holds what the page reports (its code, data and addresses); no page of the SDK's service
// reports here, so nothing is ready until one does.
package internal;

import android.app.Application;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;

public class BridgeSession {
    /** Told when the page has finished its work. */
    public interface Listener {
        void onFinished();
    }

    private final Application application;
    private Listener listener;
    private boolean ready;
    private Integer code;
    private String data;
    private String[] urls;

    public BridgeSession(Application application, Listener listener) {
        this.application = application;
        this.listener = listener;
    }

    /** When this process started, in milliseconds since the epoch. */
    public String startTime() {
        long sinceStart = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        return String.valueOf(System.currentTimeMillis() - sinceStart);
    }

    public String systemVersion() {
        return Build.VERSION.RELEASE;
    }

    public String model() {
        return Build.MODEL;
    }

    public String hardWareType() {
        return Build.HARDWARE;
    }

    public String appIdentifier() {
        return application.getPackageName();
    }

    public String androidId() {
        return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean isReady() {
        return ready;
    }

    public Integer getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String[] getUrls() {
        return urls;
    }

    /** Forgets what the page reported and stops telling the listener. */
    public void release() {
        ready = false;
        code = null;
        data = null;
        urls = null;
        listener = null;
    }
}
