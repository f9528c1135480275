/*
 * Holds the result of one HTTP call: status code, message, headers, body, content type, any
 * exception raised, and the request that produced it. Setters fill it and getters expose it, and
 * RequestTask reads getError to decide on retries. getHeader and getBodyAsJson give convenient
 * views over the raw headers and body.
 */
package com.brivono.fs.trframework;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A simplified server response wrapper
 */
final class ServerResponse {
    protected int statusCode;
    protected String message;
    protected Map<String, List<String>> headers;
    /**
     * An exception raised during the call; RequestTask retries on some I/O types of it.
     */
    protected Exception error;
    protected Object body;
    protected RequestParams request;
    protected String contentType;

    public ServerResponse() {
    }

    /**
     * Gets a single header value
     *
     * @param name - The name of the header to return
     * @return A header value
     */
    public String getHeader(String name) {
        if (headers == null) {
            return null;
        }

        // Returns null when there are no headers, the name is absent, or its list is empty;
        // otherwise only the first of several values is returned.
        if (!headers.containsKey(name)) {
            return null;
        }

        List<String> headerValues = headers.get(name);
        if (headerValues == null || headerValues.size() <= 0) {
            return null;
        }

        return headerValues.get(0);
    }

    public String getMessage() {
        return message;
    }

    public Exception getError() {
        return error;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Object getBody() {
        return body;
    }

    public RequestParams getRequest() {
        return request;
    }

    public JSONObject getBodyAsJson() {
        // A JSONObject body is returned as is and a String body is parsed by JsonFields.parse; any
        // other body type yields null.
        if (body != null) {
            if (body instanceof JSONObject) {
                return (JSONObject) body;
            } else if (body instanceof String) {
                return JsonFields.parse((String) body);
            }
        }

        return null;
    }

    public boolean isSuccessful() {
        // Only 2xx codes count: 204 gives true, while 304 and the default 0 give false.
        return statusCode >= 200 && statusCode < 300;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setError(Exception error) {
        this.error = error;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getContentType() {
        return contentType;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public void setRequest(RequestParams requestParams) {
        this.request = requestParams;
    }
}
