/*
 * Holds named int constants, each a fixed hexadecimal value, with no methods, state or control
 * flow of its own; other code reads them by name. Every value has the upper half 0x7f0a, and the
 * lower halves rise strictly as the names are sorted by plain character code, so no two constants
 * are equal. Each field is static, final and set from a constant expression, so javac copies the
 * number into every class that uses it. A changed value therefore reaches callers only after they
 * are recompiled too.
 */
package com.brivonia.login_ali;

/**
 * 视图资源 ID 常量。
 */
public final class ViewIds {
    /**
     * The lowest value in the class. 0x7f0a0001 is 2131361793 in decimal, because 0x7f0a0000 is
     * 2130706432 + 655360 = 2131361792. Integer.toString prints the decimal form and
     * Integer.toHexString prints 7f0a0001. To match a logged decimal id back to a name here,
     * subtract 2131361792 and read the remainder as the low half.
     */
    public static final int BOTTOM_END = 0x7f0a0001;
    /**
     * Every value has its high bit clear, since 0x7f0a.... is below 0x7fffffff, so each one is a
     * positive int. Plain signed comparison therefore orders them the same way as their hex
     * digits. The difference between any two of them, at most 0x0a07, cannot overflow.
     */
    public static final int BOTTOM_START = 0x7f0a0002;
    /**
     * The names are sorted by character code, not by dictionary order. That is why these
     * mixed-case BaseQuickAdapter names come after BOTTOM_START: capital O (0x4f) sorts before
     * lowercase a (0x61). A new constant keeps the rising-value rule only if it goes at its
     * character-code position and gets a value between its two neighbours.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;
    public static final int BaseQuickAdapter_dragging_support = 0x7f0a0004;
    public static final int BaseQuickAdapter_swiping_support = 0x7f0a0005;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0006;
    /**
     * The values jump here from 0x7f0a0006 to 0x7f0a000a, so no constant in this class holds
     * 0x7f0a0007, 0x7f0a0008 or 0x7f0a0009. Code that walks the range one step at a time will meet
     * numbers that have no name here.
     */
    public static final int FixedBehind = 0x7f0a000a;
    public static final int FixedFront = 0x7f0a000b;
    public static final int MatchLayout = 0x7f0a000e;
    public static final int NO_DEBUG = 0x7f0a000f;
    /**
     * NO_DEBUG at 0x7f0a000f and SHOW_ALL at 0x7f0a0012 leave 0x7f0a0010 and 0x7f0a0011 unnamed.
     * The low halves are sparse, not a dense count.
     */
    public static final int SHOW_ALL = 0x7f0a0012;
    public static final int SHOW_PATH = 0x7f0a0013;
    public static final int SHOW_PROGRESS = 0x7f0a0014;
    /**
     * An unbroken stretch starts here. From Scale at 0x7f0a0016 to action0 at 0x7f0a003c, every
     * value belongs to a constant: 0x3c − 0x16 = 0x26 = 38, and adding one gives 39 constants with
     * no hole between them.
     */
    public static final int Scale = 0x7f0a0016;
    public static final int TOP_END = 0x7f0a0017;
    public static final int TOP_START = 0x7f0a0018;
    public static final int Translate = 0x7f0a0019;
    /**
     * accelerate is the first lowercase name. Every capitalised name above it sorts earlier
     * because uppercase letters have lower character codes. Its value continues at 0x7f0a001a, one
     * past Translate's 0x7f0a0019.
     */
    public static final int accelerate = 0x7f0a001a;
    public static final int accessibility_action_clickable_span = 0x7f0a001b;
    /**
     * The thirty-two numbered constants from _0 to _31 fill 0x7f0a001c to 0x7f0a003b with no gap
     * (0x3b − 0x1c = 31, plus one is 32). They follow string order, not the number in the name, so
     * an id cannot be computed as _0 plus the suffix.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a001c;
    public static final int accessibility_custom_action_1 = 0x7f0a001d;
    /**
     * A worked example of the string order: _10 sorts right after _1, so it takes 0x7f0a001e,
     * while _2 comes later at 0x7f0a0028. Adding 10 to _0's 0x7f0a001c gives 0x7f0a0026, which
     * belongs to _18 here, not to _10.
     */
    public static final int accessibility_custom_action_10 = 0x7f0a001e;
    public static final int accessibility_custom_action_11 = 0x7f0a001f;
    public static final int accessibility_custom_action_12 = 0x7f0a0020;
    public static final int accessibility_custom_action_13 = 0x7f0a0021;
    public static final int accessibility_custom_action_14 = 0x7f0a0022;
    public static final int accessibility_custom_action_15 = 0x7f0a0023;
    public static final int accessibility_custom_action_16 = 0x7f0a0024;
    public static final int accessibility_custom_action_17 = 0x7f0a0025;
    public static final int accessibility_custom_action_18 = 0x7f0a0026;
    public static final int accessibility_custom_action_19 = 0x7f0a0027;
    public static final int accessibility_custom_action_2 = 0x7f0a0028;
    public static final int accessibility_custom_action_20 = 0x7f0a0029;
    public static final int accessibility_custom_action_21 = 0x7f0a002a;
    public static final int accessibility_custom_action_22 = 0x7f0a002b;
    public static final int accessibility_custom_action_23 = 0x7f0a002c;
    public static final int accessibility_custom_action_24 = 0x7f0a002d;
    public static final int accessibility_custom_action_25 = 0x7f0a002e;
    public static final int accessibility_custom_action_26 = 0x7f0a002f;
    public static final int accessibility_custom_action_27 = 0x7f0a0030;
    public static final int accessibility_custom_action_28 = 0x7f0a0031;
    public static final int accessibility_custom_action_29 = 0x7f0a0032;
    public static final int accessibility_custom_action_3 = 0x7f0a0033;
    /**
     * _3 is followed by _30 and _31 before _4 appears at 0x7f0a0036. In string order, a
     * single-digit suffix is followed by every two-digit suffix that starts with the same digit.
     */
    public static final int accessibility_custom_action_30 = 0x7f0a0034;
    public static final int accessibility_custom_action_31 = 0x7f0a0035;
    public static final int accessibility_custom_action_4 = 0x7f0a0036;
    public static final int accessibility_custom_action_5 = 0x7f0a0037;
    public static final int accessibility_custom_action_6 = 0x7f0a0038;
    public static final int accessibility_custom_action_7 = 0x7f0a0039;
    public static final int accessibility_custom_action_8 = 0x7f0a003a;
    public static final int accessibility_custom_action_9 = 0x7f0a003b;
    /**
     * action0 ends the unbroken stretch at 0x7f0a003c. action_bar follows at 0x7f0a0040, leaving
     * 0x7f0a003d to 0x7f0a003f unnamed. The digit 0 (0x30) sorts before the underscore (0x5f),
     * which puts action0 ahead of every action_ name.
     */
    public static final int action0 = 0x7f0a003c;
    public static final int action_bar = 0x7f0a0040;
    public static final int action_bar_activity_content = 0x7f0a0041;
    public static final int action_bar_container = 0x7f0a0042;
    public static final int action_bar_root = 0x7f0a0043;
    public static final int action_bar_spinner = 0x7f0a0044;
    public static final int action_bar_subtitle = 0x7f0a0045;
    public static final int action_bar_title = 0x7f0a0046;
    public static final int action_container = 0x7f0a0047;
    public static final int action_context_bar = 0x7f0a0048;
    public static final int action_divider = 0x7f0a0049;
    public static final int action_image = 0x7f0a004a;
    public static final int action_menu_divider = 0x7f0a004b;
    public static final int action_menu_presenter = 0x7f0a004c;
    public static final int action_mode_bar = 0x7f0a004d;
    public static final int action_mode_bar_stub = 0x7f0a004e;
    public static final int action_mode_close_button = 0x7f0a004f;
    public static final int action_text = 0x7f0a0050;
    /**
     * actions comes after action_text because the underscore's code 0x5f is below the letter s.
     * The same rule decides where any new name with a shared stem must go.
     */
    public static final int actions = 0x7f0a0051;
    public static final int activity_chooser_view_content = 0x7f0a0052;
    public static final int add = 0x7f0a0053;
    /**
     * agentweb_webview_id at 0x7f0a0055 follows add's 0x7f0a0053 and skips 0x7f0a0054, so
     * neighbours in name order need not be one apart.
     */
    public static final int agentweb_webview_id = 0x7f0a0055;
    public static final int alertTitle = 0x7f0a0056;
    public static final int aligned = 0x7f0a0057;
    public static final int always = 0x7f0a005a;
    public static final int androidx_compose_ui_view_composition_context = 0x7f0a005b;
    public static final int animateToEnd = 0x7f0a005c;
    public static final int animateToStart = 0x7f0a005d;
    public static final int arc = 0x7f0a0062;
    public static final int asConfigured = 0x7f0a0063;
    public static final int async = 0x7f0a0064;
    /**
     * The eighteen authsdk_ names fill 0x7f0a0065 through 0x7f0a0076 with nothing skipped (0x76 −
     * 0x65 = 17, plus one is 18). So a test id >= authsdk_back_btn && id <= authsdk_webview
     * matches exactly these constants and no other constant in this class.
     */
    public static final int authsdk_back_btn = 0x7f0a0065;
    public static final int authsdk_checkbox_view = 0x7f0a0066;
    public static final int authsdk_iv_loading = 0x7f0a0067;
    public static final int authsdk_lly_loading = 0x7f0a0068;
    public static final int authsdk_login_view = 0x7f0a0069;
    public static final int authsdk_logorl_view = 0x7f0a006a;
    public static final int authsdk_nologobg_view = 0x7f0a006b;
    public static final int authsdk_number_view = 0x7f0a006c;
    public static final int authsdk_privacy_body_view = 0x7f0a006d;
    public static final int authsdk_privacy_protocol_view = 0x7f0a006e;
    public static final int authsdk_privacy_title_view = 0x7f0a006f;
    /**
     * authsdk_progressBar sits between the privacy and protocol names. At the third letter, i
     * sorts before o, which puts privacy first. At the fourth, g sorts before t, which puts
     * progressBar before protocol.
     */
    public static final int authsdk_progressBar = 0x7f0a0070;
    public static final int authsdk_protocol_view = 0x7f0a0071;
    public static final int authsdk_switch_view = 0x7f0a0072;
    public static final int authsdk_title_rl = 0x7f0a0073;
    public static final int authsdk_title_tv = 0x7f0a0074;
    public static final int authsdk_title_view = 0x7f0a0075;
    public static final int authsdk_webview = 0x7f0a0076;
    public static final int auto = 0x7f0a0077;
    public static final int autoComplete = 0x7f0a0078;
    public static final int autoCompleteToEnd = 0x7f0a0079;
    public static final int autoCompleteToStart = 0x7f0a007a;
    /**
     * av_loading_footer at 0x7f0a007c leaves 0x7f0a007b unnamed after autoCompleteToStart. The
     * jump from av_loading_indication to baseline at 0x7f0a0082 leaves four more, 0x7f0a007e
     * through 0x7f0a0081.
     */
    public static final int av_loading_footer = 0x7f0a007c;
    public static final int av_loading_indication = 0x7f0a007d;
    public static final int baseline = 0x7f0a0082;
    public static final int blocking = 0x7f0a0086;
    public static final int bold = 0x7f0a0089;
    public static final int bottom = 0x7f0a008a;
    public static final int bottomLine = 0x7f0a008b;
    public static final int bottom_to_top = 0x7f0a008d;
    public static final int bounce = 0x7f0a008e;
    public static final int btn_navbar_right = 0x7f0a0092;
    public static final int butt = 0x7f0a0096;
    public static final int buttonPanel = 0x7f0a0097;
    public static final int cancel_action = 0x7f0a009a;
    public static final int cancel_button = 0x7f0a009b;
    /**
     * center, centerCrop and centerInside take three consecutive values. A name that is a prefix
     * of another sorts first, and then C (0x43) sorts before I (0x49).
     */
    public static final int center = 0x7f0a009f;
    public static final int centerCrop = 0x7f0a00a0;
    public static final int centerInside = 0x7f0a00a1;
    public static final int chain = 0x7f0a00a4;
    public static final int checkbox = 0x7f0a00a7;
    public static final int checked = 0x7f0a00a8;
    public static final int chronometer = 0x7f0a00a9;
    public static final int circle_center = 0x7f0a00aa;
    public static final int clear_text = 0x7f0a00ae;
    public static final int clockwise = 0x7f0a00b1;
    public static final int column = 0x7f0a00b4;
    public static final int column_reverse = 0x7f0a00b5;
    /**
     * compose_view_saveable_id_tag precedes compress because o sorts before r at the fifth letter.
     * Their values 0x7f0a00b8 and 0x7f0a00bc leave 0x7f0a00b9 to 0x7f0a00bb unnamed.
     */
    public static final int compose_view_saveable_id_tag = 0x7f0a00b8;
    public static final int compress = 0x7f0a00bc;
    public static final int con_check_click = 0x7f0a00c2;
    public static final int con_clip = 0x7f0a00c3;
    /**
     * con_default_dialog at 0x7f0a00cc leaves eight values unnamed after con_clip's 0x7f0a00c3.
     * The next step, to con_msg at 0x7f0a00e3, skips 0xe3 − 0xcc − 1 = 22 more.
     */
    public static final int con_default_dialog = 0x7f0a00cc;
    public static final int con_msg = 0x7f0a00e3;
    public static final int con_permission_dialog = 0x7f0a00e5;
    public static final int con_privacy_dialog = 0x7f0a00ea;
    public static final int con_voice_bottom = 0x7f0a00fa;
    public static final int con_voice_name = 0x7f0a00fb;
    public static final int con_voice_play = 0x7f0a00fc;
    public static final int con_wechat = 0x7f0a00fd;
    /**
     * confirm_button sorts after every con_ name because the underscore (0x5f) is below f (0x66).
     * Its value 0x7f0a00fe is one past con_wechat's. Every pair of values here is distinct, so any
     * set of these constants can serve as case labels in one switch without a duplicate-label
     * compile error.
     */
    public static final int confirm_button = 0x7f0a00fe;
    public static final int consume_window_insets_tag = 0x7f0a0100;
    public static final int container = 0x7f0a0101;
    public static final int content = 0x7f0a0102;
    public static final int contentPanel = 0x7f0a0103;
    public static final int contiguous = 0x7f0a0105;
    public static final int controls_shadow = 0x7f0a0107;
    public static final int controls_wrapper = 0x7f0a0108;
    public static final int coordinator = 0x7f0a0109;
    public static final int cos = 0x7f0a010b;
    public static final int counterclockwise = 0x7f0a010d;
    public static final int cradle = 0x7f0a010e;
    public static final int custom = 0x7f0a0110;
    public static final int customPanel = 0x7f0a0111;
    public static final int cut = 0x7f0a0112;
    public static final int dataBinding = 0x7f0a0114;
    public static final int date_picker_actions = 0x7f0a0115;
    public static final int decelerate = 0x7f0a0116;
    public static final int decelerateAndComplete = 0x7f0a0117;
    public static final int decor_content_parent = 0x7f0a0118;
    public static final int default_activity_button = 0x7f0a0119;
    public static final int deltaRelative = 0x7f0a011a;
    /**
     * From design_bottom_sheet to dialog_button, the six constants fill 0x7f0a011d through
     * 0x7f0a0122 with no hole.
     */
    public static final int design_bottom_sheet = 0x7f0a011d;
    public static final int design_menu_item_action_area = 0x7f0a011e;
    public static final int design_menu_item_action_area_stub = 0x7f0a011f;
    public static final int design_menu_item_text = 0x7f0a0120;
    public static final int design_navigation_view = 0x7f0a0121;
    public static final int dialog_button = 0x7f0a0122;
    public static final int disjoint = 0x7f0a0129;
    /**
     * The drag names, dropdown_menu and the three ease names form a run of ten: 0x7f0a012f to
     * 0x7f0a0138, since 0x138 − 0x12f = 9, plus one is 10.
     */
    public static final int dragDown = 0x7f0a012f;
    public static final int dragEnd = 0x7f0a0130;
    public static final int dragLeft = 0x7f0a0131;
    public static final int dragRight = 0x7f0a0132;
    public static final int dragStart = 0x7f0a0133;
    public static final int dragUp = 0x7f0a0134;
    public static final int dropdown_menu = 0x7f0a0135;
    public static final int easeIn = 0x7f0a0136;
    public static final int easeInOut = 0x7f0a0137;
    public static final int easeOut = 0x7f0a0138;
    public static final int edge = 0x7f0a013b;
    public static final int edit_query = 0x7f0a013c;
    public static final int edit_text_id = 0x7f0a013d;
    public static final int edt_input = 0x7f0a013e;
    public static final int edt_login_email_password = 0x7f0a0140;
    public static final int edt_login_tel = 0x7f0a0141;
    public static final int elastic = 0x7f0a0142;
    public static final int embed = 0x7f0a0143;
    public static final int enable_service_text = 0x7f0a0144;
    public static final int end = 0x7f0a0145;
    public static final int endToStart = 0x7f0a0146;
    public static final int end_padder = 0x7f0a0147;
    public static final int et_changename = 0x7f0a014b;
    public static final int et_comment = 0x7f0a014d;
    public static final int et_phone = 0x7f0a0153;
    /**
     * The fifty exo_ names fill 0x7f0a015a through 0x7f0a018b in one unbroken block (0x18b − 0x15a
     * = 0x31 = 49, plus one is 50). A range test from exo_ad_overlay to exo_vr covers exactly
     * them.
     */
    public static final int exo_ad_overlay = 0x7f0a015a;
    public static final int exo_artwork = 0x7f0a015b;
    public static final int exo_audio_track = 0x7f0a015c;
    public static final int exo_basic_controls = 0x7f0a015d;
    public static final int exo_bottom_bar = 0x7f0a015e;
    public static final int exo_buffering = 0x7f0a015f;
    public static final int exo_center_controls = 0x7f0a0160;
    public static final int exo_check = 0x7f0a0161;
    public static final int exo_content_frame = 0x7f0a0162;
    public static final int exo_controller = 0x7f0a0163;
    public static final int exo_controller_placeholder = 0x7f0a0164;
    public static final int exo_controls_background = 0x7f0a0165;
    public static final int exo_duration = 0x7f0a0166;
    public static final int exo_error_message = 0x7f0a0167;
    public static final int exo_extra_controls = 0x7f0a0168;
    public static final int exo_extra_controls_scroll_view = 0x7f0a0169;
    /**
     * exo_ffwd comes directly before exo_ffwd_with_amount because a name sorts ahead of any longer
     * name it is a prefix of. exo_rew and exo_rew_with_amount follow the same rule further down.
     */
    public static final int exo_ffwd = 0x7f0a016a;
    public static final int exo_ffwd_with_amount = 0x7f0a016b;
    public static final int exo_fullscreen = 0x7f0a016c;
    public static final int exo_icon = 0x7f0a016d;
    public static final int exo_image = 0x7f0a016e;
    public static final int exo_main_text = 0x7f0a016f;
    public static final int exo_minimal_controls = 0x7f0a0170;
    public static final int exo_minimal_fullscreen = 0x7f0a0171;
    public static final int exo_next = 0x7f0a0172;
    public static final int exo_overflow_hide = 0x7f0a0173;
    public static final int exo_overflow_show = 0x7f0a0174;
    public static final int exo_overlay = 0x7f0a0175;
    public static final int exo_pause = 0x7f0a0176;
    public static final int exo_play = 0x7f0a0177;
    public static final int exo_play_pause = 0x7f0a0178;
    public static final int exo_playback_speed = 0x7f0a0179;
    public static final int exo_position = 0x7f0a017a;
    public static final int exo_prev = 0x7f0a017b;
    public static final int exo_progress = 0x7f0a017c;
    public static final int exo_progress_placeholder = 0x7f0a017d;
    public static final int exo_repeat_toggle = 0x7f0a017e;
    public static final int exo_rew = 0x7f0a017f;
    public static final int exo_rew_with_amount = 0x7f0a0180;
    public static final int exo_settings = 0x7f0a0181;
    public static final int exo_settings_listview = 0x7f0a0182;
    public static final int exo_shuffle = 0x7f0a0183;
    public static final int exo_shutter = 0x7f0a0184;
    public static final int exo_sub_text = 0x7f0a0185;
    public static final int exo_subtitle = 0x7f0a0186;
    public static final int exo_subtitles = 0x7f0a0187;
    public static final int exo_text = 0x7f0a0188;
    public static final int exo_time = 0x7f0a0189;
    public static final int exo_track_selection_view = 0x7f0a018a;
    public static final int exo_vr = 0x7f0a018b;
    public static final int expand_activities_button = 0x7f0a018c;
    public static final int expanded_menu = 0x7f0a018d;
    public static final int fade = 0x7f0a018e;
    public static final int fill = 0x7f0a018f;
    public static final int filled = 0x7f0a0195;
    /**
     * The four fingerprint_ names take 0x7f0a0196 to 0x7f0a0199. The fit names continue the run up
     * to fitStart at 0x7f0a019d, then fitXY skips to 0x7f0a019f and leaves 0x7f0a019e unnamed.
     */
    public static final int fingerprint_description = 0x7f0a0196;
    public static final int fingerprint_error = 0x7f0a0197;
    public static final int fingerprint_icon = 0x7f0a0198;
    public static final int fingerprint_subtitle = 0x7f0a0199;
    public static final int fit = 0x7f0a019a;
    public static final int fitCenter = 0x7f0a019b;
    public static final int fitEnd = 0x7f0a019c;
    public static final int fitStart = 0x7f0a019d;
    public static final int fitXY = 0x7f0a019f;
    public static final int fixed = 0x7f0a01a0;
    public static final int fixed_height = 0x7f0a01a1;
    public static final int fixed_width = 0x7f0a01a2;
    public static final int flClickShield = 0x7f0a01a3;
    public static final int flIconContainer = 0x7f0a01a4;
    public static final int flex_end = 0x7f0a01a5;
    public static final int flex_start = 0x7f0a01a6;
    public static final int flip = 0x7f0a01a7;
    public static final int floating = 0x7f0a01a8;
    public static final int fly_web = 0x7f0a01a9;
    public static final int forever = 0x7f0a01aa;
    /**
     * fra_cancel_agree at 0x7f0a01ae leaves three values unnamed after forever's 0x7f0a01aa. After
     * fra_cancel_top, the next name, fra_check_click at 0x7f0a01b6, skips six more.
     */
    public static final int fra_cancel_agree = 0x7f0a01ae;
    public static final int fra_cancel_top = 0x7f0a01af;
    public static final int fra_check_click = 0x7f0a01b6;
    public static final int fra_check_click_debug = 0x7f0a01b7;
    public static final int fra_check_text = 0x7f0a01b8;
    /**
     * fra_empty at 0x7f0a01cf follows fra_check_text's 0x7f0a01b8. That is 0x17 = 23 apart, so 22
     * values between them are unnamed.
     */
    public static final int fra_empty = 0x7f0a01cf;
    public static final int fra_h5_content = 0x7f0a01d9;
    public static final int fra_home_title = 0x7f0a01db;
    /**
     * fra_permission at 0x7f0a01f0 follows fra_home_title's 0x7f0a01db. That leaves 0x1f0 − 0x1db
     * − 1 = 20 values unnamed.
     */
    public static final int fra_permission = 0x7f0a01f0;
    public static final int fra_service_code = 0x7f0a01fb;
    public static final int fra_setting_switch = 0x7f0a01fc;
    public static final int fra_state = 0x7f0a01fd;
    public static final int fra_state_emppty = 0x7f0a01fe;
    public static final int fra_switch_click = 0x7f0a01ff;
    public static final int fra_switch_server = 0x7f0a0200;
    public static final int fra_update = 0x7f0a0206;
    /**
     * fra_wechat_login at 0x7f0a0211 is eleven past fra_update's 0x7f0a0206, with ten unnamed
     * values between them.
     */
    public static final int fra_wechat_login = 0x7f0a0211;
    /**
     * fragment_container_view_tag sorts after every fra_ name because the underscore (0x5f) is
     * below g (0x67) at the fourth character.
     */
    public static final int fragment_container_view_tag = 0x7f0a0214;
    public static final int fullscreen_header = 0x7f0a0218;
    public static final int ghost_view = 0x7f0a0219;
    public static final int ghost_view_holder = 0x7f0a021a;
    public static final int glide_custom_view_target_tag = 0x7f0a021b;
    public static final int gone = 0x7f0a021c;
    public static final int group_divider = 0x7f0a0220;
    public static final int header_title = 0x7f0a022d;
    public static final int hide_ime_id = 0x7f0a022f;
    public static final int hide_in_inspector_tag = 0x7f0a0230;
    public static final int home = 0x7f0a0232;
    public static final int honorRequest = 0x7f0a0234;
    public static final int ibtn_navbar_back = 0x7f0a0238;
    public static final int ibtn_navbar_close = 0x7f0a0239;
    public static final int icon = 0x7f0a0249;
    public static final int icon_group = 0x7f0a024a;
    public static final int ignore = 0x7f0a024c;
    public static final int ignoreRequest = 0x7f0a024d;
    public static final int image = 0x7f0a024e;
    public static final int image_view_crop = 0x7f0a024f;
    public static final int image_view_logo = 0x7f0a0250;
    public static final int image_view_state_aspect_ratio = 0x7f0a0251;
    public static final int image_view_state_rotate = 0x7f0a0252;
    public static final int image_view_state_scale = 0x7f0a0253;
    /**
     * img_cancel_close at 0x7f0a0264 is followed by img_check_close at 0x7f0a0278. That is 0x14 =
     * 20 apart, with 19 unnamed values between them.
     */
    public static final int img_cancel_close = 0x7f0a0264;
    public static final int img_check_close = 0x7f0a0278;
    public static final int img_check_photo = 0x7f0a0279;
    public static final int img_check_refresh = 0x7f0a027a;
    public static final int img_check_text = 0x7f0a027b;
    public static final int img_clip_close = 0x7f0a027c;
    public static final int img_clip_img = 0x7f0a027d;
    public static final int img_comment_choose = 0x7f0a0282;
    public static final int img_comment_choose_private = 0x7f0a0283;
    public static final int img_comment_close = 0x7f0a0284;
    public static final int img_comment_photo = 0x7f0a0285;
    public static final int img_commit_header = 0x7f0a0286;
    /**
     * img_email_login at 0x7f0a02c9 follows img_commit_header's 0x7f0a0286. 0x2c9 − 0x286 = 0x43 =
     * 67, so 66 values between these neighbours belong to no constant here.
     */
    public static final int img_email_login = 0x7f0a02c9;
    public static final int img_error = 0x7f0a02cc;
    public static final int img_h5_loading = 0x7f0a02e8;
    /**
     * img_login_agree_chose at 0x7f0a031e follows img_h5_loading's 0x7f0a02e8. That leaves 0x36 −
     * 1 = 53 values unnamed.
     */
    public static final int img_login_agree_chose = 0x7f0a031e;
    public static final int img_login_bg = 0x7f0a031f;
    public static final int img_login_clean = 0x7f0a0320;
    public static final int img_msg_avatar = 0x7f0a0336;
    public static final int img_msg_back = 0x7f0a0337;
    public static final int img_msg_clear = 0x7f0a0338;
    public static final int img_msg_photo_cu = 0x7f0a033a;
    public static final int img_navbar_title = 0x7f0a033f;
    public static final int img_notify = 0x7f0a0340;
    public static final int img_photo = 0x7f0a034c;
    public static final int img_photo_close = 0x7f0a034e;
    public static final int img_pic = 0x7f0a034f;
    public static final int img_pic_add = 0x7f0a0350;
    public static final int img_pic_true = 0x7f0a0351;
    public static final int img_pop_close = 0x7f0a0363;
    public static final int img_pop_gif = 0x7f0a0364;
    public static final int img_quick_bg = 0x7f0a036a;
    public static final int img_quick_icon = 0x7f0a036b;
    public static final int img_service_bg = 0x7f0a0376;
    public static final int img_service_code = 0x7f0a0377;
    public static final int img_setting_avatar = 0x7f0a0378;
    public static final int img_setting_avatar_photo = 0x7f0a0379;
    public static final int img_setting_email_bind = 0x7f0a037a;
    public static final int img_setting_home_bind = 0x7f0a037b;
    public static final int img_setting_logo = 0x7f0a037c;
    public static final int img_setting_quick = 0x7f0a037e;
    public static final int img_setting_tel_bind = 0x7f0a037f;
    public static final int img_setting_wechat_bind = 0x7f0a0380;
    public static final int img_text_close = 0x7f0a038f;
    public static final int img_time_icon = 0x7f0a0392;
    public static final int img_tip_close = 0x7f0a0393;
    public static final int img_update_top = 0x7f0a039d;
    public static final int img_voice = 0x7f0a03bb;
    public static final int img_voice_arrow = 0x7f0a03bc;
    public static final int img_voice_circle = 0x7f0a03bd;
    public static final int img_voice_close = 0x7f0a03be;
    public static final int img_voice_play = 0x7f0a03bf;
    public static final int img_wechat_close = 0x7f0a03c1;
    public static final int img_wechat_icon = 0x7f0a03c2;
    public static final int img_wechat_login = 0x7f0a03c3;
    /**
     * The three immersion_ names take 0x7f0a03cd to 0x7f0a03cf. They start ten past
     * img_wechat_login's 0x7f0a03c3, leaving nine values unnamed.
     */
    public static final int immersion_fits_layout_overlap = 0x7f0a03cd;
    public static final int immersion_navigation_bar_view = 0x7f0a03ce;
    public static final int immersion_status_bar_view = 0x7f0a03cf;
    public static final int indeterminate = 0x7f0a03d1;
    public static final int indicator_container = 0x7f0a03d2;
    public static final int info = 0x7f0a03d3;
    public static final int inspection_slot_table_set = 0x7f0a03d4;
    public static final int invalid_click = 0x7f0a03d5;
    public static final int invisible = 0x7f0a03d6;
    public static final int inward = 0x7f0a03d7;
    public static final int italic = 0x7f0a03d9;
    public static final int italic_bold = 0x7f0a03da;
    public static final int item_touch_helper_previous_elevation = 0x7f0a03dd;
    /**
     * ivIcon sorts before every iv_ name because I (0x49) is below the underscore (0x5f). Its
     * value 0x7f0a03de and iv_input_close's 0x7f0a03e0 leave 0x7f0a03df unnamed.
     */
    public static final int ivIcon = 0x7f0a03de;
    public static final int iv_input_close = 0x7f0a03e0;
    public static final int iv_item_indicator = 0x7f0a03e1;
    public static final int iv_jumplayout = 0x7f0a03e3;
    public static final int iv_jumplayout_left_icon = 0x7f0a03e4;
    public static final int jumpToEnd = 0x7f0a03e8;
    public static final int jumpToStart = 0x7f0a03e9;
    public static final int labeled = 0x7f0a03ea;
    public static final int layout = 0x7f0a03eb;
    public static final int layout_aspect_ratio = 0x7f0a03ec;
    public static final int layout_rotate_wheel = 0x7f0a03ed;
    public static final int layout_scale_wheel = 0x7f0a03ee;
    public static final int left = 0x7f0a03ef;
    public static final int leftToRight = 0x7f0a03f0;
    public static final int left_to_right = 0x7f0a03f1;
    public static final int legacy = 0x7f0a03f2;
    /**
     * lin_api at 0x7f0a03f6 is four past legacy's 0x7f0a03f2. The lin_ names that follow are
     * spread out rather than packed, for example lin_bottom at 0x7f0a03f9 and lin_clip at
     * 0x7f0a0401.
     */
    public static final int lin_api = 0x7f0a03f6;
    public static final int lin_bottom = 0x7f0a03f9;
    public static final int lin_cancel_contain = 0x7f0a03fa;
    public static final int lin_cancel_root = 0x7f0a03fb;
    public static final int lin_clip = 0x7f0a0401;
    public static final int lin_comment = 0x7f0a0402;
    public static final int lin_comment_bottom = 0x7f0a0403;
    /**
     * lin_email_root at 0x7f0a041a follows lin_comment_bottom's 0x7f0a0403. 0x17 = 23 apart means
     * 22 values between them are unnamed.
     */
    public static final int lin_email_root = 0x7f0a041a;
    public static final int lin_error = 0x7f0a041b;
    public static final int lin_forbid = 0x7f0a0421;
    public static final int lin_h5 = 0x7f0a0424;
    public static final int lin_h5_loading = 0x7f0a0425;
    public static final int lin_login_agree_talk = 0x7f0a0434;
    public static final int lin_login_other = 0x7f0a0435;
    public static final int lin_loginout = 0x7f0a0437;
    public static final int lin_permission = 0x7f0a0445;
    public static final int lin_rtc = 0x7f0a044e;
    public static final int lin_setting = 0x7f0a044f;
    public static final int lin_text = 0x7f0a0454;
    public static final int lin_tip = 0x7f0a0456;
    public static final int lin_ugc = 0x7f0a0459;
    public static final int lin_unbind = 0x7f0a045a;
    public static final int lin_update = 0x7f0a045b;
    public static final int lin_web = 0x7f0a0466;
    public static final int lin_web_root = 0x7f0a0467;
    /**
     * line1 sorts after every lin_ name because the underscore (0x5f) is below e (0x65). Its value
     * 0x7f0a0470 leaves eight values unnamed after lin_web_root's 0x7f0a0467.
     */
    public static final int line1 = 0x7f0a0470;
    public static final int line3 = 0x7f0a0471;
    public static final int line_left = 0x7f0a0474;
    public static final int line_rigth = 0x7f0a047f;
    public static final int linear = 0x7f0a0484;
    public static final int listMode = 0x7f0a0485;
    public static final int list_item = 0x7f0a0486;
    /**
     * llAlertBackground and llButtonContainer sort before ll_content because capitals are below
     * the underscore. From here through loading_text, thirteen constants fill 0x7f0a048e to
     * 0x7f0a049a without a hole.
     */
    public static final int llAlertBackground = 0x7f0a048e;
    public static final int llButtonContainer = 0x7f0a048f;
    public static final int ll_content = 0x7f0a0490;
    public static final int lly_inputlayout_root = 0x7f0a0491;
    public static final int lly_navbar_root = 0x7f0a0492;
    /**
     * The six load_more_ names take 0x7f0a0493 through 0x7f0a0498, and loading_progress and
     * loading_text continue at 0x7f0a0499 and 0x7f0a049a. load_more_ comes first because the
     * underscore (0x5f) is below i (0x69).
     */
    public static final int load_more_load_end = 0x7f0a0493;
    public static final int load_more_load_end_view = 0x7f0a0494;
    public static final int load_more_load_fail = 0x7f0a0495;
    public static final int load_more_load_fail_view = 0x7f0a0496;
    public static final int load_more_loading = 0x7f0a0497;
    public static final int load_more_loading_view = 0x7f0a0498;
    public static final int loading_progress = 0x7f0a0499;
    public static final int loading_text = 0x7f0a049a;
    public static final int m3_side_sheet = 0x7f0a04a0;
    public static final int magic_msg_top = 0x7f0a04a2;
    public static final int mainframe_error_container_id = 0x7f0a04a9;
    public static final int mainframe_error_viewsub_id = 0x7f0a04aa;
    public static final int marquee = 0x7f0a04ab;
    public static final int masked = 0x7f0a04ac;
    public static final int match_parent = 0x7f0a04ae;
    /**
     * The twenty material_ names fill 0x7f0a04af to 0x7f0a04c2 in one block (0xc2 − 0xaf = 19,
     * plus one is 20). matrix and the two media_ names continue the run to 0x7f0a04c5.
     */
    public static final int material_clock_display = 0x7f0a04af;
    public static final int material_clock_display_and_toggle = 0x7f0a04b0;
    public static final int material_clock_face = 0x7f0a04b1;
    public static final int material_clock_hand = 0x7f0a04b2;
    public static final int material_clock_level = 0x7f0a04b3;
    public static final int material_clock_period_am_button = 0x7f0a04b4;
    public static final int material_clock_period_pm_button = 0x7f0a04b5;
    public static final int material_clock_period_toggle = 0x7f0a04b6;
    public static final int material_hour_text_input = 0x7f0a04b7;
    public static final int material_hour_tv = 0x7f0a04b8;
    public static final int material_label = 0x7f0a04b9;
    public static final int material_minute_text_input = 0x7f0a04ba;
    public static final int material_minute_tv = 0x7f0a04bb;
    public static final int material_textinput_timepicker = 0x7f0a04bc;
    public static final int material_timepicker_cancel_button = 0x7f0a04bd;
    public static final int material_timepicker_container = 0x7f0a04be;
    public static final int material_timepicker_mode_button = 0x7f0a04bf;
    public static final int material_timepicker_ok_button = 0x7f0a04c0;
    public static final int material_timepicker_view = 0x7f0a04c1;
    public static final int material_value_index = 0x7f0a04c2;
    public static final int matrix = 0x7f0a04c3;
    public static final int media_actions = 0x7f0a04c4;
    public static final int media_controller_compat_view_tag = 0x7f0a04c5;
    public static final int menu_crop = 0x7f0a04c8;
    public static final int menu_loader = 0x7f0a04c9;
    public static final int message = 0x7f0a04ca;
    public static final int middle = 0x7f0a04cc;
    public static final int mini = 0x7f0a04cd;
    /**
     * From month_grid to mtrl_view_tag_bottom_padding, thirty constants fill 0x7f0a04ce through
     * 0x7f0a04eb with no gap. That is 0x1d = 29 apart, plus one.
     */
    public static final int month_grid = 0x7f0a04ce;
    public static final int month_navigation_bar = 0x7f0a04cf;
    public static final int month_navigation_fragment_toggle = 0x7f0a04d0;
    public static final int month_navigation_next = 0x7f0a04d1;
    public static final int month_navigation_previous = 0x7f0a04d2;
    public static final int month_title = 0x7f0a04d3;
    public static final int motion_base = 0x7f0a04d4;
    public static final int mtrl_anchor_parent = 0x7f0a04d5;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a04d6;
    public static final int mtrl_calendar_days_of_week = 0x7f0a04d7;
    public static final int mtrl_calendar_frame = 0x7f0a04d8;
    public static final int mtrl_calendar_main_pane = 0x7f0a04d9;
    public static final int mtrl_calendar_months = 0x7f0a04da;
    public static final int mtrl_calendar_selection_frame = 0x7f0a04db;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a04dc;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a04dd;
    public static final int mtrl_card_checked_layer_id = 0x7f0a04de;
    public static final int mtrl_child_content_container = 0x7f0a04df;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a04e0;
    public static final int mtrl_motion_snapshot_view = 0x7f0a04e1;
    public static final int mtrl_picker_fullscreen = 0x7f0a04e2;
    public static final int mtrl_picker_header = 0x7f0a04e3;
    public static final int mtrl_picker_header_selection_text = 0x7f0a04e4;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a04e5;
    public static final int mtrl_picker_header_toggle = 0x7f0a04e6;
    public static final int mtrl_picker_text_input_date = 0x7f0a04e7;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a04e8;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a04e9;
    public static final int mtrl_picker_title_text = 0x7f0a04ea;
    public static final int mtrl_view_tag_bottom_padding = 0x7f0a04eb;
    public static final int multiply = 0x7f0a04ec;
    public static final int navbar = 0x7f0a04ee;
    /**
     * The six navigation_bar_item_ names take 0x7f0a04ef to 0x7f0a04f4.
     * navigation_header_container follows at 0x7f0a04f5, because b sorts before h at the twelfth
     * character.
     */
    public static final int navigation_bar_item_active_indicator_view = 0x7f0a04ef;
    public static final int navigation_bar_item_icon_container = 0x7f0a04f0;
    public static final int navigation_bar_item_icon_view = 0x7f0a04f1;
    public static final int navigation_bar_item_labels_group = 0x7f0a04f2;
    public static final int navigation_bar_item_large_label_view = 0x7f0a04f3;
    public static final int navigation_bar_item_small_label_view = 0x7f0a04f4;
    public static final int navigation_header_container = 0x7f0a04f5;
    public static final int never = 0x7f0a04f8;
    public static final int none = 0x7f0a04fe;
    public static final int normal = 0x7f0a04ff;
    public static final int notification_background = 0x7f0a0501;
    public static final int notification_main_column = 0x7f0a0502;
    public static final int notification_main_column_container = 0x7f0a0503;
    public static final int nowrap = 0x7f0a0504;
    public static final int off = 0x7f0a0505;
    public static final int on = 0x7f0a0506;
    public static final int onAttachStateChangeListener = 0x7f0a0507;
    public static final int onDateChanged = 0x7f0a0508;
    /**
     * The fourteen open_search_ names fill 0x7f0a050b through 0x7f0a0518 (0xd = 13 apart, plus
     * one). The bar name comes first because b sorts before v.
     */
    public static final int open_search_bar_text_view = 0x7f0a050b;
    public static final int open_search_view_background = 0x7f0a050c;
    public static final int open_search_view_clear_button = 0x7f0a050d;
    public static final int open_search_view_content_container = 0x7f0a050e;
    public static final int open_search_view_divider = 0x7f0a050f;
    public static final int open_search_view_dummy_toolbar = 0x7f0a0510;
    public static final int open_search_view_edit_text = 0x7f0a0511;
    public static final int open_search_view_header_container = 0x7f0a0512;
    public static final int open_search_view_root = 0x7f0a0513;
    public static final int open_search_view_scrim = 0x7f0a0514;
    public static final int open_search_view_search_prefix = 0x7f0a0515;
    public static final int open_search_view_status_bar_spacer = 0x7f0a0516;
    public static final int open_search_view_toolbar = 0x7f0a0517;
    public static final int open_search_view_toolbar_container = 0x7f0a0518;
    public static final int outline = 0x7f0a0519;
    public static final int outward = 0x7f0a051a;
    public static final int packed = 0x7f0a051c;
    public static final int parallax = 0x7f0a051d;
    /**
     * parent, parentPanel, parentRelative and parent_matrix hold four consecutive values,
     * 0x7f0a051e to 0x7f0a0521. The bare prefix sorts first, then P, R and the underscore in
     * character-code order.
     */
    public static final int parent = 0x7f0a051e;
    public static final int parentPanel = 0x7f0a051f;
    public static final int parentRelative = 0x7f0a0520;
    public static final int parent_matrix = 0x7f0a0521;
    public static final int password_toggle = 0x7f0a0522;
    public static final int path = 0x7f0a0523;
    public static final int pathRelative = 0x7f0a0524;
    /**
     * pb_load at 0x7f0a0525 and percent at 0x7f0a0527 leave 0x7f0a0526 unnamed.
     */
    public static final int pb_load = 0x7f0a0525;
    public static final int percent = 0x7f0a0527;
    public static final int photo_view = 0x7f0a0529;
    public static final int pin = 0x7f0a052a;
    /**
     * The five pns_ names take 0x7f0a052e through 0x7f0a0532 with nothing between them.
     */
    public static final int pns_nav_return = 0x7f0a052e;
    public static final int pns_nav_title = 0x7f0a052f;
    public static final int pns_optional_layer_container = 0x7f0a0530;
    public static final int pns_protocol_checkbox = 0x7f0a0531;
    public static final int pns_protocol_textview = 0x7f0a0532;
    public static final int position = 0x7f0a0534;
    public static final int postLayout = 0x7f0a0535;
    public static final int pressed = 0x7f0a0536;
    public static final int progress_bar = 0x7f0a0538;
    public static final int progress_circular = 0x7f0a0539;
    public static final int progress_horizontal = 0x7f0a053a;
    public static final int radio = 0x7f0a053d;
    public static final int rectangles = 0x7f0a053f;
    /**
     * The seventeen rel_setting_ names fill 0x7f0a054e to 0x7f0a055e exactly (0x10 = 16 apart,
     * plus one is 17), so a range test on those two ends matches only them.
     */
    public static final int rel_setting_about = 0x7f0a054e;
    public static final int rel_setting_account = 0x7f0a054f;
    public static final int rel_setting_agree = 0x7f0a0550;
    public static final int rel_setting_avatar = 0x7f0a0551;
    public static final int rel_setting_clear = 0x7f0a0552;
    public static final int rel_setting_email = 0x7f0a0553;
    public static final int rel_setting_home = 0x7f0a0554;
    public static final int rel_setting_notify = 0x7f0a0555;
    public static final int rel_setting_other_secu = 0x7f0a0556;
    public static final int rel_setting_permission = 0x7f0a0557;
    public static final int rel_setting_privacy = 0x7f0a0558;
    public static final int rel_setting_quick_login = 0x7f0a0559;
    public static final int rel_setting_secu = 0x7f0a055a;
    public static final int rel_setting_system = 0x7f0a055b;
    public static final int rel_setting_version = 0x7f0a055c;
    public static final int rel_setting_wechat = 0x7f0a055d;
    public static final int rel_setting_widget = 0x7f0a055e;
    public static final int report_drawn = 0x7f0a0562;
    public static final int reverseSawtooth = 0x7f0a0565;
    public static final int right = 0x7f0a0566;
    public static final int rightToLeft = 0x7f0a0567;
    public static final int right_icon = 0x7f0a0568;
    public static final int right_side = 0x7f0a0569;
    public static final int right_to_left = 0x7f0a056a;
    public static final int rlv_banner_indicator = 0x7f0a056d;
    public static final int rly_jumplayout_root = 0x7f0a056e;
    public static final int rly_mine_tip = 0x7f0a0570;
    /**
     * The nineteen rly_setting_ names span 0x7f0a0571 to 0x7f0a0584, which is twenty values.
     * 0x7f0a057d, between rly_setting_playback and rly_setting_qa, is the one value in that span
     * with no name.
     */
    public static final int rly_setting_community_notify = 0x7f0a0571;
    public static final int rly_setting_content_notify = 0x7f0a0572;
    public static final int rly_setting_farm = 0x7f0a0573;
    public static final int rly_setting_float = 0x7f0a0574;
    public static final int rly_setting_leart = 0x7f0a0575;
    public static final int rly_setting_name = 0x7f0a0576;
    public static final int rly_setting_notify = 0x7f0a0577;
    public static final int rly_setting_own = 0x7f0a0578;
    public static final int rly_setting_pay = 0x7f0a0579;
    public static final int rly_setting_play = 0x7f0a057a;
    /**
     * rly_setting_play_back precedes rly_setting_playback because the underscore (0x5f) is below b
     * (0x62). The two are different constants with values 0x7f0a057b and 0x7f0a057c.
     */
    public static final int rly_setting_play_back = 0x7f0a057b;
    public static final int rly_setting_playback = 0x7f0a057c;
    public static final int rly_setting_qa = 0x7f0a057e;
    public static final int rly_setting_reset_tel = 0x7f0a057f;
    public static final int rly_setting_reset_wechat = 0x7f0a0580;
    public static final int rly_setting_right = 0x7f0a0581;
    public static final int rly_setting_serve = 0x7f0a0582;
    public static final int rly_setting_webview = 0x7f0a0583;
    public static final int rly_setting_wifi = 0x7f0a0584;
    public static final int root_base_title = 0x7f0a0585;
    public static final int rotate_scroll_wheel = 0x7f0a0586;
    public static final int round = 0x7f0a0587;
    public static final int rounded = 0x7f0a0589;
    public static final int row = 0x7f0a058a;
    public static final int row_index_key = 0x7f0a058b;
    public static final int row_reverse = 0x7f0a058c;
    /**
     * rv_comment_pic at 0x7f0a0592 is followed by rv_map_list at 0x7f0a05af, which leaves 28
     * values unnamed. rv_mymsg then jumps again, to 0x7f0a05b6.
     */
    public static final int rv_comment_pic = 0x7f0a0592;
    public static final int rv_map_list = 0x7f0a05af;
    public static final int rv_mymsg = 0x7f0a05b6;
    public static final int rv_permission = 0x7f0a05b8;
    public static final int rv_permission_list = 0x7f0a05b9;
    public static final int rv_text_pic = 0x7f0a05c8;
    public static final int rv_update = 0x7f0a05cd;
    public static final int save_non_transition_alpha = 0x7f0a05ce;
    public static final int save_overlay_view = 0x7f0a05cf;
    public static final int sawtooth = 0x7f0a05d0;
    public static final int scale = 0x7f0a05d1;
    public static final int scale_scroll_wheel = 0x7f0a05d2;
    public static final int screen = 0x7f0a05d3;
    public static final int scrollIndicatorDown = 0x7f0a05d5;
    public static final int scrollIndicatorUp = 0x7f0a05d6;
    public static final int scrollView = 0x7f0a05d7;
    public static final int scroll_private = 0x7f0a05d8;
    public static final int scroll_view = 0x7f0a05da;
    public static final int scrollable = 0x7f0a05dc;
    /**
     * The ten search_ names fill 0x7f0a05dd through 0x7f0a05e6 without a hole.
     */
    public static final int search_badge = 0x7f0a05dd;
    public static final int search_bar = 0x7f0a05de;
    public static final int search_button = 0x7f0a05df;
    public static final int search_close_btn = 0x7f0a05e0;
    public static final int search_edit_frame = 0x7f0a05e1;
    public static final int search_go_btn = 0x7f0a05e2;
    public static final int search_mag_icon = 0x7f0a05e3;
    public static final int search_plate = 0x7f0a05e4;
    public static final int search_src_text = 0x7f0a05e5;
    public static final int search_voice_btn = 0x7f0a05e6;
    public static final int select_dialog_listview = 0x7f0a05f3;
    public static final int selected = 0x7f0a05f4;
    public static final int selection_type = 0x7f0a05f5;
    public static final int shortcut = 0x7f0a05f8;
    public static final int sin = 0x7f0a05fc;
    public static final int slide = 0x7f0a05ff;
    public static final int smart_msg = 0x7f0a0601;
    public static final int snackbar_action = 0x7f0a0603;
    public static final int snackbar_text = 0x7f0a0604;
    public static final int space = 0x7f0a0609;
    public static final int space_around = 0x7f0a060a;
    public static final int space_between = 0x7f0a060b;
    public static final int space_evenly = 0x7f0a060c;
    public static final int spacer = 0x7f0a060e;
    public static final int special_effects_controller_view_tag = 0x7f0a060f;
    public static final int spherical_gl_surface_view = 0x7f0a0610;
    public static final int spline = 0x7f0a0611;
    public static final int split_action_bar = 0x7f0a0612;
    public static final int spread = 0x7f0a0613;
    public static final int spread_inside = 0x7f0a0614;
    public static final int square = 0x7f0a0617;
    public static final int src_atop = 0x7f0a0618;
    public static final int src_in = 0x7f0a0619;
    public static final int src_over = 0x7f0a061a;
    /**
     * srf_h5 precedes the srl_ names because f sorts before l. The five srl_classics_ names and
     * srl_tag then fill 0x7f0a061c to 0x7f0a0621.
     */
    public static final int srf_h5 = 0x7f0a061b;
    public static final int srl_classics_arrow = 0x7f0a061c;
    public static final int srl_classics_center = 0x7f0a061d;
    public static final int srl_classics_progress = 0x7f0a061e;
    public static final int srl_classics_title = 0x7f0a061f;
    public static final int srl_classics_update = 0x7f0a0620;
    public static final int srl_tag = 0x7f0a0621;
    public static final int standard = 0x7f0a0622;
    public static final int start = 0x7f0a0623;
    public static final int startHorizontal = 0x7f0a0624;
    public static final int startToEnd = 0x7f0a0625;
    public static final int startVertical = 0x7f0a0626;
    public static final int state_aspect_ratio = 0x7f0a0628;
    public static final int state_rotate = 0x7f0a0629;
    public static final int state_scale = 0x7f0a062a;
    public static final int state_view = 0x7f0a062b;
    public static final int staticLayout = 0x7f0a062c;
    public static final int staticPostLayout = 0x7f0a062d;
    public static final int status_bar_latest_event_content = 0x7f0a062e;
    public static final int stop = 0x7f0a062f;
    public static final int stretch = 0x7f0a0630;
    public static final int strike = 0x7f0a0631;
    public static final int submenuarrow = 0x7f0a0632;
    public static final int submit_area = 0x7f0a0633;
    public static final int surface_view = 0x7f0a0637;
    public static final int surfaceview_photo = 0x7f0a0638;
    /**
     * The switch_ names have two holes. 0x7f0a0649 sits between switch_setting_playback and
     * switch_setting_qa, and 0x7f0a064e sits between switch_setting_wifi and switch_webview.
     * Neither value belongs to any constant here.
     */
    public static final int switch_permission = 0x7f0a063d;
    public static final int switch_play = 0x7f0a063e;
    public static final int switch_setting = 0x7f0a063f;
    public static final int switch_setting_community = 0x7f0a0640;
    public static final int switch_setting_content = 0x7f0a0641;
    public static final int switch_setting_farm = 0x7f0a0642;
    public static final int switch_setting_float = 0x7f0a0643;
    public static final int switch_setting_leart = 0x7f0a0644;
    public static final int switch_setting_notify = 0x7f0a0645;
    public static final int switch_setting_own = 0x7f0a0646;
    /**
     * As with the rly_setting_ pair, switch_setting_play_back sorts just before
     * switch_setting_playback, and the two hold adjacent values 0x7f0a0647 and 0x7f0a0648.
     */
    public static final int switch_setting_play_back = 0x7f0a0647;
    public static final int switch_setting_playback = 0x7f0a0648;
    public static final int switch_setting_qa = 0x7f0a064a;
    public static final int switch_setting_right = 0x7f0a064b;
    public static final int switch_setting_serve = 0x7f0a064c;
    public static final int switch_setting_wifi = 0x7f0a064d;
    public static final int switch_webview = 0x7f0a064f;
    public static final int tabMode = 0x7f0a0650;
    /**
     * The thirteen tag_ names fill 0x7f0a0652 through 0x7f0a065e in one unbroken block (0xc = 12
     * apart, plus one).
     */
    public static final int tag_accessibility_actions = 0x7f0a0652;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0653;
    public static final int tag_accessibility_heading = 0x7f0a0654;
    public static final int tag_accessibility_pane_title = 0x7f0a0655;
    public static final int tag_on_apply_window_listener = 0x7f0a0656;
    public static final int tag_on_receive_content_listener = 0x7f0a0657;
    public static final int tag_on_receive_content_mime_types = 0x7f0a0658;
    public static final int tag_screen_reader_focusable = 0x7f0a0659;
    public static final int tag_state_description = 0x7f0a065a;
    public static final int tag_transition_group = 0x7f0a065b;
    public static final int tag_unhandled_key_event_manager = 0x7f0a065c;
    public static final int tag_unhandled_key_listeners = 0x7f0a065d;
    public static final int tag_window_insets_animation_callback = 0x7f0a065e;
    /**
     * test1 and test1_dev2 sort before test_2 because the digit 1 (0x31) is below the underscore
     * (0x5f). The prefix rule then puts test1 ahead of test1_dev2.
     */
    public static final int test1 = 0x7f0a065f;
    public static final int test1_dev2 = 0x7f0a0660;
    public static final int test_2 = 0x7f0a0661;
    public static final int test_3 = 0x7f0a0662;
    public static final int test_online = 0x7f0a0663;
    /**
     * text, text2, then the capitalised text names, in character-code order: 2 (0x32) before S
     * (0x53) before W (0x57). 0x7f0a0666, between text2 and textSpacerNoButtons, has no name.
     */
    public static final int text = 0x7f0a0664;
    public static final int text2 = 0x7f0a0665;
    public static final int textSpacerNoButtons = 0x7f0a0667;
    public static final int textSpacerNoTitle = 0x7f0a0668;
    public static final int textWatcher = 0x7f0a066b;
    /**
     * The twelve text_input_, text_view_ and textinput_ names fill 0x7f0a066d through 0x7f0a0678
     * with no gap. The text_ names come first because the underscore is below i.
     */
    public static final int text_input_end_icon = 0x7f0a066d;
    public static final int text_input_error_icon = 0x7f0a066e;
    public static final int text_input_start_icon = 0x7f0a066f;
    public static final int text_view_crop = 0x7f0a0670;
    public static final int text_view_rotate = 0x7f0a0671;
    public static final int text_view_scale = 0x7f0a0672;
    public static final int textinput_counter = 0x7f0a0673;
    public static final int textinput_error = 0x7f0a0674;
    public static final int textinput_helper_text = 0x7f0a0675;
    public static final int textinput_placeholder = 0x7f0a0676;
    public static final int textinput_prefix_text = 0x7f0a0677;
    public static final int textinput_suffix_text = 0x7f0a0678;
    public static final int texture_view = 0x7f0a0679;
    public static final int time = 0x7f0a067a;
    public static final int title = 0x7f0a067c;
    public static final int titleDividerNoCustom = 0x7f0a067d;
    public static final int title_container = 0x7f0a067e;
    public static final int title_template = 0x7f0a067f;
    public static final int toolbar = 0x7f0a0681;
    public static final int toolbar_title = 0x7f0a0682;
    public static final int top = 0x7f0a0683;
    public static final int topPanel = 0x7f0a0684;
    public static final int top_to_bottom = 0x7f0a0685;
    public static final int touch_outside = 0x7f0a0689;
    public static final int transition_current_scene = 0x7f0a068c;
    public static final int transition_layout_save = 0x7f0a068d;
    public static final int transition_position = 0x7f0a068e;
    public static final int transition_scene_layoutid_cache = 0x7f0a068f;
    public static final int transition_transform = 0x7f0a0690;
    public static final int triangle = 0x7f0a0691;
    /**
     * tvText and tvTitle sort before every tv_ name because T (0x54) is below the underscore.
     * Their values 0x7f0a0692 and 0x7f0a0693 lead directly into the tv_accout_ run.
     */
    public static final int tvText = 0x7f0a0692;
    public static final int tvTitle = 0x7f0a0693;
    /**
     * The five tv_accout_ names take 0x7f0a0694 to 0x7f0a0698. tv_app_permiss then jumps to
     * 0x7f0a06a3, leaving ten values unnamed.
     */
    public static final int tv_accout_agree = 0x7f0a0694;
    public static final int tv_accout_content = 0x7f0a0695;
    public static final int tv_accout_next = 0x7f0a0696;
    public static final int tv_accout_tip = 0x7f0a0697;
    public static final int tv_accout_title = 0x7f0a0698;
    public static final int tv_app_permiss = 0x7f0a06a3;
    public static final int tv_auto_switch = 0x7f0a06aa;
    public static final int tv_avatar_cancel = 0x7f0a06ab;
    public static final int tv_avatar_photo = 0x7f0a06ac;
    public static final int tv_avatar_take = 0x7f0a06ad;
    public static final int tv_cancel_title = 0x7f0a06b6;
    public static final int tv_check_title = 0x7f0a06cf;
    public static final int tv_clip_go = 0x7f0a06d0;
    public static final int tv_clip_open = 0x7f0a06d1;
    public static final int tv_clip_title = 0x7f0a06d2;
    public static final int tv_comment_name = 0x7f0a06d5;
    public static final int tv_comment_name_private = 0x7f0a06d6;
    public static final int tv_comment_numb = 0x7f0a06d7;
    public static final int tv_comment_post = 0x7f0a06d8;
    public static final int tv_comment_quote = 0x7f0a06d9;
    public static final int tv_comment_title = 0x7f0a06da;
    public static final int tv_commit_dislike = 0x7f0a06db;
    public static final int tv_commit_like = 0x7f0a06dc;
    public static final int tv_commit_next = 0x7f0a06dd;
    public static final int tv_commit_title = 0x7f0a06de;
    /**
     * tv_debug at 0x7f0a070a follows tv_commit_title's 0x7f0a06de. That is 0x2c = 44 apart, so 43
     * values between them are unnamed.
     */
    public static final int tv_debug = 0x7f0a070a;
    public static final int tv_default_cancel = 0x7f0a070b;
    public static final int tv_default_sure = 0x7f0a070c;
    public static final int tv_default_text = 0x7f0a070d;
    public static final int tv_dialog_toast_msg = 0x7f0a070e;
    public static final int tv_email_auth_code = 0x7f0a0731;
    public static final int tv_email_open_cancel = 0x7f0a0732;
    public static final int tv_email_open_login = 0x7f0a0733;
    public static final int tv_email_open_register = 0x7f0a0734;
    public static final int tv_email_register = 0x7f0a0735;
    public static final int tv_error = 0x7f0a0737;
    public static final int tv_error_refresh = 0x7f0a0738;
    public static final int tv_error_service = 0x7f0a0739;
    public static final int tv_forbid_confirm = 0x7f0a074a;
    public static final int tv_forbid_fulltime = 0x7f0a074b;
    public static final int tv_forbid_lasttime = 0x7f0a074c;
    /**
     * tv_inpit_unit sorts before tv_input_left because i is below u at the fourth letter of the
     * stem. The pair sits 29 unnamed values after tv_forbid_lasttime's 0x7f0a074c.
     */
    public static final int tv_inpit_unit = 0x7f0a076a;
    public static final int tv_input_left = 0x7f0a076b;
    public static final int tv_jumplayout_left = 0x7f0a076d;
    public static final int tv_jumplayout_right = 0x7f0a076e;
    /**
     * tv_load_more at 0x7f0a07b4 follows tv_jumplayout_right's 0x7f0a076e. 0x46 = 70 apart leaves
     * 69 values between them with no name in this class.
     */
    public static final int tv_load_more = 0x7f0a07b4;
    public static final int tv_login_agreement = 0x7f0a07b5;
    public static final int tv_login_agreement_talk = 0x7f0a07b6;
    public static final int tv_login_get_auth_code = 0x7f0a07b7;
    public static final int tv_login_other = 0x7f0a07b8;
    public static final int tv_login_submit = 0x7f0a07b9;
    public static final int tv_login_tip = 0x7f0a07bb;
    public static final int tv_login_title = 0x7f0a07bc;
    public static final int tv_loginout = 0x7f0a07be;
    public static final int tv_loginout_cancel = 0x7f0a07bf;
    public static final int tv_map_cancel = 0x7f0a07cb;
    public static final int tv_map_name = 0x7f0a07cc;
    public static final int tv_msg_arrow = 0x7f0a07e0;
    public static final int tv_msg_delete = 0x7f0a07e5;
    public static final int tv_msg_subtitle = 0x7f0a07ea;
    public static final int tv_msg_time = 0x7f0a07ed;
    public static final int tv_msg_title = 0x7f0a07ee;
    public static final int tv_navbar_right = 0x7f0a07f3;
    public static final int tv_navbar_title = 0x7f0a07f4;
    public static final int tv_notify_serve = 0x7f0a07f8;
    public static final int tv_notify_tip = 0x7f0a07f9;
    public static final int tv_open = 0x7f0a0800;
    public static final int tv_other_login = 0x7f0a0805;
    /**
     * The eleven tv_permission_ names fill 0x7f0a0807 through 0x7f0a0811 with no hole (10 apart,
     * plus one).
     */
    public static final int tv_permission = 0x7f0a0807;
    public static final int tv_permission_agree = 0x7f0a0808;
    public static final int tv_permission_check = 0x7f0a0809;
    public static final int tv_permission_conent = 0x7f0a080a;
    public static final int tv_permission_guide = 0x7f0a080b;
    public static final int tv_permission_name = 0x7f0a080c;
    public static final int tv_permission_open = 0x7f0a080d;
    public static final int tv_permission_teach = 0x7f0a080e;
    public static final int tv_permission_text = 0x7f0a080f;
    public static final int tv_permission_tip = 0x7f0a0810;
    public static final int tv_permission_title = 0x7f0a0811;
    public static final int tv_phone = 0x7f0a0815;
    public static final int tv_phone_code = 0x7f0a0816;
    public static final int tv_photo = 0x7f0a0817;
    public static final int tv_photo_download = 0x7f0a0818;
    public static final int tv_photo_next = 0x7f0a0819;
    public static final int tv_photo_skip = 0x7f0a081b;
    public static final int tv_pic_pro = 0x7f0a081c;
    public static final int tv_privacy = 0x7f0a083c;
    public static final int tv_privacy_agree = 0x7f0a083d;
    public static final int tv_privacy_disagree = 0x7f0a083e;
    public static final int tv_privacy_text = 0x7f0a083f;
    public static final int tv_prompt = 0x7f0a0840;
    public static final int tv_quick_tips = 0x7f0a084f;
    public static final int tv_recom_msg_text = 0x7f0a0854;
    public static final int tv_rtc_ag = 0x7f0a0864;
    public static final int tv_rtc_ali = 0x7f0a0865;
    public static final int tv_rtc_default = 0x7f0a0866;
    public static final int tv_rtc_tecent = 0x7f0a0867;
    public static final int tv_service_title = 0x7f0a086d;
    public static final int tv_service_to_wechat = 0x7f0a086e;
    /**
     * The tv_setting_ names run unbroken for sixteen values, 0x7f0a086f to 0x7f0a087e. After that,
     * tv_setting_wechat_bind skips to 0x7f0a0880, leaving 0x7f0a087f unnamed.
     */
    public static final int tv_setting_cancel = 0x7f0a086f;
    public static final int tv_setting_clear = 0x7f0a0870;
    public static final int tv_setting_email_bind = 0x7f0a0871;
    public static final int tv_setting_farm = 0x7f0a0872;
    public static final int tv_setting_float = 0x7f0a0873;
    public static final int tv_setting_home_bind = 0x7f0a0874;
    public static final int tv_setting_logout = 0x7f0a0875;
    public static final int tv_setting_move = 0x7f0a0876;
    public static final int tv_setting_name = 0x7f0a0877;
    public static final int tv_setting_pay = 0x7f0a0878;
    public static final int tv_setting_play_back = 0x7f0a0879;
    public static final int tv_setting_quick_login = 0x7f0a087a;
    public static final int tv_setting_tel = 0x7f0a087b;
    public static final int tv_setting_tel_bind = 0x7f0a087c;
    public static final int tv_setting_version = 0x7f0a087d;
    public static final int tv_setting_version_new = 0x7f0a087e;
    public static final int tv_setting_wechat_bind = 0x7f0a0880;
    public static final int tv_share_cofirm = 0x7f0a0881;
    public static final int tv_share_notify = 0x7f0a0883;
    public static final int tv_share_title = 0x7f0a0885;
    public static final int tv_space = 0x7f0a0887;
    public static final int tv_splash_load = 0x7f0a088c;
    public static final int tv_state_empty = 0x7f0a088d;
    public static final int tv_state_empty_handle = 0x7f0a088e;
    public static final int tv_state_login = 0x7f0a088f;
    public static final int tv_state_login_tip = 0x7f0a0890;
    public static final int tv_tab_title = 0x7f0a0893;
    public static final int tv_talk_agree = 0x7f0a0895;
    public static final int tv_tel_email = 0x7f0a08a7;
    public static final int tv_tel_home = 0x7f0a08a8;
    public static final int tv_tel_title = 0x7f0a08a9;
    public static final int tv_tel_wechat = 0x7f0a08aa;
    public static final int tv_tel_widget = 0x7f0a08ab;
    public static final int tv_text = 0x7f0a08b1;
    public static final int tv_text_content = 0x7f0a08b2;
    public static final int tv_text_title = 0x7f0a08b5;
    public static final int tv_time_title = 0x7f0a08c3;
    public static final int tv_tip_content = 0x7f0a08c5;
    public static final int tv_tip_left = 0x7f0a08c6;
    public static final int tv_tip_right = 0x7f0a08c7;
    public static final int tv_tip_title = 0x7f0a08c8;
    public static final int tv_ugc_gomodi = 0x7f0a08e3;
    public static final int tv_ugc_modi = 0x7f0a08e4;
    public static final int tv_ugc_pulic = 0x7f0a08e5;
    public static final int tv_ugc_topulic = 0x7f0a08e6;
    public static final int tv_unbind = 0x7f0a08e7;
    public static final int tv_unbind_cancel = 0x7f0a08e8;
    public static final int tv_update_cancel = 0x7f0a08e9;
    public static final int tv_update_sure = 0x7f0a08ea;
    public static final int tv_update_text = 0x7f0a08eb;
    public static final int tv_update_title = 0x7f0a08ec;
    public static final int tv_update_version = 0x7f0a08ed;
    /**
     * tv_voice_name at 0x7f0a0927 follows tv_update_version's 0x7f0a08ed. 0x3a = 58 apart means 57
     * values between them are unnamed.
     */
    public static final int tv_voice_name = 0x7f0a0927;
    public static final int tv_voice_time = 0x7f0a0928;
    public static final int tv_wechat_login = 0x7f0a0931;
    public static final int tv_wechat_phone = 0x7f0a0932;
    public static final int tv_wechat_tip = 0x7f0a0933;
    /**
     * ucrop starts a block of eight consecutive values, 0x7f0a0944 to 0x7f0a094b, after sixteen
     * unnamed values past tv_wechat_tip's 0x7f0a0933.
     */
    public static final int ucrop = 0x7f0a0944;
    public static final int ucrop_frame = 0x7f0a0945;
    public static final int ucrop_photobox = 0x7f0a0946;
    public static final int unchecked = 0x7f0a0947;
    public static final int underline = 0x7f0a0948;
    public static final int uniform = 0x7f0a0949;
    public static final int unlabeled = 0x7f0a094a;
    public static final int up = 0x7f0a094b;
    /**
     * vAlertContentContainer sorts before every v_ name because A (0x41) is below the underscore.
     * Its value 0x7f0a094d leaves 0x7f0a094c unnamed.
     */
    public static final int vAlertContentContainer = 0x7f0a094d;
    public static final int v_comment_line = 0x7f0a0956;
    public static final int v_commit_bg = 0x7f0a0957;
    /**
     * v_login_middle at 0x7f0a097f follows v_commit_bg's 0x7f0a0957. 0x28 = 40 apart means 39
     * values between them are unnamed.
     */
    public static final int v_login_middle = 0x7f0a097f;
    public static final int v_mine_share_top = 0x7f0a0986;
    public static final int v_msg_point = 0x7f0a0987;
    public static final int v_photo_click = 0x7f0a098d;
    public static final int v_rv_line = 0x7f0a09a3;
    public static final int v_security_line = 0x7f0a09a4;
    public static final int v_tip_bg = 0x7f0a09b3;
    public static final int v_tip_bg_two = 0x7f0a09b4;
    public static final int v_top = 0x7f0a09b5;
    public static final int v_update = 0x7f0a09b9;
    public static final int v_update_bg = 0x7f0a09ba;
    public static final int v_update_title = 0x7f0a09bb;
    public static final int v_voice_close = 0x7f0a09ce;
    /**
     * vet_code sorts after every v_ name because the underscore (0x5f) is below e (0x65).
     * videoView then precedes video_decoder_gl_surface_view because V (0x56) is below the
     * underscore.
     */
    public static final int vet_code = 0x7f0a09d5;
    public static final int videoView = 0x7f0a09d6;
    public static final int video_decoder_gl_surface_view = 0x7f0a09d7;
    public static final int view_offset_helper = 0x7f0a09d9;
    public static final int view_overlay = 0x7f0a09da;
    /**
     * The four view_tree_ names take 0x7f0a09dc through 0x7f0a09df with nothing between them.
     */
    public static final int view_tree_lifecycle_owner = 0x7f0a09dc;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a09dd;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a09de;
    public static final int view_tree_view_model_store_owner = 0x7f0a09df;
    public static final int viewpager_msg = 0x7f0a09e5;
    public static final int visible = 0x7f0a09ea;
    public static final int visible_removing_fragment_view_tag = 0x7f0a09eb;
    public static final int vp_banner = 0x7f0a09ec;
    public static final int vp_photo = 0x7f0a09ef;
    /**
     * weChat sorts before web_parent_layout_id because C (0x43) is below b (0x62). The values step
     * from 0x7f0a09f0 to 0x7f0a09f1.
     */
    public static final int weChat = 0x7f0a09f0;
    public static final int web_parent_layout_id = 0x7f0a09f1;
    public static final int web_view_tran = 0x7f0a09f2;
    public static final int webview_h5 = 0x7f0a09f3;
    public static final int when_playing = 0x7f0a09f6;
    public static final int with_icon = 0x7f0a09f8;
    public static final int withinBounds = 0x7f0a09f9;
    public static final int worm_dot = 0x7f0a09fa;
    public static final int wrap = 0x7f0a09fc;
    public static final int wrap_content = 0x7f0a09fd;
    public static final int wrap_reverse = 0x7f0a09ff;
    /**
     * From wrapped_composition_tag to x5_webview, six constants fill 0x7f0a0a00 through 0x7f0a0a05
     * without a gap. wrapped comes before wrapper because d sorts before r.
     */
    public static final int wrapped_composition_tag = 0x7f0a0a00;
    public static final int wrapper_controls = 0x7f0a0a01;
    public static final int wrapper_reset_rotate = 0x7f0a0a02;
    public static final int wrapper_rotate_by_angle = 0x7f0a0a03;
    public static final int wrapper_states = 0x7f0a0a04;
    public static final int x5_webview = 0x7f0a0a05;
    /**
     * The highest value in the class. 0x7f0a0a08 is 2131361792 + 2568 = 2131364360 in decimal.
     * 0x7f0a0a06 and 0x7f0a0a07 have no name. The low halves here therefore span 0x0001 to 0x0a08,
     * a range of 2568 values of which many are unnamed.
     */
    public static final int zoom = 0x7f0a0a08;

}
