/*
 * Holds a flat table of named int ids as public static final fields of a final class with no
 * methods, so the only way other code works with it is by reading fields. Most fields get their
 * value in the declaration and are constant variables, which other classes resolve when they are
 * compiled. The rest are blank finals filled in by the static initializer at the end, so they are
 * read from this class at run time and trigger its initialization on first use. Across both kinds
 * the values rise as the names advance in character-code order. For example, bubble_chat gets
 * 0x7f0a0093, which falls between btn_navbar_right at 0x7f0a0092 and butt at 0x7f0a0096.
 */
package app.ids;

/**
 * Every member is static, so an instance would carry no state. No constructor is declared, so the
 * language supplies a default no-argument one. Being final, the class cannot be subclassed to add
 * or shadow ids. Nothing here changes after class initialization, so threads that read the fields
 * after that point see the same values.
 */
public final class ViewIds {
    /**
     * This is the lowest value in the table. Every value starts with the high byte 0x7f, which
     * leaves the int sign bit clear, so each id is positive. No id equals 0: the smallest,
     * 0x7f0a0001, is already far above it.
     */
    public static final int BOTTOM_END = 0x7f0a0001;

    /**
     * This comes one above BOTTOM_END because the names compare equal up to the seventh character,
     * where E (0x45) is lower than S (0x53). The same character-code comparison decides the order
     * of every neighbouring pair checked in this table.
     */
    public static final int BOTTOM_START = 0x7f0a0002;

    /**
     * This name sorts after BOTTOM_START even though both begin with B. The second characters
     * decide: lowercase a (0x61) has a higher code than uppercase O (0x4F). So the order is
     * case-sensitive by character code, not dictionary order that ignores case.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;

    public static final int BaseQuickAdapter_dragging_support = 0x7f0a0004;

    public static final int BaseQuickAdapter_swiping_support = 0x7f0a0005;

    public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0006;

    /**
     * The value jumps from 0x7f0a0006 on the line above to 0x7f0a000a here, and the table holds no
     * value in between. An id therefore cannot be derived by adding an offset to a neighbour's
     * value. Each one has to be read from its own field.
     */
    public static final int FixedBehind = 0x7f0a000a;

    public static final int FixedFront = 0x7f0a000b;

    /**
     * The value here is 0x7f0a000e, and NO_DEBUG takes 0x7f0a000f. Then SHOW_ALL skips to
     * 0x7f0a0012. Runs of consecutive values are broken wherever the table leaves a number
     * unassigned.
     */
    public static final int MatchLayout = 0x7f0a000e;

    public static final int NO_DEBUG = 0x7f0a000f;

    public static final int SHOW_ALL = 0x7f0a0012;

    public static final int SHOW_PATH = 0x7f0a0013;

    public static final int SHOW_PROGRESS = 0x7f0a0014;

    /**
     * This field is distinct from the lowercase scale field further down, which holds 0x7f0a05d1.
     * Java names are case-sensitive, so writing one in place of the other still compiles but
     * yields an id that differs by 0x05bb.
     */
    public static final int Scale = 0x7f0a0016;

    public static final int TOP_END = 0x7f0a0017;

    public static final int TOP_START = 0x7f0a0018;

    public static final int Translate = 0x7f0a0019;

    /**
     * This is the first name that starts with a lowercase letter. All names that start in
     * uppercase come before it, because T (0x54) sorts lower than a (0x61). That is why this
     * value, 0x7f0a001a, follows Translate at 0x7f0a0019.
     */
    public static final int accelerate = 0x7f0a001a;

    public static final int accessibility_action_clickable_span = 0x7f0a001b;

    /**
     * The 32 numbered custom-action fields fill 0x7f0a001c through 0x7f0a003b with no gaps, but in
     * text order of their suffixes, not numeric order. So _0 + n gives the right id only for n = 0
     * and 1. For n = 2, 0x7f0a001c + 2 = 0x7f0a001e, which is _10 below, not _2.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a001c;

    public static final int accessibility_custom_action_1 = 0x7f0a001d;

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

    /**
     * The suffix 2 sorts after every suffix that starts with 1. That places _2 at 0x7f0a0028,
     * right after _19 at 0x7f0a0027. Its numeric neighbour _1 sits eleven values lower, at
     * 0x7f0a001d.
     */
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
     * _30 and _31 sit between _3 and _4. Their values are 0x7f0a0034 and 0x7f0a0035, while _3
     * holds 0x7f0a0033 and _4 holds 0x7f0a0036. This is the same text-order effect that splits the
     * teens from _1.
     */
    public static final int accessibility_custom_action_30 = 0x7f0a0034;

    public static final int accessibility_custom_action_31 = 0x7f0a0035;

    public static final int accessibility_custom_action_4 = 0x7f0a0036;

    public static final int accessibility_custom_action_5 = 0x7f0a0037;

    public static final int accessibility_custom_action_6 = 0x7f0a0038;

    public static final int accessibility_custom_action_7 = 0x7f0a0039;

    public static final int accessibility_custom_action_8 = 0x7f0a003a;

    /**
     * This is the last field of the numbered run, holding 0x7f0a003b. The count checks out: 0x3b -
     * 0x1c = 31, so the run spans 32 values, one for each suffix from 0 to 31.
     */
    public static final int accessibility_custom_action_9 = 0x7f0a003b;

    /**
     * action0 sorts before every action_ name because the digit 0 (0x30) has a lower code than the
     * underscore (0x5F). The next value after 0x7f0a003c is action_bar at 0x7f0a0040, so three
     * values in between are unused by this table.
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
     * The bare name actions comes after every action_ name. The underscore (0x5F) sorts lower than
     * s (0x73), so this takes 0x7f0a0051, one above action_text.
     */
    public static final int actions = 0x7f0a0051;

    public static final int activity_chooser_view_content = 0x7f0a0052;

    public static final int add = 0x7f0a0053;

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
     * A name that is a prefix of others sorts before them. auto takes 0x7f0a0077, and
     * autoComplete, autoCompleteToEnd and autoCompleteToStart follow it at 0x7f0a0078 to
     * 0x7f0a007a.
     */
    public static final int auto = 0x7f0a0077;

    public static final int autoComplete = 0x7f0a0078;

    public static final int autoCompleteToEnd = 0x7f0a0079;

    public static final int autoCompleteToStart = 0x7f0a007a;

    public static final int av_loading_footer = 0x7f0a007c;

    public static final int av_loading_indication = 0x7f0a007d;

    public static final int baseline = 0x7f0a0082;

    public static final int blocking = 0x7f0a0086;

    public static final int bold = 0x7f0a0089;

    /**
     * This lowercase field is separate from BOTTOM_END and BOTTOM_START at the top of the table.
     * It holds 0x7f0a008a. Then bottomLine follows at 0x7f0a008b, ahead of bottom_to_top, because
     * L (0x4C) is lower than the underscore (0x5F).
     */
    public static final int bottom = 0x7f0a008a;

    public static final int bottomLine = 0x7f0a008b;

    public static final int bottom_to_top = 0x7f0a008d;

    public static final int bounce = 0x7f0a008e;

    public static final int btn_navbar_right = 0x7f0a0092;

    /**
     * This is the first blank final in declaration order. Its value, 0x7f0a0093, is set in the
     * static initializer. Because it is not a constant expression, it cannot be a case label in a
     * switch or an annotation element value. Every read goes through this class, so changing the
     * assigned value takes effect without recompiling the classes that read it.
     */
    public static final int bubble_chat;

    /**
     * Also set by the static initializer, to 0x7f0a0094. The next declared value, butt at
     * 0x7f0a0096, shows that blank and initialized fields share one ascending sequence. Which kind
     * a field is has no effect on where its value falls.
     */
    public static final int bubble_chat_fun;

    public static final int butt = 0x7f0a0096;

    public static final int buttonPanel = 0x7f0a0097;

    public static final int cancel_action = 0x7f0a009a;

    public static final int cancel_button = 0x7f0a009b;

    /**
     * card_voice and card_voice_content get 0x7f0a009c and 0x7f0a009d from the static initializer.
     * Those values slot between cancel_button at 0x7f0a009b and center at 0x7f0a009f. Their place
     * in the order comes from the name, not from how the field is initialized.
     */
    public static final int card_voice;

    public static final int card_voice_content;

    /**
     * center, centerCrop and centerInside take three consecutive values, 0x7f0a009f to 0x7f0a00a1.
     * The bare prefix comes first, then uppercase C (0x43) before uppercase I (0x49).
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

    public static final int compose_view_saveable_id_tag = 0x7f0a00b8;

    public static final int compress = 0x7f0a00bc;

    /**
     * This blank final is set to 0x7f0a00bd in the static initializer. That places it between
     * compress at 0x7f0a00bc and con_clip at 0x7f0a00c3. The con_ group therefore starts with a
     * blank field and continues with initialized ones.
     */
    public static final int con_agreet_bg;

    public static final int con_clip = 0x7f0a00c3;

    public static final int con_default_dialog = 0x7f0a00cc;

    public static final int con_permission_dialog = 0x7f0a00e5;

    public static final int con_privacy_dialog = 0x7f0a00ea;

    /**
     * From here the con_ names alternate between kinds. con_talk_on 0x7f0a00ef and con_teacher
     * 0x7f0a00f0 are blank. con_video_record_root 0x7f0a00f5 and con_video_root 0x7f0a00f6 are
     * initialized. Then con_video_teacher 0x7f0a00f7 and con_view 0x7f0a00f9 are blank again. A
     * reader cannot tell from the value which kind a field is.
     */
    public static final int con_talk_on;

    public static final int con_teacher;

    public static final int con_video_appointment;

    public static final int con_video_record_root = 0x7f0a00f5;

