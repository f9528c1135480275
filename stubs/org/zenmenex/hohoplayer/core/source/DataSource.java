// Stand-in for the hohoplayer video player library (not served): what to play, an address or a raw resource.
package org.zenmenex.hohoplayer.core.source;

public final class DataSource {
    private String data;
    private String title;
    private int rawId = -1;

    public DataSource() {
    }

    public DataSource(String data) {
        this.data = data;
    }

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getRawId() { return rawId; }
    public void setRawId(int rawId) { this.rawId = rawId; }
}
