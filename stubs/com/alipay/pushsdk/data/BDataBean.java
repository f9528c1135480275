// Stand-in for the mPaaS push SDK (not served): the fields of a message's data JSON ("bData"): title,
// content, url, id, action ("0" opens the url, "1" is a deep link), params, imageUrl, iconUrl, silent,
// pushStyle, extensions.
package com.alipay.pushsdk.data;

import org.json.JSONObject;

public class BDataBean {
    protected final JSONObject json;

    protected BDataBean(String data) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(data == null ? "{}" : data);
        } catch (Exception e) {
            parsed = new JSONObject();
        }
        json = parsed;
    }

    public static BDataBean create(String data) {
        return new BDataBean(data);
    }

    public String getTitle() { return json.optString("title"); }
    public String getContent() { return json.optString("content"); }
    public String getUrl() { return json.optString("url"); }
    public String getCustomId() { return json.optString("id"); }
    public String getAction() { return json.optString("action", "0"); }
    public String getParams() { return json.optString("params"); }
    public String getImageUrl() { return json.optString("imageUrl"); }
    public String getIconUrl() { return json.optString("iconUrl"); }
    public boolean isSilent() { return json.optBoolean("silent"); }
}
