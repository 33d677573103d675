/*
 * Holds the int resource identifiers for the app's drawables, one public static final field per
 * name, so other code can pass a drawable by name instead of by raw number. Most fields get their
 * value in their declaration and are compile-time constants. The rest are blank finals, declared
 * without a value and set once in the static block at the end of the class. Taken in declaration
 * order, every value is larger than the one before it. No two fields therefore share a value.
 */
package com.brivonia.meditation;

/**
 * Only static constants live here, and nothing reads or changes state at run time apart from the
 * one-time class initialization that fills the blank finals.
 */
public final class DrawableIds {

    /**
     * A field with an initializer like this one is a Java constant variable. The compiler copies
     * its value into every class that reads it, so changing the number here only takes effect in
     * callers after they are recompiled too.
     */
    public static final int btn_wechat_login_m = 2131755013;

    public static final int face_delete = 2131755014;

    public static final int ic_add = 2131755015;

    public static final int ic_arrow_back_white = 2131755018;

    public static final int ic_arrow_right = 2131755026;

    public static final int ic_arrow_up_white = 2131755031;

    /**
     * Declared without a value, this field is not a constant variable. Callers read it from this
     * class at run time, and the first such read triggers class initialization. It also cannot be
     * used as a case label in a switch, unlike the initialized fields. Its value is assigned in
     * the static block below.
     */
    public static final int ic_back_white;

    public static final int ic_clip_vip = 2131755122;

    public static final int ic_close_dialog = 2131755125;

    public static final int ic_close_gray = 2131755127;

    public static final int ic_close_input = 2131755128;

    public static final int ic_close_music = 2131755129;

    public static final int ic_close_name = 2131755130;

    public static final int ic_close_userinfo = 2131755133;

    public static final int ic_close_white = 2131755134;

    public static final int ic_comment_close = 2131755135;

    public static final int ic_comment_photo = 2131755137;

    public static final int ic_commit_header = 2131755138;

    public static final int ic_couse_time_chose = 2131755178;

    public static final int ic_couse_time_chose_false = 2131755179;

    public static final int ic_couse_time_default = 2131755180;

    public static final int ic_del = 2131755182;

    public static final int ic_error = 2131755213;

    public static final int ic_launcher_bg = 2131755248;

    public static final int ic_launcher_icon = 2131755250;

    /**
     * Also a blank final, set in the static block. Its value 2131755251 sits between
     * ic_launcher_icon (2131755250) and ic_launcher_round (2131755252), which keeps declaration
     * order ascending.
     */
    public static final int ic_launcher_m;

    public static final int ic_launcher_round = 2131755252;

    /**
     * Blank final set to 2131755253 in the static block, one above ic_launcher_round, so the
     * ascending order still holds.
     */
    public static final int ic_launcher_u;

    public static final int ic_live_setting = 2131755288;

    public static final int ic_mine_data = 2131755362;

    public static final int ic_mine_feedback = 2131755367;

    public static final int ic_mine_note = 2131755381;

    public static final int ic_mine_q = 2131755386;

    public static final int ic_mine_record_m = 2131755388;

    public static final int ic_mine_service = 2131755390;

    public static final int ic_mine_setting_m = 2131755392;

    public static final int ic_music_switch_off = 2131755406;

    public static final int ic_music_switch_on = 2131755407;

    public static final int ic_permission_close = 2131755414;

    /**
     * Blank final set to 2131755423 in the static block, exactly one below ic_placeholder_small
     * (2131755424).
     */
    public static final int ic_placeholder;

    public static final int ic_placeholder_small = 2131755424;

    public static final int ic_play_arrow_top = 2131755425;

    public static final int ic_play_back_notify_m = 2131755427;

    /**
     * Blank final set to 2131755428, one below ic_play_bgm_playing (2131755429).
     */
    public static final int ic_play_bgm;

    public static final int ic_play_bgm_playing = 2131755429;

    public static final int ic_play_black = 2131755430;

    public static final int ic_play_black_m = 2131755431;

    public static final int ic_play_black_pause = 2131755432;

    public static final int ic_play_black_pause_m = 2131755433;

    public static final int ic_play_close_time = 2131755435;

    public static final int ic_play_collect_m;

    public static final int ic_play_guide_m = 2131755448;

    public static final int ic_play_loop_off = 2131755450;

    public static final int ic_play_loop_on = 2131755451;

    public static final int ic_play_loop_toast = 2131755452;

    public static final int ic_play_next_notify_m = 2131755454;

    /**
     * This field and the next three are blank finals given the consecutive values 2131755455
     * through 2131755458 in the static block. The run comes right after ic_play_next_notify_m
     * (2131755454), and the next field, ic_play_share, jumps to 2131755476.
     */
    public static final int ic_play_notify;

    public static final int ic_play_pause;

    public static final int ic_play_pause_notify;

    public static final int ic_play_playing;

    public static final int ic_play_share = 2131755476;

