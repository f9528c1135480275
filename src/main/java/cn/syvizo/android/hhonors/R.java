package cn.syvizo.android.hhonors;

public final class R {

    public static final class color {
        public static int ic_launcher_background = 2131099883;
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131231497;
        public static int ic_launcher_foreground = 2131231498;
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;
    }

    public static final class raw {
        public static int keep = 2131886081;
    }

    public static final class string {
        public static int BAIDU_MAP_API_KEY = 2131951616;
        public static int BAIDU_MAP_MCODE = 2131951617;
        public static int HUAWEI_PUSH_ID = 2131951619;
        public static int HUAWEI_PUSH_SE = 2131951620;
        public static int WECHAT_APP_ID = 2131951624;
        public static int app_name = 2131951822;
    }

    public static final class xml {
        public static int network_security_config = 2132148229;
    }
}
