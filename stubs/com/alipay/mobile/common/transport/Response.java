// Stand-in for the mPaaS transport library (not served): what a request got back.
package com.alipay.mobile.common.transport;

public class Response {
    private final int code;

    public Response(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
