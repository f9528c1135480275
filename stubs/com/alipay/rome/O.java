// Stand-in for the mPaaS push SDK's resource ids (not served): the rich notification layout and its
// views, looked up by name in the running app's resources (layout notification_custom_big_content_view).
package com.alipay.rome;

import android.content.Context;
import com.alipay.mobile.common.netsdkextdepend.selfutil.EnvUtil;

public final class O {
    private O() {
    }

    private static int res(String type, String name) {
        Context context = EnvUtil.getContext();
        return context == null ? 0 : context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static final class layout {
        public static final int notification_custom_big_content_view = res("layout", "notification_custom_big_content_view");
    }

    public static final class id {
        public static final int tv_msg_title = res("id", "tv_msg_title");
        public static final int tv_msg_time = res("id", "tv_msg_time");
        public static final int tv_msg_content = res("id", "tv_msg_content");
        public static final int iv_app_icon = res("id", "iv_app_icon");
        public static final int iv_msg_image = res("id", "iv_msg_image");
        public static final int iv_msg_icon = res("id", "iv_msg_icon");
    }
}