    public static final int ic_play_switch = 2131755483;

    public static final int ic_play_time_close = 2131755484;

    /**
     * Blank final set to 2131755485, one above ic_play_time_close, and below the first ic_progress
     * value.
     */
    public static final int ic_play_time_collect;

    /**
     * Starts 101 fields, ic_progress_000 through ic_progress_100, whose values are consecutive.
     * ic_progress_NNN equals 2131755532 + NNN. For example, ic_progress_050 is 2131755532 + 50 =
     * 2131755582, and ic_progress_100 is 2131755632. Elsewhere in the class the values have gaps,
     * so this offset rule holds only inside this run.
     */
    public static final int ic_progress_000 = 2131755532;

    public static final int ic_progress_001 = 2131755533;

    public static final int ic_progress_002 = 2131755534;

    public static final int ic_progress_003 = 2131755535;

    public static final int ic_progress_004 = 2131755536;

    public static final int ic_progress_005 = 2131755537;

    public static final int ic_progress_006 = 2131755538;

    public static final int ic_progress_007 = 2131755539;

    public static final int ic_progress_008 = 2131755540;

    public static final int ic_progress_009 = 2131755541;

    public static final int ic_progress_010 = 2131755542;

    public static final int ic_progress_011 = 2131755543;

    public static final int ic_progress_012 = 2131755544;

    public static final int ic_progress_013 = 2131755545;

    public static final int ic_progress_014 = 2131755546;

    public static final int ic_progress_015 = 2131755547;

    public static final int ic_progress_016 = 2131755548;

    public static final int ic_progress_017 = 2131755549;

    public static final int ic_progress_018 = 2131755550;

    public static final int ic_progress_019 = 2131755551;

    public static final int ic_progress_020 = 2131755552;

    public static final int ic_progress_021 = 2131755553;

    public static final int ic_progress_022 = 2131755554;

    public static final int ic_progress_023 = 2131755555;

    public static final int ic_progress_024 = 2131755556;

    public static final int ic_progress_025 = 2131755557;

    public static final int ic_progress_026 = 2131755558;

    public static final int ic_progress_027 = 2131755559;

    public static final int ic_progress_028 = 2131755560;

    public static final int ic_progress_029 = 2131755561;

    public static final int ic_progress_030 = 2131755562;

    public static final int ic_progress_031 = 2131755563;

    public static final int ic_progress_032 = 2131755564;

    public static final int ic_progress_033 = 2131755565;

    public static final int ic_progress_034 = 2131755566;

    public static final int ic_progress_035 = 2131755567;

    public static final int ic_progress_036 = 2131755568;

    public static final int ic_progress_037 = 2131755569;

    public static final int ic_progress_038 = 2131755570;

    public static final int ic_progress_039 = 2131755571;

    public static final int ic_progress_040 = 2131755572;

    public static final int ic_progress_041 = 2131755573;

    public static final int ic_progress_042 = 2131755574;

    public static final int ic_progress_043 = 2131755575;

    public static final int ic_progress_044 = 2131755576;

    public static final int ic_progress_045 = 2131755577;

    public static final int ic_progress_046 = 2131755578;

    public static final int ic_progress_047 = 2131755579;

    public static final int ic_progress_048 = 2131755580;

    public static final int ic_progress_049 = 2131755581;

    public static final int ic_progress_050 = 2131755582;

    public static final int ic_progress_051 = 2131755583;

    public static final int ic_progress_052 = 2131755584;

    public static final int ic_progress_053 = 2131755585;

    public static final int ic_progress_054 = 2131755586;

    public static final int ic_progress_055 = 2131755587;

    public static final int ic_progress_056 = 2131755588;

    public static final int ic_progress_057 = 2131755589;

    public static final int ic_progress_058 = 2131755590;

    public static final int ic_progress_059 = 2131755591;

    public static final int ic_progress_060 = 2131755592;

    public static final int ic_progress_061 = 2131755593;

    public static final int ic_progress_062 = 2131755594;

    public static final int ic_progress_063 = 2131755595;

    public static final int ic_progress_064 = 2131755596;

    public static final int ic_progress_065 = 2131755597;

    public static final int ic_progress_066 = 2131755598;

    public static final int ic_progress_067 = 2131755599;

    public static final int ic_progress_068 = 2131755600;

    public static final int ic_progress_069 = 2131755601;

    public static final int ic_progress_070 = 2131755602;

    public static final int ic_progress_071 = 2131755603;

    public static final int ic_progress_072 = 2131755604;

    public static final int ic_progress_073 = 2131755605;

    public static final int ic_progress_074 = 2131755606;

    public static final int ic_progress_075 = 2131755607;

    public static final int ic_progress_076 = 2131755608;

    public static final int ic_progress_077 = 2131755609;

    public static final int ic_progress_078 = 2131755610;

    public static final int ic_progress_079 = 2131755611;

    public static final int ic_progress_080 = 2131755612;

