// Stand-in for the vivo push SDK's notification message (not served): content, skip type and
// content, and the extra parameters of a notification.
package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NotificationMessage implements Serializable {
    private String content;
    private int skipType;
    private String skipContent;
    private Map<String, String> params = new HashMap<>();

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getSkipType() { return skipType; }
    public void setSkipType(int skipType) { this.skipType = skipType; }
    public String getSkipContent() { return skipContent; }
    public void setSkipContent(String skipContent) { this.skipContent = skipContent; }
    public Map<String, String> getParams() { return params; }
    public void setParams(Map<String, String> params) { this.params = params; }
}
