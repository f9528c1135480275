// Stand-in for Alibaba Security Guard (not served): what to sign ("INPUT" in paramMap), with which app key
// and request type.
package com.alibaba.wireless.security.open;

import java.util.HashMap;
import java.util.Map;

public class SecurityGuardParamContext {
    public Map<String, String> paramMap = new HashMap<>();
    public String appKey;
    public int requestType;
}