    public static final int con_video_root = 0x7f0a00f6;

    public static final int con_video_teacher;

    public static final int con_view;

    public static final int con_voice_bottom = 0x7f0a00fa;

    public static final int con_voice_name = 0x7f0a00fb;

    public static final int con_voice_play = 0x7f0a00fc;

    public static final int con_wechat;

    /**
     * confirm_button, at 0x7f0a00fe, comes after the last con_ name. In "con_" versus "conf", the
     * underscore (0x5F) is lower than f (0x66), so every con_ name sorts first.
     */
    public static final int confirm_button = 0x7f0a00fe;

    public static final int consume_window_insets_tag = 0x7f0a0100;

    public static final int container = 0x7f0a0101;

    public static final int content = 0x7f0a0102;

    public static final int contentPanel = 0x7f0a0103;

    public static final int contiguous = 0x7f0a0105;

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

    public static final int design_bottom_sheet = 0x7f0a011d;

    public static final int design_menu_item_action_area = 0x7f0a011e;

    public static final int design_menu_item_action_area_stub = 0x7f0a011f;

    public static final int design_menu_item_text = 0x7f0a0120;

    public static final int design_navigation_view = 0x7f0a0121;

    public static final int dialog_button = 0x7f0a0122;

    public static final int disjoint = 0x7f0a0129;

    /**
     * The six drag names fill 0x7f0a012f to 0x7f0a0134 in the order Down, End, Left, Right, Start,
     * Up. Their first letters D, E, L, R, S and U already rise, so nothing further decides their
     * places.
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

    /**
     * This blank final gets 0x7f0a013a. In "ease" versus "easy", e (0x65) sorts below y (0x79), so
     * the three ease names before it take 0x7f0a0136 to 0x7f0a0138. edge follows at 0x7f0a013b.
     */
    public static final int easy_item_word;

    public static final int edge = 0x7f0a013b;

    public static final int edit_query = 0x7f0a013c;

    public static final int edit_text_id = 0x7f0a013d;

    public static final int edt_input = 0x7f0a013e;

    public static final int elastic = 0x7f0a0142;

    public static final int embed = 0x7f0a0143;

    public static final int enable_service_text = 0x7f0a0144;

    public static final int end = 0x7f0a0145;

    public static final int endToStart = 0x7f0a0146;

    public static final int end_padder = 0x7f0a0147;

    /**
     * et_chat_edit gets 0x7f0a014c and et_comment holds 0x7f0a014d, but et_word jumps to
     * 0x7f0a0158. Adjacent names can be ten or more values apart, so the distance between two ids
     * says nothing about how close their names are.
     */
    public static final int et_chat_edit;

    public static final int et_comment = 0x7f0a014d;

    public static final int et_word;

    /**
     * The fifty exo_ fields run without a gap from 0x7f0a015a to 0x7f0a018b. As a check, 0x18b -
     * 0x15a = 49, so the span holds 50 values. Within the run the order is still by character
     * code: exo_ffwd precedes exo_ffwd_with_amount, and exo_rew precedes exo_rew_with_amount.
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

    /**
     * This follows exo_vr directly, at 0x7f0a018c. After the shared ex, o (0x6F) sorts just below
     * p (0x70), so all fifty exo_ names end before the first exp name.
     */
    public static final int expand_activities_button = 0x7f0a018c;

    public static final int expanded_menu = 0x7f0a018d;

    public static final int fade = 0x7f0a018e;

    public static final int fill = 0x7f0a018f;

    public static final int filled = 0x7f0a0195;

    public static final int fingerprint_description = 0x7f0a0196;

    public static final int fingerprint_error = 0x7f0a0197;

    public static final int fingerprint_icon = 0x7f0a0198;

    public static final int fingerprint_subtitle = 0x7f0a0199;

    /**
     * fit and its variants take 0x7f0a019a to 0x7f0a019d, but fitXY holds 0x7f0a019f. The table
     * has no value at 0x7f0a019e, so the variants are not spaced one apart throughout.
     */
    public static final int fit = 0x7f0a019a;

    public static final int fitCenter = 0x7f0a019b;

    public static final int fitEnd = 0x7f0a019c;

    public static final int fitStart = 0x7f0a019d;

    public static final int fitXY = 0x7f0a019f;

    public static final int fixed = 0x7f0a01a0;

    public static final int fixed_height = 0x7f0a01a1;

    public static final int fixed_width = 0x7f0a01a2;

    /**
     * flClickShield and flIconContainer come before flex_end and flex_start, at 0x7f0a01a3 and
     * 0x7f0a01a4. Uppercase C (0x43) and I (0x49) both sort below lowercase e (0x65).
     */
    public static final int flClickShield = 0x7f0a01a3;

    public static final int flIconContainer = 0x7f0a01a4;

    public static final int flex_end = 0x7f0a01a5;

    public static final int flex_start = 0x7f0a01a6;

    public static final int flip = 0x7f0a01a7;

    public static final int floating = 0x7f0a01a8;

    public static final int fly_web = 0x7f0a01a9;

    public static final int forever = 0x7f0a01aa;

    /**
     * The fra_ group mixes both kinds of field. For example, fra_chat_fun is blank at 0x7f0a01b0,
     * fra_chat_fun_sa is initialized at 0x7f0a01b1, and fra_chat_media is blank again at
     * 0x7f0a01b2. Changing the initialized one needs every class that reads it recompiled, while
     * its neighbours are read at run time.
     */
    public static final int fra_agreet_record = 0x7f0a01ac;

    public static final int fra_cancel_agree = 0x7f0a01ae;

    public static final int fra_cancel_top = 0x7f0a01af;

    public static final int fra_chat_fun;

    public static final int fra_chat_fun_sa = 0x7f0a01b1;

    public static final int fra_chat_media;

    public static final int fra_chat_sent;

    public static final int fra_chat_video_info;

    public static final int fra_chat_warn;

    /**
     * fra_edit gets 0x7f0a01cc in the static initializer, directly below fra_emoji at 0x7f0a01cd.
     * After "fra_e", d (0x64) sorts below m (0x6D).
     */
    public static final int fra_edit;

    public static final int fra_emoji = 0x7f0a01cd;

    public static final int fra_emoji_icon = 0x7f0a01ce;

    public static final int fra_empty = 0x7f0a01cf;

    public static final int fra_float_content;

    public static final int fra_float_out;

    public static final int fra_float_video;

    public static final int fra_h5_content = 0x7f0a01d9;

    public static final int fra_home_title = 0x7f0a01db;

    public static final int fra_launch_video;

    public static final int fra_launch_voice;

    public static final int fra_left_fun;

    public static final int fra_permission = 0x7f0a01f0;

    public static final int fra_photo_bottom;

    public static final int fra_photo_download;

    public static final int fra_refer;

    public static final int fra_service_code;

    public static final int fra_state_emppty = 0x7f0a01fe;

    public static final int fra_talk_fun_root = 0x7f0a0201;

    public static final int fra_talk_input;

    public static final int fra_talk_wave;

    public static final int fra_update = 0x7f0a0206;

    public static final int fra_video_bottom;

    public static final int fra_video_h5;

    public static final int fra_video_root;

    public static final int fra_word_agreet;

    public static final int fra_word_content;

    /**
     * This name sorts after the whole fra_ group, taking 0x7f0a0214 right after fra_word_content
     * at 0x7f0a0213. In "fra_" versus "frag", the underscore (0x5F) is lower than g (0x67).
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

    public static final int horizonal_lines = 0x7f0a0235;

    public static final int horizontal_balls = 0x7f0a0236;

    public static final int ibtn_navbar_back = 0x7f0a0238;

    public static final int ibtn_navbar_close = 0x7f0a0239;

    public static final int icon = 0x7f0a0249;

    public static final int icon_group = 0x7f0a024a;

    public static final int ignore = 0x7f0a024c;

    public static final int ignoreRequest = 0x7f0a024d;

    public static final int image = 0x7f0a024e;

    /**
     * img_cancel_close, at 0x7f0a0264, is followed by nineteen blank img_chat_ fields. They fill
     * 0x7f0a0265 through 0x7f0a0277 without a gap: 0x277 - 0x265 = 18, which gives 19 values. Each
     * of them is read from this class at run time.
     */
    public static final int img_cancel_close = 0x7f0a0264;

    public static final int img_chat_aicall;

    public static final int img_chat_choose;

    public static final int img_chat_cover;

    public static final int img_chat_emj;

    public static final int img_chat_fail;

    public static final int img_chat_fun;

    public static final int img_chat_left_avater;

    public static final int img_chat_left_icon;

    public static final int img_chat_left_voice;

    public static final int img_chat_photo;

    public static final int img_chat_play_icon;

    public static final int img_chat_quote_clear;

    public static final int img_chat_remind;

    /**
     * img_chat_scale and img_chat_scale_v get 0x7f0a0272 and 0x7f0a0273. The shorter name comes
     * first because it is a prefix of the longer one.
     */
    public static final int img_chat_scale;

    public static final int img_chat_scale_v;

    public static final int img_chat_setting;

    public static final int img_chat_switch;

    public static final int img_chat_voice;

    public static final int img_chat_word;

    /**
     * After img_chat_word at 0x7f0a0277, the next value is 0x7f0a027c. The img_chat_ block does
     * not run straight into img_clip_ values.
     */
    public static final int img_clip_close = 0x7f0a027c;

    public static final int img_clip_img = 0x7f0a027d;

    public static final int img_comment_choose = 0x7f0a0282;

    public static final int img_comment_choose_private = 0x7f0a0283;

    public static final int img_comment_close = 0x7f0a0284;

    public static final int img_comment_photo = 0x7f0a0285;

    public static final int img_commit_header = 0x7f0a0286;

