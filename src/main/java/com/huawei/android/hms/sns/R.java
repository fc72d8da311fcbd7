package com.huawei.android.hms.sns;

public final class R {

    public static final class attr {
    }

    public static final class color {
        public static int upsdk_black = 2131034112;
        public static int upsdk_blue_text_007dff = 2131034113;
        public static int upsdk_category_button_select_pressed = 2131034114;
        public static int upsdk_category_button_select_stroke = 2131034115;
        public static int upsdk_white = 2131034116;
    }

    public static final class dimen {
        public static int upsdk_dialog_content_size = 2131099648;
        public static int upsdk_dialog_subtitle_size = 2131099649;
    }

    public static final class drawable {
        public static int demo_com_ic_launcher = 2130837504;
        public static int hms_game_buoy_hide_shape = 2130837505;
        public static int hms_game_buoy_hide_shape_red = 2130837506;
        public static int hms_game_buoy_icon_normal = 2130837507;
        public static int hms_game_buoy_red_dot = 2130837508;
        public static int hms_game_hide_float_eye_off_gray = 2130837509;
        public static int hms_game_hide_float_top = 2130837510;
        public static int hms_game_hide_guide = 2130837511;
        public static int hms_game_icon = 2130837512;
        public static int upsdk_btn_emphasis_normal_layer = 2130837513;
        public static int upsdk_cancel_normal = 2130837514;
        public static int upsdk_cancel_pressed = 2130837515;
        public static int upsdk_third_download_bg = 2130837516;
        public static int upsdk_update_all_button = 2130837517;
    }

    public static final class id {
        public static int action = 2131230754;
        public static int appsize_textview = 2131230765;
        public static int big_pic = 2131230752;
        public static int button = 2131230753;
        public static int cancel_imageview = 2131230757;
        public static int content_layout = 2131230766;
        public static int content_textview = 2131230767;
        public static int divider = 2131230759;
        public static int download_info_progress = 2131230728;
        public static int exit = 2131230724;
        public static int float_button = 2131230723;
        public static int half_hide_small_icon = 2131230738;
        public static int hms_game_id_buoy_hide_guide_checklayout = 2131230731;
        public static int hms_game_id_buoy_hide_guide_gif = 2131230730;
        public static int hms_game_id_buoy_hide_guide_remind = 2131230732;
        public static int hms_game_id_buoy_hide_guide_text = 2131230729;
        public static int hms_game_id_buoy_hide_notice_bg = 2131230735;
        public static int hms_game_id_buoy_hide_notice_view = 2131230733;
        public static int hms_message_text = 2131230725;
        public static int hms_progress_bar = 2131230727;
        public static int hms_progress_text = 2131230726;
        public static int icon = 2131230744;
        public static int line1 = 2131230745;
        public static int line3 = 2131230749;
        public static int linear_buttons = 2131230751;
        public static int linear_icons = 2131230750;
        public static int login = 2131230720;
        public static int login_notice_view = 2131230740;
        public static int logout = 2131230722;
        public static int name = 2131230768;
        public static int name_layout = 2131230760;
        public static int name_textview = 2131230761;
        public static int pay = 2131230721;
        public static int right_btn = 2131230748;
        public static int size = 2131230770;
        public static int size_layout = 2131230764;
        public static int small_btn = 2131230741;
        public static int small_icon = 2131230739;
        public static int small_window_layout = 2131230737;
        public static int smallicon = 2131230742;
        public static int status_bar_latest_event_content = 2131230743;
        public static int text = 2131230747;
        public static int third_app_dl_progress_text = 2131230755;
        public static int third_app_dl_progressbar = 2131230758;
        public static int third_app_warn_text = 2131230756;
        public static int title = 2131230746;
        public static int top_notice_bg = 2131230734;
        public static int top_notice_text = 2131230736;
        public static int version = 2131230769;
        public static int version_layout = 2131230762;
        public static int version_textview = 2131230763;
    }

