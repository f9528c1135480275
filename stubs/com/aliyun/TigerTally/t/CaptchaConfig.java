// Stand-in for Aliyun TigerTally captcha (not served): the captcha's settings (region, trace id, scene and
// user ids) and the last captcha result.
package com.aliyun.TigerTally.t;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class CaptchaConfig {
    public static String region = "cn";
    private static final String traceId = UUID.randomUUID().toString();
    // This app's captcha scene and its user ids with the captcha service: stand-in values made once a process.
    public static String sceneId = "scene-" + traceId;
    public static String userId = "user-" + traceId;
    public static String userUserId = "user-" + traceId;
    private static String lastResult;

    private CaptchaConfig() {
    }

    /** The region. */
    public static String genericNt14() {
        return region;
    }

    /** The trace id of this process. */
    public static String genericNt7() {
        return traceId;
    }

    /** The values a captcha needs: traceId, SceneId, userId, userUserId. */
    public static Map<String, String> genericNt13() {
        Map<String, String> map = new HashMap<>();
        map.put("traceId", traceId);
        map.put("SceneId", sceneId);
        map.put("userId", userId);
        map.put("userUserId", userUserId);
        return map;
    }

    /** Keeps the result of a passed captcha. */
    public static void genericNt6(String result) {
        lastResult = result;
    }

    public static String getLastResult() {
        return lastResult;
    }
}