    /**
     * img_consult_avatar gets 0x7f0a0288 and img_consult_type gets 0x7f0a029b. They are adjacent
     * in the table but nineteen values apart, so neither value can be worked out from the other.
     */
    public static final int img_consult_avatar;

    public static final int img_consult_type;

    public static final int img_ear;

    public static final int img_ear_title;

    public static final int img_emoji_bottom;

    public static final int img_emoji_icon;

    public static final int img_error = 0x7f0a02cc;

    public static final int img_fun_icon;

    public static final int img_h5_loading = 0x7f0a02e8;

    public static final int img_kill_close;

    public static final int img_msg_back;

    public static final int img_navbar_title = 0x7f0a033f;

    public static final int img_notify;

    public static final int img_photo = 0x7f0a034c;

    public static final int img_photo_close;

    public static final int img_pic = 0x7f0a034f;

    public static final int img_pic_add = 0x7f0a0350;

    public static final int img_pic_true = 0x7f0a0351;

    public static final int img_pop_close = 0x7f0a0363;

    public static final int img_pop_gif = 0x7f0a0364;

    public static final int img_service_bg;

    public static final int img_service_code;

    public static final int img_talk_cancel;

    public static final int img_talk_fun = 0x7f0a038a;

    public static final int img_talk_on;

    public static final int img_teacher_avater;

    public static final int img_teacher_icon;

    public static final int img_text_close = 0x7f0a038f;

    public static final int img_time_close;

    public static final int img_time_icon;

    public static final int img_tip_close = 0x7f0a0393;

    public static final int img_update_top = 0x7f0a039d;

    public static final int img_userinfo_close;

    /**
     * The fifteen blank img_video_ fields spread from 0x7f0a039f to 0x7f0a03b6, which spans 24
     * values. Some steps skip: img_video_avatar is 0x7f0a03a0 but img_video_bg is 0x7f0a03a2. Only
     * the order of the values is kept, not their spacing.
     */
    public static final int img_video_appointment;

    public static final int img_video_avatar;

    public static final int img_video_bg;

    public static final int img_video_close;

    public static final int img_video_cover;

    public static final int img_video_large;

    public static final int img_video_mirror;

    public static final int img_video_mute;

    public static final int img_video_play;

    public static final int img_video_record_back;

    public static final int img_video_record_cancel;

    public static final int img_video_record_switch;

    public static final int img_video_state;

    public static final int img_video_switch;

    public static final int img_video_talk_photo;

    /**
     * img_voice holds 0x7f0a03bb, the next value after img_video_talk_photo at 0x7f0a03b6 that
     * appears in this table. In "vid" versus "voi", i (0x69) sorts below o (0x6F).
     */
    public static final int img_voice = 0x7f0a03bb;

    public static final int img_voice_arrow = 0x7f0a03bc;

    public static final int img_voice_circle = 0x7f0a03bd;

    public static final int img_voice_close = 0x7f0a03be;

    public static final int img_voice_play = 0x7f0a03bf;

    public static final int img_wait_header;

    public static final int img_word_agreet_select;

    public static final int img_word_delete;

    public static final int img_word_edit;

    public static final int img_word_select;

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

    public static final int item_chat_rtl = 0x7f0a03db;

    public static final int item_touch_helper_previous_elevation = 0x7f0a03dd;

    public static final int ivIcon = 0x7f0a03de;

    /**
     * This blank final gets 0x7f0a03df. It falls between ivIcon at 0x7f0a03de and iv_input_close
     * at 0x7f0a03e0, because uppercase I (0x49) sorts below the underscore (0x5F).
     */
    public static final int iv_dialog_service_close;

    public static final int iv_input_close = 0x7f0a03e0;

    public static final int iv_item_indicator = 0x7f0a03e1;

    public static final int iv_jumplayout = 0x7f0a03e3;

    public static final int iv_jumplayout_left_icon = 0x7f0a03e4;

    public static final int jumpToEnd = 0x7f0a03e8;

    public static final int jumpToStart = 0x7f0a03e9;

    public static final int labeled = 0x7f0a03ea;

    public static final int layout = 0x7f0a03eb;

    /**
     * left, leftToRight and left_to_right are three separate fields with consecutive values,
     * 0x7f0a03ef to 0x7f0a03f1. The two spellings of the direction hold different numbers. Using
     * one where the other was meant compiles cleanly but selects a different id.
     */
    public static final int left = 0x7f0a03ef;

    public static final int leftToRight = 0x7f0a03f0;

    public static final int left_to_right = 0x7f0a03f1;

    public static final int legacy = 0x7f0a03f2;

    /**
     * lin_ai_call gets 0x7f0a03f3 in the static initializer, while lin_api is initialized to
     * 0x7f0a03f6. After "lin_a", i (0x69) sorts below p (0x70).
     */
    public static final int lin_ai_call;

    public static final int lin_api = 0x7f0a03f6;

    public static final int lin_bottom = 0x7f0a03f9;

    public static final int lin_cancel_contain = 0x7f0a03fa;

    public static final int lin_cancel_root = 0x7f0a03fb;

    /**
     * lin_chat, at 0x7f0a03fc, heads a gap-free run to lin_clip at 0x7f0a0401. The four blank
     * lin_chat_ fields between them take 0x7f0a03fd to 0x7f0a0400. The run begins and ends with
     * initialized fields.
     */
    public static final int lin_chat = 0x7f0a03fc;

    public static final int lin_chat_bottom;

    public static final int lin_chat_include;

    public static final int lin_chat_left_bg;

    public static final int lin_chat_quote;

    public static final int lin_clip = 0x7f0a0401;

    public static final int lin_comment = 0x7f0a0402;

    public static final int lin_comment_bottom = 0x7f0a0403;

    public static final int lin_contain = 0x7f0a0409;

    public static final int lin_cousult;

    public static final int lin_ear;

    public static final int lin_error = 0x7f0a041b;

    public static final int lin_forbid;

    public static final int lin_h5 = 0x7f0a0424;

    public static final int lin_h5_loading = 0x7f0a0425;

    public static final int lin_launch = 0x7f0a0429;

    public static final int lin_loginout = 0x7f0a0437;

    public static final int lin_msg_del;

    public static final int lin_permission = 0x7f0a0445;

    public static final int lin_record = 0x7f0a044d;

    public static final int lin_rtc = 0x7f0a044e;

    public static final int lin_setting = 0x7f0a044f;

    public static final int lin_state;

    public static final int lin_talk_first;

    public static final int lin_text = 0x7f0a0454;

    public static final int lin_time_pop;

    public static final int lin_tip = 0x7f0a0456;

    public static final int lin_ugc = 0x7f0a0459;

    public static final int lin_unbind = 0x7f0a045a;

    public static final int lin_update = 0x7f0a045b;

    public static final int lin_wait = 0x7f0a0465;

    public static final int lin_web = 0x7f0a0466;

    public static final int lin_web_root = 0x7f0a0467;

    /**
     * The seven blank fields from lin_width to lin_work take 0x7f0a0469 to 0x7f0a046f without a
     * gap: 0x46f - 0x469 = 6, which gives seven values.
     */
    public static final int lin_width;

    public static final int lin_word;

    public static final int lin_word_add;

    public static final int lin_word_add_center;

    public static final int lin_word_edit;

    public static final int lin_word_fun;

    public static final int lin_work;

    /**
     * line1 takes 0x7f0a0470, directly after lin_work. In "lin_" versus "line", the underscore
     * (0x5F) sorts below e (0x65), so every lin_ name precedes every line name.
     */
    public static final int line1 = 0x7f0a0470;

    public static final int line3 = 0x7f0a0471;

    public static final int line_left = 0x7f0a0474;

    public static final int line_middle = 0x7f0a0477;

    public static final int line_rigth = 0x7f0a047f;

    /**
     * The four blank line_video_ and line_voice_ fields get 0x7f0a0480 to 0x7f0a0483. linear
     * follows at 0x7f0a0484, because in "line_" versus "linea" the underscore (0x5F) is lower than
     * a (0x61).
     */
    public static final int line_video_left;

    public static final int line_video_right;

    public static final int line_voice_left;

    public static final int line_voice_right;

    public static final int linear = 0x7f0a0484;

    public static final int listMode = 0x7f0a0485;

    public static final int list_item = 0x7f0a0486;

    public static final int llAlertBackground = 0x7f0a048e;

    public static final int llButtonContainer = 0x7f0a048f;

    public static final int ll_content = 0x7f0a0490;

    public static final int lly_inputlayout_root = 0x7f0a0491;

    public static final int lly_navbar_root = 0x7f0a0492;

    /**
     * Each load_more_ state sits right next to its _view variant: end at 0x7f0a0493 and
     * 0x7f0a0494, fail at 0x7f0a0495 and 0x7f0a0496, loading at 0x7f0a0497 and 0x7f0a0498. In each
     * pair the shorter name is the lower value.
     */
    public static final int load_more_load_end = 0x7f0a0493;

    public static final int load_more_load_end_view = 0x7f0a0494;

    public static final int load_more_load_fail = 0x7f0a0495;

    public static final int load_more_load_fail_view = 0x7f0a0496;

    public static final int load_more_loading = 0x7f0a0497;

    public static final int load_more_loading_view = 0x7f0a0498;

    public static final int loading_progress = 0x7f0a0499;

    public static final int loading_text = 0x7f0a049a;

    /**
     * local_video and its two longer variants are blank finals set to 0x7f0a049b, 0x7f0a049c and
     * 0x7f0a049d. They sort after loading_text at 0x7f0a049a because c (0x63) is lower than d
     * (0x64) at the fourth character.
     */
    public static final int local_video;

    public static final int local_video_view_click;

    public static final int local_video_view_container;