    public static final int ic_progress_081 = 2131755613;

    public static final int ic_progress_082 = 2131755614;

    public static final int ic_progress_083 = 2131755615;

    public static final int ic_progress_084 = 2131755616;

    public static final int ic_progress_085 = 2131755617;

    public static final int ic_progress_086 = 2131755618;

    public static final int ic_progress_087 = 2131755619;

    public static final int ic_progress_088 = 2131755620;

    public static final int ic_progress_089 = 2131755621;

    public static final int ic_progress_090 = 2131755622;

    public static final int ic_progress_091 = 2131755623;

    public static final int ic_progress_092 = 2131755624;

    public static final int ic_progress_093 = 2131755625;

    public static final int ic_progress_094 = 2131755626;

    public static final int ic_progress_095 = 2131755627;

    public static final int ic_progress_096 = 2131755628;

    public static final int ic_progress_097 = 2131755629;

    public static final int ic_progress_098 = 2131755630;

    public static final int ic_progress_099 = 2131755631;

    /**
     * Last field of the consecutive progress run. Its value, 2131755632, is the start value plus
     * 100.
     */
    public static final int ic_progress_100 = 2131755632;

    public static final int ic_q_hot = 2131755634;

    public static final int ic_q_new = 2131755636;

    public static final int ic_recom_course_play_auto = 2131755647;

    public static final int ic_refresh_white = 2131755672;

    public static final int ic_service_default = 2131755675;

    public static final int ic_share = 2131755676;

    public static final int ic_share_close = 2131755677;

    public static final int ic_share_space = 2131755679;

    public static final int ic_share_space_m = 2131755680;

    public static final int ic_share_wechat = 2131755681;

    public static final int ic_share_wechat_m = 2131755682;

    public static final int ic_state_error = 2131755685;

    /**
     * The tab fields come in pairs, a plain name followed by the same name with _nor. In each pair
     * the _nor value is the plain value plus one: home 2131755687/2131755688, medit
     * 2131755689/2131755690, mine 2131755691/2131755692, plan 2131755693/2131755694.
     */
    public static final int ic_tab_home = 2131755687;

    public static final int ic_tab_home_nor = 2131755688;

    public static final int ic_tab_medit = 2131755689;

    public static final int ic_tab_medit_nor = 2131755690;

    public static final int ic_tab_mine = 2131755691;

    public static final int ic_tab_mine_nor = 2131755692;

    public static final int ic_tab_plan = 2131755693;

    public static final int ic_tab_plan_nor = 2131755694;

    public static final int ic_talk_ind = 2131755695;

    public static final int ic_time_forbid = 2131755702;

    public static final int ic_update_top = 2131755715;

    public static final int ic_video_warn = 2131755735;

    public static final int ic_volum = 2131755744;

    public static final int ic_wechat_share_single = 2131755748;

    public static final int ic_welcome_false_m = 2131755750;

    public static final int ic_welcome_feel_m = 2131755751;

    public static final int ic_welcome_true_m = 2131755753;

    public static final int ic_widget_book_add = 2131755755;

    /**
     * Blank final set to 2131755772 in the static block, one below icon_def_avatar.
     */
    public static final int icon_back_black;

    public static final int icon_def_avatar = 2131755773;

    public static final int icon_dialog_close = 2131755774;

    public static final int icon_tab_logo = 2131755785;

    public static final int pic_mine_share = 2131755792;

    /**
     * This field and the four after it are blank finals. They receive 2131755795, 2131755797,
     * 2131755798, 2131755800 and 2131755802 in the static block. Those values are not evenly
     * spaced, so one of them cannot be computed from another by a fixed offset.
     */
    public static final int pic_welcome_consult_m;

    public static final int pic_welcome_couse_m;

    public static final int pic_welcome_end_m;

    public static final int pic_welcome_quest_m;

    public static final int pic_welcome_test_m;

    static {
        // Runs once, when the class is first initialized, and gives each of the seventeen blank
        // finals its only value. Java requires a blank static final to be definitely assigned
        // exactly once in a static initializer. Deleting one of these lines, or assigning a field
        // twice, is a compile error. Each value placed here also keeps declaration order strictly
        // ascending.
        ic_back_white = 2131755036;
        ic_launcher_m = 2131755251;
        ic_launcher_u = 2131755253;
        ic_placeholder = 2131755423;
        ic_play_bgm = 2131755428;
        ic_play_collect_m = 2131755437;
        ic_play_notify = 2131755455;
        ic_play_pause = 2131755456;
        ic_play_pause_notify = 2131755457;
        ic_play_playing = 2131755458;
        ic_play_time_collect = 2131755485;
        icon_back_black = 2131755772;
        pic_welcome_consult_m = 2131755795;
        pic_welcome_couse_m = 2131755797;
        pic_welcome_end_m = 2131755798;
        pic_welcome_quest_m = 2131755800;
        pic_welcome_test_m = 2131755802;
    }
}
