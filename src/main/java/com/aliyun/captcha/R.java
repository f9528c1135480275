package com.aliyun.captcha;

/**
 * An aggregate class of resource IDs.
 */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int constraintLayout = 0x7f0a01d6;
        public static int web_view = 0x7f0a07e6;
    }

    public static final class layout {
        private layout() {
        }

        public static int captcha_layout = 0x7f0d003c;
    }

    public static final class style {
        private style() {
        }

        public static int full_Screen_dialog = 0x7f140717;
    }

    public static final class color {
        private color() {
        }

        public static int black_66 = 0x7f06002e;
    }
}