    /**
     * m3_side_sheet sorts before every ma name. The digit 3 (0x33) is below a (0x61), so it takes
     * 0x7f0a04a0.
     */
    public static final int m3_side_sheet = 0x7f0a04a0;

    /**
     * magic_progress_msg and magic_record are blank finals set to 0x7f0a04a4 and 0x7f0a04a7.
     * Between them, at 0x7f0a04a9 and 0x7f0a04aa, come the two mainframe_ fields, which are
     * initialized.
     */
    public static final int magic_progress_msg;

    public static final int magic_record;

    public static final int mainframe_error_container_id = 0x7f0a04a9;

    public static final int mainframe_error_viewsub_id = 0x7f0a04aa;

    public static final int marquee = 0x7f0a04ab;

    public static final int masked = 0x7f0a04ac;

    public static final int match_parent = 0x7f0a04ae;

    /**
     * The twenty material_ fields fill 0x7f0a04af to 0x7f0a04c2 without a gap: 0x4c2 - 0x4af = 19,
     * which gives twenty values. The four material_clock_period_ names come after
     * material_clock_level because l (0x6C) sorts below p (0x70).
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

    public static final int message = 0x7f0a04ca;

    public static final int middle = 0x7f0a04cc;

    public static final int mini = 0x7f0a04cd;

    public static final int month_grid = 0x7f0a04ce;

    public static final int month_navigation_bar = 0x7f0a04cf;

    public static final int month_navigation_fragment_toggle = 0x7f0a04d0;

    public static final int month_navigation_next = 0x7f0a04d1;

    public static final int month_navigation_previous = 0x7f0a04d2;

    public static final int month_title = 0x7f0a04d3;

    public static final int motion_base = 0x7f0a04d4;

    /**
     * The twenty-three mtrl_ fields run without a gap from 0x7f0a04d5 to 0x7f0a04eb: 0x4eb - 0x4d5
     * = 22, which gives 23 values. All of them are initialized, so none of them triggers class
     * initialization when read.
     */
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

    /**
     * This blank final gets 0x7f0a04ed. That places it between multiply at 0x7f0a04ec and navbar
     * at 0x7f0a04ee, since u (0x75) sorts below y (0x79) at the second character.
     */
    public static final int mybubble;

    public static final int navbar = 0x7f0a04ee;

    /**
     * The six navigation_bar_item_ fields take 0x7f0a04ef to 0x7f0a04f4.
     * navigation_header_container follows at 0x7f0a04f5 because b (0x62) sorts below h (0x68).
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

    public static final int open_search_bar_text_view = 0x7f0a050b;

    /**
     * The thirteen open_search_view_ fields fill 0x7f0a050c to 0x7f0a0518. They follow
     * open_search_bar_text_view at 0x7f0a050b because b (0x62) is lower than v (0x76). As a check,
     * 0x518 - 0x50c = 12, which gives thirteen values.
     */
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
     * parent, parentPanel, parentRelative and parent_matrix are four separate fields, 0x7f0a051e
     * to 0x7f0a0521. The uppercase P (0x50) and R (0x52) variants come before the underscore one
     * (0x5F).
     */
    public static final int parent = 0x7f0a051e;

    public static final int parentPanel = 0x7f0a051f;

    public static final int parentRelative = 0x7f0a0520;

    public static final int parent_matrix = 0x7f0a0521;

    public static final int password_toggle = 0x7f0a0522;

    public static final int path = 0x7f0a0523;

    public static final int pathRelative = 0x7f0a0524;

    public static final int pb_load = 0x7f0a0525;

    public static final int percent = 0x7f0a0527;

    /**
     * This blank final gets 0x7f0a0529. It falls between percent at 0x7f0a0527 and pin at
     * 0x7f0a052a, since h (0x68) sorts below i (0x69) after the shared p.
     */
    public static final int photo_view;

    public static final int pin = 0x7f0a052a;

    /**
     * player_view gets 0x7f0a052b and player_view_im gets 0x7f0a052d. The table holds no field at
     * 0x7f0a052c, so the step between them is two.
     */
    public static final int player_view;

    public static final int player_view_im;

    public static final int position = 0x7f0a0534;

    public static final int postLayout = 0x7f0a0535;

    public static final int pressed = 0x7f0a0536;

    public static final int progress_bar = 0x7f0a0538;

    public static final int progress_circular = 0x7f0a0539;

    public static final int progress_horizontal = 0x7f0a053a;

    /**
     * progress_msg_progress and progress_state are blank finals set to 0x7f0a053b and 0x7f0a053c.
     * They follow progress_horizontal at 0x7f0a053a because h (0x68) sorts below m (0x6D) and s
     * (0x73).
     */
    public static final int progress_msg_progress;

    public static final int progress_state;

    public static final int radio = 0x7f0a053d;

    public static final int rectangles = 0x7f0a053f;

    public static final int rel_setting_system = 0x7f0a055b;

    /**
     * The three remote_video fields are blank finals set to 0x7f0a055f, 0x7f0a0560 and 0x7f0a0561.
     * Their suffix order matches the local_video triple, which sits at 0x7f0a049b to 0x7f0a049d.
     */
    public static final int remote_video;

    public static final int remote_video_view_click;

    public static final int remote_video_view_container;

    public static final int report_drawn = 0x7f0a0562;

    public static final int reverseSawtooth = 0x7f0a0565;

    public static final int right = 0x7f0a0566;

    /**
     * As with left, rightToLeft and right_to_left are separate fields, at 0x7f0a0567 and
     * 0x7f0a056a. right_icon and right_side sit between them, because uppercase T (0x54) sorts
     * below the underscore and i and s sort below t.
     */
    public static final int rightToLeft = 0x7f0a0567;

    public static final int right_icon = 0x7f0a0568;

    public static final int right_side = 0x7f0a0569;

    public static final int right_to_left = 0x7f0a056a;

    public static final int rlv_banner_indicator = 0x7f0a056d;

    public static final int rly_jumplayout_root = 0x7f0a056e;

    /**
     * The rly_setting_ values rise but skip, for example from rly_setting_float at 0x7f0a0574 to
     * rly_setting_notify at 0x7f0a0577. Code that pairs these ids must do so by field, not by
     * arithmetic on the values.
     */
    public static final int rly_setting_farm = 0x7f0a0573;

    public static final int rly_setting_float = 0x7f0a0574;

    public static final int rly_setting_notify = 0x7f0a0577;

    public static final int rly_setting_own = 0x7f0a0578;

    public static final int rly_setting_play = 0x7f0a057a;

    public static final int rly_setting_playback = 0x7f0a057c;

    public static final int rly_setting_qa = 0x7f0a057e;

    public static final int rly_setting_reset_wechat = 0x7f0a0580;

    public static final int rly_setting_webview = 0x7f0a0583;

    public static final int rly_setting_wifi = 0x7f0a0584;

    public static final int root_base_title = 0x7f0a0585;

    public static final int round = 0x7f0a0587;

    public static final int rounded = 0x7f0a0589;

    public static final int row = 0x7f0a058a;

    public static final int row_index_key = 0x7f0a058b;

    public static final int row_reverse = 0x7f0a058c;

    /**
     * The blank rv_ fields range from rv_agreet_list at 0x7f0a058d to rv_line at 0x7f0a05a3.
     * rv_comment_pic, which is initialized, falls among them at 0x7f0a0592, between rv_chat_word
     * at 0x7f0a0591 and rv_emoji at 0x7f0a059a.
     */
    public static final int rv_agreet_list;

    public static final int rv_chat_fun;

    public static final int rv_chat_list;

    public static final int rv_chat_word;

    public static final int rv_comment_pic = 0x7f0a0592;

    public static final int rv_emoji;

    public static final int rv_emoji_item;

    public static final int rv_line;

    public static final int rv_map_list = 0x7f0a05af;

    public static final int rv_permission = 0x7f0a05b8;

    public static final int rv_text_pic = 0x7f0a05c8;

    public static final int rv_update = 0x7f0a05cd;

    public static final int save_non_transition_alpha = 0x7f0a05ce;

    public static final int save_overlay_view = 0x7f0a05cf;

    public static final int sawtooth = 0x7f0a05d0;

    public static final int scale = 0x7f0a05d1;

    public static final int screen = 0x7f0a05d3;

    public static final int scrollIndicatorDown = 0x7f0a05d5;

    public static final int scrollIndicatorUp = 0x7f0a05d6;

    /**
     * scrollView and scroll_view are distinct fields, at 0x7f0a05d7 and 0x7f0a05da. scroll_private
     * and the blank scroll_refer lie between them at 0x7f0a05d8 and 0x7f0a05d9, because uppercase
     * V (0x56) sorts below the underscore.
     */
    public static final int scrollView = 0x7f0a05d7;

    public static final int scroll_private = 0x7f0a05d8;

    public static final int scroll_refer;

    public static final int scroll_view = 0x7f0a05da;

    public static final int scrollable = 0x7f0a05dc;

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

    /**
     * This blank final gets 0x7f0a05ec. That puts it after the search_ run, which ends at
     * 0x7f0a05e6, and before select_dialog_listview at 0x7f0a05f3.
     */
    public static final int seekbar_video;

    public static final int select_dialog_listview = 0x7f0a05f3;

    public static final int selected = 0x7f0a05f4;

    public static final int selection_type = 0x7f0a05f5;

    public static final int shortcut = 0x7f0a05f8;

    public static final int sin = 0x7f0a05fc;

    public static final int slide = 0x7f0a05ff;

    public static final int snackbar_action = 0x7f0a0603;

    public static final int snackbar_text = 0x7f0a0604;

    public static final int space_around = 0x7f0a060a;

    public static final int space_between = 0x7f0a060b;

    public static final int space_evenly = 0x7f0a060c;

