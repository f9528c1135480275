// The lock SDK's HTTP transport, which its sources lack (HttpURLConnection): runs one request as
// its RequestParams describe it (method, URL with query parameters, headers, text or byte body,
// proxy, timeout) and reports the status, headers and raw body bytes, or the I/O error, as a
// ServerResponse. It blocks, so it runs off the main thread (RequestTask).
package com.brivono.fs.trframework;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class HttpClient {
    private HttpClient() {
    }

    @NonNull
    static ServerResponse execute(@NonNull RequestParams request) {
        ServerResponse response = new ServerResponse();
        response.setRequest(request);
        HttpURLConnection connection = null;
        try {
            URL url = new URL(withQuery(request.getUrl(), request.getParams()));
            connection = (HttpURLConnection) (request.getProxy() != null
                    ? url.openConnection(request.getProxy())
                    : url.openConnection());
            String method = request.getMethod() != null ? request.getMethod() : "GET";
            connection.setRequestMethod(method);
            if (request.getTimeout() > 0) {
                connection.setConnectTimeout(request.getTimeout());
                connection.setReadTimeout(request.getTimeout());
            }
            connection.setUseCaches(false);
            if (request.getHeaders() != null) {
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    if (header.getKey() != null && header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }

            byte[] body = request.getData();
            if (body == null && request.getBody() != null) {
                body = request.getBody().getBytes(StandardCharsets.UTF_8);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }

            int status = connection.getResponseCode();
            response.setStatusCode(status);
            response.setMessage(connection.getResponseMessage());
            response.setHeaders(connection.getHeaderFields());
            response.setContentType(connection.getContentType());
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            response.setBody(readAll(in));
        } catch (IOException | RuntimeException ex) {
            BleLogger.logException(HttpClient.class, "execute", ex);
            response.setError(ex);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    /** The URL with the parameters appended as a URL-encoded query string. */
    @NonNull
    private static String withQuery(@NonNull String url, @Nullable Map<String, String> params)
            throws UnsupportedEncodingException {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder result = new StringBuilder(url);
        char separator = url.indexOf('?') >= 0 ? '&' : '?';
        for (Map.Entry<String, String> param : params.entrySet()) {
            result.append(separator)
                    .append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            separator = '&';
        }
        return result.toString();
    }

    @NonNull
    private static byte[] readAll(@Nullable InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }
}
