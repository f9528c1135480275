// Stand-in for the mPaaS transport library (not served): a file to download and where to save it.
package com.alipay.mobile.common.transport.download;

import com.alipay.mobile.common.transport.Request;

public class DownloadRequest extends Request {
    private final String url;
    private String path;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public String getUrl() { return url; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