    /**
     * space_time is a blank final set to 0x7f0a060d. It follows space_evenly at 0x7f0a060c and
     * precedes spacer at 0x7f0a060e, since the underscore (0x5F) sorts below r (0x72).
     */
    public static final int space_time;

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
     * srf_h5 sorts just ahead of the srl_ names: f (0x66) is lower than l (0x6C), so it takes
     * 0x7f0a061b, and srl_classics_arrow follows at 0x7f0a061c.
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

    public static final int state_view = 0x7f0a062b;

    public static final int staticLayout = 0x7f0a062c;

    public static final int staticPostLayout = 0x7f0a062d;

    public static final int status_bar_latest_event_content = 0x7f0a062e;

    public static final int stop = 0x7f0a062f;

    public static final int stretch = 0x7f0a0630;

    public static final int strike = 0x7f0a0631;

    public static final int submenuarrow = 0x7f0a0632;

    public static final int submit_area = 0x7f0a0633;

    /**
     * surface_record and surface_record_play are blank finals set to 0x7f0a0635 and 0x7f0a0636.
     * surface_view then holds 0x7f0a0637 and surfaceview_photo holds 0x7f0a0638, because the
     * underscore sorts below v (0x76).
     */
    public static final int surface_record;

    public static final int surface_record_play;

    public static final int surface_view = 0x7f0a0637;

    public static final int surfaceview_photo = 0x7f0a0638;

    public static final int switch_play = 0x7f0a063e;

    public static final int switch_setting = 0x7f0a063f;

    public static final int switch_setting_farm = 0x7f0a0642;

    public static final int switch_setting_float = 0x7f0a0643;

    public static final int switch_setting_notify = 0x7f0a0645;

    public static final int switch_setting_own = 0x7f0a0646;

    public static final int switch_setting_playback = 0x7f0a0648;

    public static final int switch_setting_qa = 0x7f0a064a;

    public static final int switch_setting_wifi = 0x7f0a064d;

    public static final int switch_webview = 0x7f0a064f;

    public static final int tabMode = 0x7f0a0650;

    /**
     * The thirteen tag_ fields fill 0x7f0a0652 to 0x7f0a065e without a gap: 0x65e - 0x652 = 12,
     * which gives thirteen values.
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
     * test1 and test1_dev2 come before test_2. The digit 1 (0x31) sorts below the underscore
     * (0x5F), so the values run 0x7f0a065f, 0x7f0a0660, 0x7f0a0661.
     */
    public static final int test1 = 0x7f0a065f;

    public static final int test1_dev2 = 0x7f0a0660;

    public static final int test_2 = 0x7f0a0661;

    public static final int test_3 = 0x7f0a0662;

    public static final int test_online = 0x7f0a0663;

    /**
     * text2 gets 0x7f0a0665, just above text, and textSpacerNoButtons follows at 0x7f0a0667. The
     * digit 2 (0x32) sorts below uppercase S (0x53).
     */
    public static final int text = 0x7f0a0664;

    public static final int text2 = 0x7f0a0665;

    public static final int textSpacerNoButtons = 0x7f0a0667;

    public static final int textSpacerNoTitle = 0x7f0a0668;

    public static final int textWatcher = 0x7f0a066b;

    public static final int text_input_end_icon = 0x7f0a066d;

    public static final int text_input_error_icon = 0x7f0a066e;

    public static final int text_input_start_icon = 0x7f0a066f;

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
     * tvText and tvTitle come before every tv_ name at 0x7f0a0692 and 0x7f0a0693, because
     * uppercase T (0x54) is lower than the underscore (0x5F).
     */
    public static final int tvText = 0x7f0a0692;

    public static final int tvTitle = 0x7f0a0693;

    public static final int tv_accout_agree = 0x7f0a0694;

    public static final int tv_accout_content = 0x7f0a0695;

    public static final int tv_accout_next = 0x7f0a0696;

    public static final int tv_accout_tip = 0x7f0a0697;

    public static final int tv_accout_title = 0x7f0a0698;

    public static final int tv_agreet_cancel;

    public static final int tv_agreet_done;

    public static final int tv_agreet_item_name;

    public static final int tv_agreet_title;

    public static final int tv_ai_text;

    public static final int tv_app_permiss = 0x7f0a06a3;

    /**
     * tv_call gets 0x7f0a06b4 and tv_cancel gets 0x7f0a06b5, both as blank finals. tv_cancel_title
     * is initialized and sits right after them at 0x7f0a06b6.
     */
    public static final int tv_call;

    public static final int tv_cancel;

    public static final int tv_cancel_title = 0x7f0a06b6;

    /**
     * The twenty-two tv_chat_ fields fill 0x7f0a06b8 to 0x7f0a06cd without a gap: 0x6cd - 0x6b8 =
     * 21, which gives 22 values. Only tv_chat_remind, at 0x7f0a06c2, is initialized in its
     * declaration. Changing it needs readers recompiled, while the 21 blank ones around it do not.
     */
    public static final int tv_chat_del;

    public static final int tv_chat_error;

    public static final int tv_chat_info;

    public static final int tv_chat_left_text;

    public static final int tv_chat_left_voice;

    public static final int tv_chat_new_msg;

    public static final int tv_chat_quote_msg;

    public static final int tv_chat_quote_text;

    public static final int tv_chat_reback;

    public static final int tv_chat_record_notify;

    public static final int tv_chat_remind = 0x7f0a06c2;

    public static final int tv_chat_remind_tips;

    public static final int tv_chat_remind_title;

    public static final int tv_chat_sent;

    public static final int tv_chat_state;

    public static final int tv_chat_subtitle;

    public static final int tv_chat_sys;

    public static final int tv_chat_talk;

    public static final int tv_chat_time;

    public static final int tv_chat_title;

    public static final int tv_chat_video_size;

    public static final int tv_chat_video_time;

    public static final int tv_check;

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

    public static final int tv_consult_cancel;

    public static final int tv_consult_level;

    public static final int tv_consult_location;

    public static final int tv_consult_name;

    public static final int tv_consult_price;

    public static final int tv_consult_sent;

    public static final int tv_consult_type;

    public static final int tv_consult_way;

    public static final int tv_debug = 0x7f0a070a;

    public static final int tv_default_cancel = 0x7f0a070b;

    public static final int tv_default_sure = 0x7f0a070c;

    public static final int tv_default_text = 0x7f0a070d;

    public static final int tv_dialog_toast_msg = 0x7f0a070e;

    public static final int tv_ear;

    public static final int tv_error = 0x7f0a0737;

    public static final int tv_error_refresh = 0x7f0a0738;

    public static final int tv_error_service = 0x7f0a0739;

    /**
     * This stretch alternates between kinds: tv_float_time (blank) 0x7f0a0749, tv_forbid_confirm
     * 0x7f0a074a, tv_forbid_fulltime (blank) 0x7f0a074b and tv_forbid_lasttime 0x7f0a074c.
     */
    public static final int tv_float_time;

    public static final int tv_forbid_confirm = 0x7f0a074a;

    public static final int tv_forbid_fulltime;

    public static final int tv_forbid_lasttime = 0x7f0a074c;

    public static final int tv_fun_name;

    /**
     * tv_inpit_unit sorts one below tv_input_left, at 0x7f0a076a. The names match through
     * "tv_inp", and then i (0x69) sorts below u (0x75).
     */
    public static final int tv_inpit_unit = 0x7f0a076a;

    public static final int tv_input_left = 0x7f0a076b;

    public static final int tv_jumplayout_left = 0x7f0a076d;

    public static final int tv_jumplayout_right = 0x7f0a076e;

    public static final int tv_launch_cancel;

    public static final int tv_line_b;

    public static final int tv_line_cancel;

    public static final int tv_load_more = 0x7f0a07b4;

    public static final int tv_loginout = 0x7f0a07be;

    public static final int tv_loginout_cancel = 0x7f0a07bf;

    public static final int tv_map_cancel = 0x7f0a07cb;

    public static final int tv_map_name = 0x7f0a07cc;

    /**
     * The blank tv_msg_ fields take 0x7f0a07e1 to 0x7f0a07e9. The table has no field at
     * 0x7f0a07e6, so the step from tv_msg_delete at 0x7f0a07e5 to tv_msg_quote at 0x7f0a07e7 is
     * two.
     */
    public static final int tv_msg_choose;

    public static final int tv_msg_copy;

    public static final int tv_msg_del;

    public static final int tv_msg_del_cancel;

    public static final int tv_msg_delete;

    public static final int tv_msg_quote;

    public static final int tv_msg_read;

    public static final int tv_msg_reback;

    public static final int tv_navbar_right = 0x7f0a07f3;

    public static final int tv_navbar_title;

    public static final int tv_notify_title;

    public static final int tv_open = 0x7f0a0800;

    public static final int tv_permission = 0x7f0a0807;

    public static final int tv_permission_agree = 0x7f0a0808;

    public static final int tv_permission_conent = 0x7f0a080a;

    public static final int tv_permission_guide = 0x7f0a080b;

    public static final int tv_permission_name = 0x7f0a080c;

    public static final int tv_permission_open = 0x7f0a080d;

    public static final int tv_permission_text = 0x7f0a080f;

    public static final int tv_permission_title = 0x7f0a0811;

    public static final int tv_phone = 0x7f0a0815;

    public static final int tv_phone_code = 0x7f0a0816;

    /**
     * The four tv_photo_ names alternate between kinds on consecutive values. download (blank) is
     * 0x7f0a0818, next is 0x7f0a0819, num (blank) is 0x7f0a081a and skip is 0x7f0a081b.
     */
    public static final int tv_photo_download;

    public static final int tv_photo_next = 0x7f0a0819;

    public static final int tv_photo_num;

