package com.huawei.android.hms.push;

public final class R {

    public static final class id {
        public static int big_pic = 2131230752;
        public static int icon = 2131230744;
        public static int line1 = 2131230745;
        public static int line3 = 2131230749;
        public static int linear_buttons = 2131230751;
        public static int linear_icons = 2131230750;
        public static int right_btn = 2131230748;
        public static int small_btn = 2131230741;
        public static int smallicon = 2131230742;
        public static int status_bar_latest_event_content = 2131230743;
        public static int text = 2131230747;
        public static int title = 2131230746;
    }

    public static final class layout {
        public static int hwpush_buttons_layout = 2130903046;
        public static int hwpush_icons_layout = 2130903047;
        public static int hwpush_layout2 = 2130903048;
        public static int hwpush_layout4 = 2130903049;
        public static int hwpush_layout7 = 2130903050;
        public static int hwpush_layout8 = 2130903051;
    }

    public static final class string {
        public static int hms_push_channel = 2130968577;
    }
}
