/*
 * Mutable holder for the settings of one outgoing request: URL, method, a text body, raw data,
 * proxy, timeout, parameters and headers. Setters only store values, with no validation, so
 * callers decide which of body and data to fill.
 */
package com.brivono.fs.trframework;

import java.net.Proxy;
import java.util.HashMap;

final class RequestParams {
    protected String url;
    protected String method;
    protected String body;
    protected byte[] data;
    protected Proxy proxy;
    /**
     * Defaults to 0 until setTimeout is called. proxy has a getter but no setter, so it is set
     * only by direct field access.
     */
    protected int timeout;
    protected HashMap<String, String> params;
    protected HashMap<String, String> headers;

    public RequestParams() {}

    /**
     * Setters for the maps and the array keep the caller's reference, so later changes made by the
     * caller show through the getters.
     */
    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public void setMethod(String method){this.method = method;}
    public String getUrl() {
        return url;
    }

    public Proxy getProxy() {
        return proxy;
    }
    public HashMap<String, String> getParams() {
        return params;
    }
    public int getTimeout() {return this.timeout;}

    public String getMethod() {
        return method;
    }
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }
    public HashMap<String, String> getHeaders() {
        return headers;
    }
    public void setBody(String body) {
        this.body = body;
    }
    public String getBody(){
        return this.body;
    }
    public byte[] getData() {
        return data;
    }
    public void setData(byte[] data) {
        this.data = data;
    }

}