    public static final int tv_photo_skip = 0x7f0a081b;

    public static final int tv_pic_pro = 0x7f0a081c;

    public static final int tv_privacy = 0x7f0a083c;

    public static final int tv_privacy_agree = 0x7f0a083d;

    public static final int tv_privacy_disagree = 0x7f0a083e;

    public static final int tv_privacy_text = 0x7f0a083f;

    public static final int tv_prompt = 0x7f0a0840;

    public static final int tv_record_cancel = 0x7f0a085e;

    public static final int tv_record_sent = 0x7f0a085f;

    public static final int tv_record_text = 0x7f0a0860;

    public static final int tv_refer_msg;

    public static final int tv_report_cancel;

    public static final int tv_report_ta;

    public static final int tv_rtc_ag = 0x7f0a0864;

    public static final int tv_rtc_ali = 0x7f0a0865;

    public static final int tv_rtc_default = 0x7f0a0866;

    public static final int tv_rtc_tecent = 0x7f0a0867;

    public static final int tv_service_tip;

    public static final int tv_service_title;

    public static final int tv_service_to_wechat;

    public static final int tv_setting_cancel = 0x7f0a086f;

    public static final int tv_setting_move = 0x7f0a0876;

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

    /**
     * Around tv_talk the kinds interleave. tv_talk (blank) 0x7f0a0894 and tv_talk_count (blank)
     * 0x7f0a0896 are followed by tv_talk_fun 0x7f0a0897, tv_talk_on_text (blank) 0x7f0a0898,
     * tv_talk_record 0x7f0a0899 and tv_talk_release (blank) 0x7f0a089a.
     */
    public static final int tv_talk;

    public static final int tv_talk_count;

    public static final int tv_talk_fun = 0x7f0a0897;

    public static final int tv_talk_on_text;

    public static final int tv_talk_record = 0x7f0a0899;

    public static final int tv_talk_release;

    /**
     * All ten tv_teacher_ fields are blank finals spread over 0x7f0a089b to 0x7f0a08a6. There are
     * steps of two where the table holds nothing at 0x7f0a089e or 0x7f0a08a3.
     */
    public static final int tv_teacher_cancel;

    public static final int tv_teacher_content_bg;

    public static final int tv_teacher_info;

    public static final int tv_teacher_name;

    public static final int tv_teacher_order;

    public static final int tv_teacher_subtitle;

    public static final int tv_teacher_sure;

    public static final int tv_teacher_tip;

    public static final int tv_teacher_title;

    public static final int tv_teacher_user_order;

    public static final int tv_text = 0x7f0a08b1;

    public static final int tv_text_content = 0x7f0a08b2;

    public static final int tv_text_title = 0x7f0a08b5;

    /**
     * Among the tv_time_ names, only pay, text_numb, text_numb_sub, tips and video_count are
     * initialized. The others get values from the static initializer. tv_time_tip (blank)
     * 0x7f0a08c1 and tv_time_tips 0x7f0a08c2 are adjacent but of different kinds.
     */
    public static final int tv_time_end;

    public static final int tv_time_left;

    public static final int tv_time_minu;

    public static final int tv_time_pay = 0x7f0a08ba;

    public static final int tv_time_right;

    public static final int tv_time_second;

    public static final int tv_time_split;

    public static final int tv_time_text_numb = 0x7f0a08bf;

    public static final int tv_time_text_numb_sub = 0x7f0a08c0;

    public static final int tv_time_tip;

    public static final int tv_time_tips = 0x7f0a08c2;

    public static final int tv_time_title;

    public static final int tv_time_video_count = 0x7f0a08c4;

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

    public static final int tv_userinfo_fill;

    public static final int tv_userinfo_tip;

    /**
     * The nineteen blank tv_video_ fields spread over 0x7f0a08f0 to 0x7f0a0923, a span of 52
     * values. So most neighbouring pairs are more than one apart, for example tv_video_close at
     * 0x7f0a08f1 and tv_video_end at 0x7f0a08f4.
     */
    public static final int tv_video_appointment;

    public static final int tv_video_close;

    public static final int tv_video_end;

    public static final int tv_video_large;

    public static final int tv_video_line_switch;

    public static final int tv_video_mirror;

    public static final int tv_video_more_time;

    public static final int tv_video_mute;

    public static final int tv_video_name;

    public static final int tv_video_order;

    public static final int tv_video_record;

    public static final int tv_video_record_text;

    public static final int tv_video_sent;

    public static final int tv_video_start;

    public static final int tv_video_switch;

    public static final int tv_video_time;

    public static final int tv_video_time_state;

    public static final int tv_video_tip;

    public static final int tv_video_title;

    public static final int tv_voice_name = 0x7f0a0927;

    public static final int tv_voice_time = 0x7f0a0928;

    public static final int tv_wait_confirm = 0x7f0a0929;

    public static final int tv_wait_look = 0x7f0a092a;

    public static final int tv_wait_teacher = 0x7f0a092b;

    public static final int tv_wait_teacher_tag = 0x7f0a092c;

    public static final int tv_wait_time = 0x7f0a092d;

    public static final int tv_wait_time_tag = 0x7f0a092e;

    public static final int tv_wait_tips = 0x7f0a092f;

    /**
     * tv_wait_title, a blank final set to 0x7f0a0930, follows tv_wait_tips at 0x7f0a092f. After
     * "tv_wait_ti", p (0x70) sorts below t (0x74).
     */
    public static final int tv_wait_title;

    /**
     * The seven tv_word_ and three tv_work_ blank fields form one run without a gap, 0x7f0a0937 to
     * 0x7f0a0940. tv_word_title at 0x7f0a093d leads straight into tv_work_offline at 0x7f0a093e,
     * because d (0x64) sorts below k (0x6B).
     */
    public static final int tv_word_agreet;

    public static final int tv_word_cancel;

    public static final int tv_word_check;

    public static final int tv_word_content;

    public static final int tv_word_create;

    public static final int tv_word_sent;

    public static final int tv_word_title;

    public static final int tv_work_offline;

    public static final int tv_work_tip;

    public static final int tv_work_toline;

    public static final int unchecked = 0x7f0a0947;

    public static final int underline = 0x7f0a0948;

    public static final int uniform = 0x7f0a0949;

    public static final int unlabeled = 0x7f0a094a;

    public static final int up = 0x7f0a094b;

    /**
     * vAlertContentContainer, at 0x7f0a094d, precedes every v_ name because uppercase A (0x41)
     * sorts below the underscore. v_agreet_line (blank) and v_agreet_msg_line follow at 0x7f0a094e
     * and 0x7f0a094f.
     */
    public static final int vAlertContentContainer = 0x7f0a094d;

    public static final int v_agreet_line;

    public static final int v_agreet_msg_line = 0x7f0a094f;

    public static final int v_chat_voice_state;

    public static final int v_comment_line = 0x7f0a0956;

    public static final int v_commit_bg = 0x7f0a0957;

    public static final int v_mine_share_top;

    public static final int v_photo_click = 0x7f0a098d;

    /**
     * v_point and v_position get 0x7f0a0998 and 0x7f0a0999. After "v_po", i (0x69) sorts below s
     * (0x73).
     */
    public static final int v_point;

    public static final int v_position;

    public static final int v_rv_line = 0x7f0a09a3;

    public static final int v_security_line = 0x7f0a09a4;

    public static final int v_state;

    public static final int v_talk_bg;

    public static final int v_talk_touch;

    public static final int v_teacher_content_bg;

    public static final int v_time_bottom = 0x7f0a09af;

    public static final int v_time_header_bg = 0x7f0a09b0;

    public static final int v_time_header_white_bg = 0x7f0a09b1;

    public static final int v_time_main_bg = 0x7f0a09b2;

    public static final int v_tip_bg = 0x7f0a09b3;

    public static final int v_tip_bg_two = 0x7f0a09b4;

    public static final int v_top = 0x7f0a09b5;

    public static final int v_update = 0x7f0a09b9;

    public static final int v_update_bg = 0x7f0a09ba;

    public static final int v_update_title = 0x7f0a09bb;

    /**
     * The blank v_video_ fields spread from 0x7f0a09be to 0x7f0a09cd. v_voice_close then holds
     * 0x7f0a09ce, and v_wait_bg and v_wait_header continue at 0x7f0a09cf and 0x7f0a09d0.
     */
    public static final int v_userinfo_bottom;

    public static final int v_video_bg;

    public static final int v_video_inline;

    public static final int v_video_out;

    public static final int v_video_point;

    public static final int v_video_top;

    public static final int v_video_top_bg;

    public static final int v_video_top_bg_local;

    public static final int v_voice_close = 0x7f0a09ce;

    public static final int v_wait_bg;

    public static final int v_wait_header;

    /**
     * vertical_balls, at 0x7f0a09d2, comes after all v_ names, since the underscore (0x5F) sorts
     * below e (0x65).
     */
    public static final int vertical_balls = 0x7f0a09d2;

    public static final int vertical_lines = 0x7f0a09d3;

    public static final int vet_code = 0x7f0a09d5;

    public static final int videoView = 0x7f0a09d6;

    public static final int video_decoder_gl_surface_view = 0x7f0a09d7;

    /**
     * This blank final gets 0x7f0a09d8. It falls between video_decoder_gl_surface_view at
     * 0x7f0a09d7 and view_offset_helper at 0x7f0a09d9, because in "video" versus "viewP", d (0x64)
     * sorts below w (0x77), and uppercase P (0x50) sorts below the underscore.
     */
    public static final int viewPager_emoji;

    public static final int view_offset_helper = 0x7f0a09d9;

    public static final int view_tree_lifecycle_owner = 0x7f0a09dc;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a09dd;

    public static final int view_tree_saved_state_registry_owner = 0x7f0a09de;

