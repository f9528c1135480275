// Stand-in for the mPaaS transport library (not served): downloads files on a background thread over
// HttpURLConnection and tells the request's callback the outcome.
package com.alipay.mobile.common.transport.download;

import android.content.Context;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public DownloadManager(Context context) {
    }

    public void addDownload(final DownloadRequest request) {
        EXECUTOR.execute(() -> {
            TransportCallback callback = request.getTransportCallback();
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                int code = conn.getResponseCode();
                if (code / 100 != 2) {
                    if (callback != null) callback.onFailed(request, code, "HTTP " + code);
                    return;
                }
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(request.getPath())) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                if (callback != null) callback.onPostExecute(request, new Response(code));
            } catch (Exception e) {
                if (callback != null) callback.onFailed(request, -1, String.valueOf(e));
            } finally {
                if (conn != null) conn.disconnect();
            }
        });
    }
}
