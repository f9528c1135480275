/*
 * Builds a message object from a push payload, either in the current JSON format or in a legacy
 * JSON with a nested bData string. Both factory methods fill the same fields. Style and bizType
 * together decide whether the message is silent or a diagnostic upload task, and isSilent and
 * isMonitorMessage report these. After creation the fields are never modified.
 */
package com.alipay.pushsdk.v2;

import android.text.TextUtils;

import com.alipay.pushsdk.data.BDataBean;
import com.alipay.pushsdk.util.log.LogUtil;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后台传送的消息
 *
 * 消息类型说明：
 * (style: 0 正常消息)
 * (style: 2 诊断任务)
 * (style: 4 静默消息)
 * (bizType: 0 默认)
 * (bizType: 1 上传)
 */
public class Message {

    private static final String TAG = "mPush.Message";

    private static final String STYLE_NORMAL = "0";
    private static final String STYLE_DIAGNOSTIC = "2";
    private static final String STYLE_SILENT = "4";

    private static final String BIZ_TYPE_DEFAULT = "0";
    private static final String BIZ_TYPE_UPLOAD = "1";

    /**
     * 消息id
     */
    private String msgId;
    /**
     * 自定义Id
     */
    private String customId;
    /**
     * 消息内容
     */
    private String content;
    /**
     * Uri
     */
    private String uri;
    /**
     * k
     */
    private String key;
    /**
     * 标题
     */
    private String title;
    /**
     * principal id
     */
    private String userId;

    /**
     * principal type
     */
    private int userType;

    /**
     * commandType
     */
    private int commandType;

    /**
     * 命令版本，默认0
     */
    private int commandVersion;

    /**
     * 风格
     */
    private String style;

    /**
     * 执行操作
     */
    private int action;

    /**
     * 业务类型
     */
    private String bizType;

    /**
     * 消息扩展参数
     */
    private String extParams;

    /**
     * 监控日志
     */
    private String extLog;

    /**
     * 图片url
     */
    private String imageUrl;

    /**
     * 图标url
     */
    private String iconUrl;

    public static Message createFromJSON(byte[] data) throws JSONException {
        // The bytes are decoded with the platform default charset, so non-ASCII payloads decode
        // correctly only if the sender used the same encoding.
        String jsonStr = new String(data, Charset.defaultCharset());
        JSONObject jsonObject = new JSONObject(jsonStr);
        LogUtil.d(TAG, "create message from raw string = " + jsonStr);
        Message msg = new Message();
        // Missing keys yield an empty string or 0 through optString and optInt. customId is never
        // read in this format and stays null.
        msg.content = jsonObject.optString("content");
        msg.msgId = jsonObject.optString("tMsgId");
        msg.key = jsonObject.optString("k");
        msg.title = jsonObject.optString("title");
        msg.userId = jsonObject.optString("principalId");
        msg.userType = jsonObject.optInt("principalType");
        msg.commandType = jsonObject.optInt("commandType");
        msg.commandVersion = jsonObject.optInt("commandVersion");
        msg.uri = jsonObject.optString("uri");
        // A missing style defaults to normal and a missing bizType to 0, so such a message is
        // neither silent nor a monitor message.
        msg.style = jsonObject.optString("style", STYLE_NORMAL);
        msg.bizType = jsonObject.optString("bizType", "0");
        msg.action = jsonObject.optInt("action", 0);
        msg.extParams = jsonObject.optString("msgExt");
        msg.extLog = jsonObject.optString("analysis");
        msg.imageUrl = jsonObject.optString("imageUrl");
        msg.iconUrl = jsonObject.optString("iconUrl");
        return msg;
    }

    /**
     * @param rawText the raw text ready to parsed, in json format
     * @return A Message object or null when the text is not suitable to be parsed.
     * @throws JSONException thrown when there is a parse error.
     */
    public static Message createFromLegacy(String rawText) throws JSONException {
        // Malformed rawText throws JSONException, while valid JSON without a non-empty k returns
        // null instead of a message.
        JSONObject jsonObject = new JSONObject(rawText);
        String key = jsonObject.optString("k");
        String bData = jsonObject.optString("bData");

        if (TextUtils.isEmpty(key)) {
            return null;
        }

        BDataBean bDataBean = BDataBean.create(bData);

        // The legacy path never sets msgId, userId, userType, commandType, commandVersion or
        // extLog, so they keep their null or 0 defaults.
        Message msg = new Message();
        msg.content = bDataBean.getContent();
        msg.key = key;
        msg.title = bDataBean.getTitle();
        msg.uri = bDataBean.getUrl();
        msg.customId = bDataBean.getCustomId();
        msg.style = getStyleFromLegacy(bDataBean);
        // Legacy payloads carry no bizType, so it is derived here: only the diagnostic style maps
        // to upload. This makes isMonitorMessage true exactly for diagnostic legacy messages.
        msg.bizType = msg.style.equals(STYLE_DIAGNOSTIC) ? BIZ_TYPE_UPLOAD : BIZ_TYPE_DEFAULT;
        // The action collapses to two values: "0" gives 0 and any other string, such as "2", gives
        // 1.
        msg.action = bDataBean.getAction().equals("0") ? 0 : 1;
        msg.extParams = bDataBean.getParams();
        msg.imageUrl = bDataBean.getImageUrl();
        msg.iconUrl = bDataBean.getIconUrl();

        return msg;
    }

    /**
     * Data that is not silent is always normal. Silent data becomes diagnostic when its params
     * carry template code MANALISYS_DIAGNOSIS_TASK or its title is 诊断任务. It becomes silent
     * otherwise, including when params are not valid JSON.
     */
    private static String getStyleFromLegacy(BDataBean data) {
        String style = STYLE_NORMAL;
        if (!data.isSilent()) {
            return style;
        }
        try {
            JSONObject jsonObject = new JSONObject(data.getParams());
            // The inner optString is the fallback, so templateCode is consulted only when
            // ALIMpsTemplateCode is absent.
            String templateCode = jsonObject.optString("ALIMpsTemplateCode", jsonObject.optString("templateCode"));
            if ("MANALISYS_DIAGNOSIS_TASK".equals(templateCode) || "诊断任务".equals(data.getTitle())) {
                style = STYLE_DIAGNOSTIC;
            } else {
                style = STYLE_SILENT;
            }
        } catch (JSONException e) {
            style = STYLE_SILENT;
        }
        return style;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getCustomId() {
        return customId;
    }

    public String getContent() {
        return content;
    }

    public String getUri() {
        return uri;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public int getCommandType() {
        return commandType;
    }

    public int getCommandVersion() {
        return commandVersion;
    }

    public int getAction() {
        return action;
    }

    public String getExtParams() {
        return extParams;
    }

    /**
     * Diagnostic messages report false here even though the legacy path derives them from silent
     * data.
     */
    public boolean isSilent() {
        return STYLE_SILENT.equals(style);
    }

    /**
     * Both conditions are required: a current-format message with style 2 but bizType 0 is not a
     * monitor message.
     */
    public boolean isMonitorMessage() {
        return STYLE_DIAGNOSTIC.equals(style) && BIZ_TYPE_UPLOAD.equals(bizType);
    }

    public String getExtLog() {
        return extLog;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