    public static final int view_tree_view_model_store_owner = 0x7f0a09df;

    /**
     * visaulizer, as named, is set to 0x7f0a09e9 and sorts one below visible at 0x7f0a09ea,
     * because a (0x61) is lower than i (0x69).
     */
    public static final int visaulizer;

    public static final int visible = 0x7f0a09ea;

    public static final int visible_removing_fragment_view_tag = 0x7f0a09eb;

    public static final int vp_banner = 0x7f0a09ec;

    public static final int vp_photo;

    public static final int weChat = 0x7f0a09f0;

    public static final int web_parent_layout_id = 0x7f0a09f1;

    public static final int web_view_tran = 0x7f0a09f2;

    public static final int webview_h5 = 0x7f0a09f3;

    public static final int when_playing = 0x7f0a09f6;

    public static final int with_icon = 0x7f0a09f8;

    public static final int withinBounds = 0x7f0a09f9;

    public static final int worm_dot = 0x7f0a09fa;

    /**
     * worm_dot_face is a blank final set to 0x7f0a09fb, one above worm_dot. The shorter name is a
     * prefix of it, so it comes first.
     */
    public static final int worm_dot_face;

    public static final int wrap = 0x7f0a09fc;

    public static final int wrap_content = 0x7f0a09fd;

    public static final int wrap_reverse = 0x7f0a09ff;

    public static final int wrapped_composition_tag = 0x7f0a0a00;

    public static final int x5_webview = 0x7f0a0a05;