    public static final class layout {
        public static int demo_com_main = 2130903040;
        public static int hms_download_progress = 2130903041;
        public static int hms_game_buoy_hide_guide_dialog = 2130903042;
        public static int hms_game_buoy_hide_notice = 2130903043;
        public static int hms_game_buoy_window_small = 2130903044;
        public static int hms_game_top_async_login = 2130903045;
        public static int hwpush_buttons_layout = 2130903046;
        public static int hwpush_icons_layout = 2130903047;
        public static int hwpush_layout2 = 2130903048;
        public static int hwpush_layout4 = 2130903049;
        public static int hwpush_layout7 = 2130903050;
        public static int hwpush_layout8 = 2130903051;
        public static int main = 2130903052;
        public static int upsdk_app_dl_progress_dialog = 2130903053;
        public static int upsdk_ota_update_view = 2130903054;
    }

    public static final class string {
        public static int app_name = 2130968576;
        public static int connect_server_fail_prompt_toast = 2130968587;
        public static int demo_com_app_name = 2130968632;
        public static int getting_message_fail_prompt_toast = 2130968588;
        public static int hms_abort = 2130968589;
        public static int hms_abort_message = 2130968590;
        public static int hms_bindfaildlg_message = 2130968591;
        public static int hms_bindfaildlg_title = 2130968631;
        public static int hms_cancel = 2130968592;
        public static int hms_check_failure = 2130968593;
        public static int hms_check_no_update = 2130968594;
        public static int hms_checking = 2130968595;
        public static int hms_confirm = 2130968596;
        public static int hms_download_failure = 2130968597;
        public static int hms_download_no_space = 2130968598;
        public static int hms_download_retry = 2130968599;
        public static int hms_downloading = 2130968600;
        public static int hms_downloading_loading = 2130968601;
        public static int hms_downloading_new = 2130968602;
        public static int hms_game_auto_hide_notice = 2130968578;
        public static int hms_game_floatwindow_click_fail_toast = 2130968579;
        public static int hms_game_hide_guide_btn_cancel = 2130968580;
        public static int hms_game_hide_guide_btn_confirm = 2130968581;
        public static int hms_game_hide_guide_content_nosensor = 2130968582;
        public static int hms_game_hide_guide_content_sensor = 2130968583;
        public static int hms_game_hide_guide_noremind = 2130968584;
        public static int hms_game_hide_guide_title = 2130968585;
        public static int hms_game_login_notice = 2130968586;
        public static int hms_gamebox_name = 2130968603;
        public static int hms_install = 2130968604;
        public static int hms_install_message = 2130968605;
        public static int hms_push_channel = 2130968577;
        public static int hms_retry = 2130968606;
        public static int hms_update = 2130968607;
        public static int hms_update_message = 2130968608;
        public static int hms_update_message_new = 2130968609;
        public static int hms_update_title = 2130968610;
        public static int no_available_network_prompt_toast = 2130968611;
        public static int third_app_dl_cancel_download_prompt_ex = 2130968612;
        public static int third_app_dl_install_failed = 2130968613;
        public static int third_app_dl_sure_cancel_download = 2130968614;
        public static int upsdk_app_dl_installing = 2130968615;
        public static int upsdk_app_download_info_new = 2130968616;
        public static int upsdk_app_size = 2130968617;
        public static int upsdk_app_version = 2130968618;
        public static int upsdk_cancel = 2130968619;
        public static int upsdk_checking_update_prompt = 2130968620;
        public static int upsdk_choice_update = 2130968621;
        public static int upsdk_detail = 2130968622;
        public static int upsdk_install = 2130968623;
        public static int upsdk_ota_app_name = 2130968624;
        public static int upsdk_ota_cancel = 2130968625;
        public static int upsdk_ota_force_cancel_new = 2130968626;
        public static int upsdk_ota_notify_updatebtn = 2130968627;
        public static int upsdk_ota_title = 2130968628;
        public static int upsdk_update_check_no_new_version = 2130968629;
        public static int upsdk_updating = 2130968630;
    }

    public static final class style {
        public static int upsdkDlDialog = 2131165184;
    }
}
