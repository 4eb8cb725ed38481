package com.draneren.fishing.a;

public final class R {

    private R() {
        // Private constructor to prevent instantiation of this class.
    }

    public static final class color {
        private color() {
            // Private constructor to prevent instantiation of this class.
        }

        public static final int colorAccent = 0x7f010000;
        public static final int colorPrimary = 0x7f010001;
        public static final int colorPrimaryDark = 0x7f010002;
    }
    public static final class drawable {
        private drawable() {
            // Private constructor to prevent instantiation of this class.
        }

        public static final int ic_launcher_background = 0x7f020000;
        public static final int red_point_bg = 0x7f020001;

    }
    public static final class id {
        private id() {
            // Private constructor to prevent instantiation of this class.
        }

        public static final int authentic = 0x7f030000;
        public static final int cancel_vibrate = 0x7f030001;
        public static final int fill_real_name = 0x7f030002;
        public static final int game_vibrate = 0x7f030003;
        public static final int get_channel_info = 0x7f030004;
        public static final int jump_experience_page = 0x7f030005;
        public static final int login = 0x7f030006;
        public static final int login_pay = 0x7f030007;
        public static final int query_vibrate_status = 0x7f030008;
        public static final int register_secretary = 0x7f030009;
        public static final int secretary_unread_dot = 0x7f03000a;
        public static final int show_cool_light_high = 0x7f03000b;
        public static final int show_cool_light_low = 0x7f03000c;
        public static final int show_cool_light_middle = 0x7f03000d;
        public static final int show_other_features = 0x7f03000e;
        public static final int show_secretary = 0x7f03000f;
        public static final int vibrate_id = 0x7f030011;
        public static final int without_login_pay = 0x7f030012;
        public static final int without_login_pay_aliPay = 0x7f030013;
        public static final int without_login_pay_weiXin = 0x7f030014;
        public static final int without_login_query_miss_order = 0x7f030015;
    }
    public static final class layout {
        private layout() {
            // Private constructor to prevent instantiation of this class.
        }

        public static final int activity_experience = 0x7f040000;
        public static final int activity_main = 0x7f040001;
        public static final int activity_other_features = 0x7f040002;
    }
    public static final class mipmap {
        private mipmap() {
            // Private constructor to prevent instantiation of this class.
        }

        public static final int ic_launcher = 0x7f050002;
    }
    public static final class string {
        private string() {
            // Private constructor to prevent instantiation of this class.
        }

        public static final int app_name = 0x7f060000;
    }
    public static final class style {
        private style() {
            // Private constructor to prevent instantiation of this class.
        }

        public static final int AppTheme = 0x7f070000;
    }
}