    /**
     * This is the highest value in the table. Every id therefore lies between 0x7f0a0001 and
     * 0x7f0a0a08, so the low sixteen bits never exceed 0x0a08 in this class.
     */
    public static final int zoom = 0x7f0a0a08;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The assignments follow the same name order as the declarations, so each value can be
        // checked against its neighbours above. The language requires each blank final to be
        // assigned exactly once before this block ends. Deleting a line or repeating one stops the
        // class from compiling. Reading any of these fields from another class first runs this
        // block, while reading an initialized field does not.
        bubble_chat = 0x7f0a0093;
        bubble_chat_fun = 0x7f0a0094;
        // card_voice and card_voice_content take the two values right after cancel_button at
        // 0x7f0a009b. Assigning any other value would still compile, but it would break the rising
        // order that the rest of the table follows.
        card_voice = 0x7f0a009c;
        card_voice_content = 0x7f0a009d;
        con_agreet_bg = 0x7f0a00bd;
        con_talk_on = 0x7f0a00ef;
        con_teacher = 0x7f0a00f0;
        con_video_appointment = 0x7f0a00f3;
        con_video_teacher = 0x7f0a00f7;
        con_view = 0x7f0a00f9;
        con_wechat = 0x7f0a00fd;
        easy_item_word = 0x7f0a013a;
        et_chat_edit = 0x7f0a014c;
        et_word = 0x7f0a0158;
        // The fra_ values here are interleaved with the initialized fra_ fields above. For
        // example, fra_chat_fun at 0x7f0a01b0 and fra_chat_media at 0x7f0a01b2 bracket the
        // declared fra_chat_fun_sa at 0x7f0a01b1.
        fra_chat_fun = 0x7f0a01b0;
        fra_chat_media = 0x7f0a01b2;
        fra_chat_sent = 0x7f0a01b3;
        fra_chat_video_info = 0x7f0a01b4;
        fra_chat_warn = 0x7f0a01b5;
        fra_edit = 0x7f0a01cc;
        fra_float_content = 0x7f0a01d4;
        fra_float_out = 0x7f0a01d5;
        fra_float_video = 0x7f0a01d7;
        fra_launch_video = 0x7f0a01df;
        fra_launch_voice = 0x7f0a01e0;
        fra_left_fun = 0x7f0a01e4;
        fra_photo_bottom = 0x7f0a01f1;
        fra_photo_download = 0x7f0a01f2;
        fra_refer = 0x7f0a01f9;
        fra_service_code = 0x7f0a01fb;
        fra_talk_input = 0x7f0a0202;
        fra_talk_wave = 0x7f0a0203;
        fra_video_bottom = 0x7f0a0208;
        fra_video_h5 = 0x7f0a020a;
        fra_video_root = 0x7f0a020c;
        fra_word_agreet = 0x7f0a0212;
        fra_word_content = 0x7f0a0213;
        // These nineteen assignments give img_chat_aicall through img_chat_word consecutive values
        // 0x7f0a0265 to 0x7f0a0277, which matches their declaration order line for line.
        img_chat_aicall = 0x7f0a0265;
        img_chat_choose = 0x7f0a0266;
        img_chat_cover = 0x7f0a0267;
        img_chat_emj = 0x7f0a0268;
        img_chat_fail = 0x7f0a0269;
        img_chat_fun = 0x7f0a026a;
        img_chat_left_avater = 0x7f0a026b;
        img_chat_left_icon = 0x7f0a026c;
        img_chat_left_voice = 0x7f0a026d;
        img_chat_photo = 0x7f0a026e;
        img_chat_play_icon = 0x7f0a026f;
        img_chat_quote_clear = 0x7f0a0270;
        img_chat_remind = 0x7f0a0271;
        img_chat_scale = 0x7f0a0272;
        img_chat_scale_v = 0x7f0a0273;
        img_chat_setting = 0x7f0a0274;
        img_chat_switch = 0x7f0a0275;
        img_chat_voice = 0x7f0a0276;
        img_chat_word = 0x7f0a0277;
        img_consult_avatar = 0x7f0a0288;
        img_consult_type = 0x7f0a029b;
        img_ear = 0x7f0a02c7;
        img_ear_title = 0x7f0a02c8;
        img_emoji_bottom = 0x7f0a02ca;
        img_emoji_icon = 0x7f0a02cb;
        img_fun_icon = 0x7f0a02db;
        img_kill_close = 0x7f0a02f7;
        img_msg_back = 0x7f0a0337;
        img_notify = 0x7f0a0340;
        img_photo_close = 0x7f0a034e;
        img_service_bg = 0x7f0a0376;
        img_service_code = 0x7f0a0377;
        img_talk_cancel = 0x7f0a0389;
        img_talk_on = 0x7f0a038b;
        img_teacher_avater = 0x7f0a038c;
        img_teacher_icon = 0x7f0a038d;
        img_time_close = 0x7f0a0391;
        img_time_icon = 0x7f0a0392;
        img_userinfo_close = 0x7f0a039e;
        // The fifteen img_video_ values rise but skip, for example 0x7f0a03a4 for img_video_cover
        // then 0x7f0a03a7 for img_video_large. Spacing here gives no way to compute one id from
        // another.
        img_video_appointment = 0x7f0a039f;
        img_video_avatar = 0x7f0a03a0;
        img_video_bg = 0x7f0a03a2;
        img_video_close = 0x7f0a03a3;
        img_video_cover = 0x7f0a03a4;
        img_video_large = 0x7f0a03a7;
        img_video_mirror = 0x7f0a03a9;
        img_video_mute = 0x7f0a03ab;
        img_video_play = 0x7f0a03ad;
        img_video_record_back = 0x7f0a03b1;
        img_video_record_cancel = 0x7f0a03b2;
        img_video_record_switch = 0x7f0a03b3;
        img_video_state = 0x7f0a03b4;
        img_video_switch = 0x7f0a03b5;
        img_video_talk_photo = 0x7f0a03b6;
        img_wait_header = 0x7f0a03c0;
        img_word_agreet_select = 0x7f0a03c7;
        img_word_delete = 0x7f0a03c8;
        img_word_edit = 0x7f0a03c9;
        img_word_select = 0x7f0a03ca;
        iv_dialog_service_close = 0x7f0a03df;
        // The lin_ assignments include the gap-free block from lin_width 0x7f0a0469 to lin_work
        // 0x7f0a046f, which ends one below the declared line1 at 0x7f0a0470.
        lin_ai_call = 0x7f0a03f3;
        lin_chat_bottom = 0x7f0a03fd;
        lin_chat_include = 0x7f0a03fe;
        lin_chat_left_bg = 0x7f0a03ff;
        lin_chat_quote = 0x7f0a0400;
        lin_cousult = 0x7f0a040e;
        lin_ear = 0x7f0a0419;
        lin_forbid = 0x7f0a0421;
        lin_msg_del = 0x7f0a0440;
        lin_state = 0x7f0a0451;
        lin_talk_first = 0x7f0a0453;
        lin_time_pop = 0x7f0a0455;
        lin_width = 0x7f0a0469;
        lin_word = 0x7f0a046a;
        lin_word_add = 0x7f0a046b;
        lin_word_add_center = 0x7f0a046c;
        lin_word_edit = 0x7f0a046d;
        lin_word_fun = 0x7f0a046e;
        lin_work = 0x7f0a046f;
        line_video_left = 0x7f0a0480;
        line_video_right = 0x7f0a0481;
        line_voice_left = 0x7f0a0482;
        line_voice_right = 0x7f0a0483;
        // local_video and remote_video each get three consecutive values in the same suffix order,
        // at 0x7f0a049b to 0x7f0a049d and 0x7f0a055f to 0x7f0a0561.
        local_video = 0x7f0a049b;
        local_video_view_click = 0x7f0a049c;
        local_video_view_container = 0x7f0a049d;
        magic_progress_msg = 0x7f0a04a4;
        magic_record = 0x7f0a04a7;
        mybubble = 0x7f0a04ed;
        photo_view = 0x7f0a0529;
        player_view = 0x7f0a052b;
        player_view_im = 0x7f0a052d;
        progress_msg_progress = 0x7f0a053b;
        progress_state = 0x7f0a053c;
        remote_video = 0x7f0a055f;
        remote_video_view_click = 0x7f0a0560;
        remote_video_view_container = 0x7f0a0561;
        // Among the rv_ values, the jump from rv_chat_word 0x7f0a0591 to rv_emoji 0x7f0a059a
        // passes over the declared rv_comment_pic at 0x7f0a0592.
        rv_agreet_list = 0x7f0a058d;
        rv_chat_fun = 0x7f0a058f;
        rv_chat_list = 0x7f0a0590;
        rv_chat_word = 0x7f0a0591;
        rv_emoji = 0x7f0a059a;
        rv_emoji_item = 0x7f0a059b;
        rv_line = 0x7f0a05a3;
        scroll_refer = 0x7f0a05d9;
        seekbar_video = 0x7f0a05ec;
        space_time = 0x7f0a060d;
        surface_record = 0x7f0a0635;
        surface_record_play = 0x7f0a0636;
        // tv_agreet_cancel through tv_ai_text get 0x7f0a0699 to 0x7f0a069d with no gap, following
        // the declared tv_accout_title at 0x7f0a0698.
        tv_agreet_cancel = 0x7f0a0699;
        tv_agreet_done = 0x7f0a069a;
        tv_agreet_item_name = 0x7f0a069b;
        tv_agreet_title = 0x7f0a069c;
        tv_ai_text = 0x7f0a069d;
        tv_call = 0x7f0a06b4;
        tv_cancel = 0x7f0a06b5;
        // The tv_chat_ assignments skip 0x7f0a06c2 between tv_chat_record_notify and
        // tv_chat_remind_tips. That value belongs to the initialized tv_chat_remind, which
        // completes the gap-free run of 22.
        tv_chat_del = 0x7f0a06b8;
        tv_chat_error = 0x7f0a06b9;
        tv_chat_info = 0x7f0a06ba;
        tv_chat_left_text = 0x7f0a06bb;
        tv_chat_left_voice = 0x7f0a06bc;
        tv_chat_new_msg = 0x7f0a06bd;
        tv_chat_quote_msg = 0x7f0a06be;
        tv_chat_quote_text = 0x7f0a06bf;
        tv_chat_reback = 0x7f0a06c0;
        tv_chat_record_notify = 0x7f0a06c1;
        tv_chat_remind_tips = 0x7f0a06c3;
        tv_chat_remind_title = 0x7f0a06c4;
        tv_chat_sent = 0x7f0a06c5;
        tv_chat_state = 0x7f0a06c6;
        tv_chat_subtitle = 0x7f0a06c7;
        tv_chat_sys = 0x7f0a06c8;
        tv_chat_talk = 0x7f0a06c9;
        tv_chat_time = 0x7f0a06ca;
        tv_chat_title = 0x7f0a06cb;
        tv_chat_video_size = 0x7f0a06cc;
        tv_chat_video_time = 0x7f0a06cd;
        tv_check = 0x7f0a06ce;
        tv_consult_cancel = 0x7f0a06df;
        tv_consult_level = 0x7f0a06e3;
        tv_consult_location = 0x7f0a06e4;
        tv_consult_name = 0x7f0a06e6;
        tv_consult_price = 0x7f0a06ea;
        tv_consult_sent = 0x7f0a06eb;
        tv_consult_type = 0x7f0a06f1;
        tv_consult_way = 0x7f0a06f2;
        tv_ear = 0x7f0a0730;
        tv_float_time = 0x7f0a0749;
        tv_forbid_fulltime = 0x7f0a074b;
        tv_fun_name = 0x7f0a074f;
        tv_launch_cancel = 0x7f0a0770;
        tv_line_b = 0x7f0a077b;
        tv_line_cancel = 0x7f0a077c;
        // The tv_msg_ assignments run from 0x7f0a07e1 to 0x7f0a07e9. The step from tv_msg_delete
        // at 0x7f0a07e5 to tv_msg_quote at 0x7f0a07e7 is the only skip among them.
        tv_msg_choose = 0x7f0a07e1;
        tv_msg_copy = 0x7f0a07e2;
        tv_msg_del = 0x7f0a07e3;
        tv_msg_del_cancel = 0x7f0a07e4;
        tv_msg_delete = 0x7f0a07e5;
        tv_msg_quote = 0x7f0a07e7;
        tv_msg_read = 0x7f0a07e8;
        tv_msg_reback = 0x7f0a07e9;
        tv_navbar_title = 0x7f0a07f4;
        tv_notify_title = 0x7f0a07fa;
        tv_photo_download = 0x7f0a0818;
        tv_photo_num = 0x7f0a081a;
        tv_refer_msg = 0x7f0a0861;
        tv_report_cancel = 0x7f0a0862;
        tv_report_ta = 0x7f0a0863;
        tv_service_tip = 0x7f0a086c;
        tv_service_title = 0x7f0a086d;
        tv_service_to_wechat = 0x7f0a086e;
        tv_talk = 0x7f0a0894;
        tv_talk_count = 0x7f0a0896;
        tv_talk_on_text = 0x7f0a0898;
        tv_talk_release = 0x7f0a089a;
        tv_teacher_cancel = 0x7f0a089b;
        tv_teacher_content_bg = 0x7f0a089c;
        tv_teacher_info = 0x7f0a089d;
        tv_teacher_name = 0x7f0a089f;
        tv_teacher_order = 0x7f0a08a0;
        tv_teacher_subtitle = 0x7f0a08a1;
        tv_teacher_sure = 0x7f0a08a2;
        tv_teacher_tip = 0x7f0a08a4;
        tv_teacher_title = 0x7f0a08a5;
        tv_teacher_user_order = 0x7f0a08a6;
        // The tv_time_ assignments leave out 0x7f0a08ba, 0x7f0a08bf, 0x7f0a08c0, 0x7f0a08c2 and
        // 0x7f0a08c4. Those values belong to the five initialized tv_time_ fields declared above.
        tv_time_end = 0x7f0a08b7;
        tv_time_left = 0x7f0a08b8;
        tv_time_minu = 0x7f0a08b9;
        tv_time_right = 0x7f0a08bb;
        tv_time_second = 0x7f0a08bc;
        tv_time_split = 0x7f0a08bd;
        tv_time_tip = 0x7f0a08c1;
        tv_time_title = 0x7f0a08c3;
        tv_userinfo_fill = 0x7f0a08ee;
        tv_userinfo_tip = 0x7f0a08ef;
        // These nineteen tv_video_ assignments spread over 0x7f0a08f0 to 0x7f0a0923 with irregular
        // steps of one to six.
        tv_video_appointment = 0x7f0a08f0;
        tv_video_close = 0x7f0a08f1;
        tv_video_end = 0x7f0a08f4;
        tv_video_large = 0x7f0a08f5;
        tv_video_line_switch = 0x7f0a08f9;
        tv_video_mirror = 0x7f0a08fa;
        tv_video_more_time = 0x7f0a08fb;
        tv_video_mute = 0x7f0a08fd;
        tv_video_name = 0x7f0a08fe;
        tv_video_order = 0x7f0a08ff;
        tv_video_record = 0x7f0a0904;
        tv_video_record_text = 0x7f0a0905;
        tv_video_sent = 0x7f0a0906;
        tv_video_start = 0x7f0a090e;
        tv_video_switch = 0x7f0a090f;
        tv_video_time = 0x7f0a0914;
        tv_video_time_state = 0x7f0a091f;
        tv_video_tip = 0x7f0a0922;
        tv_video_title = 0x7f0a0923;
        tv_wait_title = 0x7f0a0930;
        // tv_word_agreet through tv_work_toline take 0x7f0a0937 to 0x7f0a0940 in one gap-free run,
        // matching the ten declarations.
        tv_word_agreet = 0x7f0a0937;
        tv_word_cancel = 0x7f0a0938;
        tv_word_check = 0x7f0a0939;
        tv_word_content = 0x7f0a093a;
        tv_word_create = 0x7f0a093b;
        tv_word_sent = 0x7f0a093c;
        tv_word_title = 0x7f0a093d;
        tv_work_offline = 0x7f0a093e;
        tv_work_tip = 0x7f0a093f;
        tv_work_toline = 0x7f0a0940;
        v_agreet_line = 0x7f0a094e;
        v_chat_voice_state = 0x7f0a0955;
        v_mine_share_top = 0x7f0a0986;
        v_point = 0x7f0a0998;
        v_position = 0x7f0a0999;
        v_state = 0x7f0a09a8;
        v_talk_bg = 0x7f0a09ab;
        v_talk_touch = 0x7f0a09ac;
        v_teacher_content_bg = 0x7f0a09ad;
        v_userinfo_bottom = 0x7f0a09bc;
        v_video_bg = 0x7f0a09be;
        v_video_inline = 0x7f0a09c0;
        v_video_out = 0x7f0a09c4;
        v_video_point = 0x7f0a09c6;
        v_video_top = 0x7f0a09cb;
        v_video_top_bg = 0x7f0a09cc;
        v_video_top_bg_local = 0x7f0a09cd;
        v_wait_bg = 0x7f0a09cf;
        v_wait_header = 0x7f0a09d0;
        // viewPager_emoji gets 0x7f0a09d8 and vp_photo gets 0x7f0a09ef. Each sits one above a
        // declared neighbour: 0x7f0a09d7 for viewPager_emoji, while for vp_photo the next declared
        // value below is vp_banner at 0x7f0a09ec.
        viewPager_emoji = 0x7f0a09d8;
        visaulizer = 0x7f0a09e9;
        vp_photo = 0x7f0a09ef;
        // This is the last assignment. Once it runs, class initialization is complete. Under the
        // language's initialization rules, any thread that then reads these fields sees the values
        // assigned here.
        worm_dot_face = 0x7f0a09fb;
    }
}
