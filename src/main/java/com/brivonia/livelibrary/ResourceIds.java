/*
 * Holds a flat table of named int constants and nothing else: there are no methods and no mutable
 * state, and no code in this class reads its own fields. Other code picks a number by naming a
 * field. Each field is static, final and set from a literal, so javac treats it as a constant
 * expression and copies the number into every class that uses it. The fields form two alphabetical
 * runs, the second starting at circle_photo, and the numbers of the second run fill gaps left in
 * the first.
 */
package com.brivonia.livelibrary;

/**
 * Declared final, so no subclass can add fields or shadow these names. With no constructor
 * written, Java still supplies a public no-argument one. An instance made with it carries no data
 * of its own, because every field is static.
 */
public final class ResourceIds {
  /**
   * The first run sorts names by character code, case-sensitively, so every upper-case initial
   * comes before every lower-case one. BOTTOM_END and BOTTOM_START lead. BaseQuickAdapter_*
   * follows them because 'O' (79) sorts before 'a' (97).
   */
  public static final int BOTTOM_END = 2131361793;

  /**
   * Alphabetical neighbours often differ by exactly one, as BOTTOM_END (2131361793) and
   * BOTTOM_START (2131361794) do. The step is not always one, so code must never derive one field
   * from another by adding to it.
   */
  public static final int BOTTOM_START = 2131361794;

  /**
   * Because the initializer is a literal, javac writes 2131361795 straight into any class that
   * reads this field. Changing the number here has no effect on classes compiled earlier until
   * they are rebuilt. Reading the field as a constant also does not trigger initialization of this
   * class.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131361795;

  /**
   * Being constant expressions, these fields can serve as case labels in a switch. Javac rejects a
   * switch whose labels resolve to the same number, so fields used together as labels must hold
   * distinct values.
   */
  public static final int BaseQuickAdapter_dragging_support = 2131361796;

  public static final int BaseQuickAdapter_swiping_support = 2131361797;

  /**
   * The four BaseQuickAdapter_ fields take 2131361795 to 2131361798 in name order. The next field,
   * FixedBehind, jumps to 2131361802, and no field in this class holds 2131361799 to 2131361801.
   */
  public static final int BaseQuickAdapter_viewholder_support = 2131361798;

  /**
   * FixedBehind and FixedFront are consecutive (2131361802 and 2131361803) because "Be" sorts
   * before "Fr". They share the prefix "Fixed" only in name; nothing here groups them.
   */
  public static final int FixedBehind = 2131361802;

  public static final int FixedFront = 2131361803;

  public static final int MatchLayout = 2131361806;

  /**
   * NO_DEBUG is 2131361807 and SHOW_ALL is 2131361810. Again two numbers in between belong to no
   * field in this class.
   */
  public static final int NO_DEBUG = 2131361807;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are consecutive. The underscore after SHOW keeps them
   * ahead of Scale, because 'H' (72) sorts before 'c' (99).
   */
  public static final int SHOW_ALL = 2131361810;

  public static final int SHOW_PATH = 2131361811;

  public static final int SHOW_PROGRESS = 2131361812;

  /**
   * Java names are case-sensitive, so Scale here and scale further down are two separate fields
   * with different values: 2131361814 and 2131363281. Writing one for the other compiles without
   * complaint but yields the other number.
   */
  public static final int Scale = 2131361814;

  /**
   * TOP_END follows Scale because 'S' sorts before 'T'. It is 2131361815, one past Scale, so the
   * upper-case run stays contiguous from here to Translate.
   */
  public static final int TOP_END = 2131361815;

  public static final int TOP_START = 2131361816;

  /**
   * Translate follows TOP_START because 'O' (79) sorts before 'r' (114). At 2131361817 it is the
   * last upper-case field. The lower-case run begins with accelerate at 2131361818.
   */
  public static final int Translate = 2131361817;

  public static final int accelerate = 2131361818;

  public static final int accessibility_action_clickable_span = 2131361819;

  /**
   * Numbered suffixes are ordered as text, not as numbers. After _1 (2131361821) come _10 to _19
   * (2131361822 to 2131361831), and only then _2 at 2131361832. So accessibility_custom_action_0 +
   * 2 gives 2131361822, which is _10, not _2. Pick these fields by name.
   */
  public static final int accessibility_custom_action_0 = 2131361820;

  public static final int accessibility_custom_action_1 = 2131361821;

  public static final int accessibility_custom_action_10 = 2131361822;

  public static final int accessibility_custom_action_11 = 2131361823;

  public static final int accessibility_custom_action_12 = 2131361824;

  public static final int accessibility_custom_action_13 = 2131361825;

  public static final int accessibility_custom_action_14 = 2131361826;

  public static final int accessibility_custom_action_15 = 2131361827;

  public static final int accessibility_custom_action_16 = 2131361828;

  public static final int accessibility_custom_action_17 = 2131361829;

  public static final int accessibility_custom_action_18 = 2131361830;

  public static final int accessibility_custom_action_19 = 2131361831;

  /**
   * _2 lands after _19 and before _20 for the same text ordering. A loop that adds its counter to
   * _0 reaches _2 only by chance of the counter equalling 12.
   */
  public static final int accessibility_custom_action_2 = 2131361832;

  public static final int accessibility_custom_action_20 = 2131361833;

  public static final int accessibility_custom_action_21 = 2131361834;

  public static final int accessibility_custom_action_22 = 2131361835;

  public static final int accessibility_custom_action_23 = 2131361836;

  public static final int accessibility_custom_action_24 = 2131361837;

  public static final int accessibility_custom_action_25 = 2131361838;

  public static final int accessibility_custom_action_26 = 2131361839;

  public static final int accessibility_custom_action_27 = 2131361840;

  public static final int accessibility_custom_action_28 = 2131361841;

  public static final int accessibility_custom_action_29 = 2131361842;

  /**
   * _3 (2131361843) sits after _29 and before _30. _31, the highest suffix, is 2131361845 and is
   * followed directly by _4.
   */
  public static final int accessibility_custom_action_3 = 2131361843;

  public static final int accessibility_custom_action_30 = 2131361844;

  public static final int accessibility_custom_action_31 = 2131361845;

  public static final int accessibility_custom_action_4 = 2131361846;

  public static final int accessibility_custom_action_5 = 2131361847;

  public static final int accessibility_custom_action_6 = 2131361848;

  public static final int accessibility_custom_action_7 = 2131361849;

  public static final int accessibility_custom_action_8 = 2131361850;

  /**
   * _9 ends the block at 2131361851. The 32 fields _0 to _31 fill exactly the 32 numbers from
   * 2131361820 to 2131361851 with no gaps. Only their order differs from the numeric order of the
   * suffixes.
   */
  public static final int accessibility_custom_action_9 = 2131361851;

  /**
   * action0 sorts before action_bar because '0' (48) comes before '_' (95). Between action0
   * (2131361852) and action_bar (2131361856), three numbers belong to no field here.
   */
  public static final int action0 = 2131361852;

  public static final int action_bar = 2131361856;

  public static final int action_bar_activity_content = 2131361857;

  public static final int action_bar_container = 2131361858;

  public static final int action_bar_root = 2131361859;

  public static final int action_bar_spinner = 2131361860;

  public static final int action_bar_subtitle = 2131361861;

  public static final int action_bar_title = 2131361862;

  public static final int action_container = 2131361863;

  public static final int action_context_bar = 2131361864;

  public static final int action_divider = 2131361865;

  public static final int action_image = 2131361866;

  public static final int action_menu_divider = 2131361867;

  public static final int action_menu_presenter = 2131361868;

  public static final int action_mode_bar = 2131361869;

  public static final int action_mode_bar_stub = 2131361870;

  public static final int action_mode_close_button = 2131361871;

  public static final int action_text = 2131361872;

  /**
   * actions follows action_text because '_' (95) sorts before 's' (115). A shorter name is not
   * placed first when the next character differs.
   */
  public static final int actions = 2131361873;

  public static final int activity_chooser_view_content = 2131361874;

  public static final int add = 2131361875;

  public static final int agentweb_webview_id = 2131361877;

  public static final int alertTitle = 2131361878;

  public static final int aligned = 2131361879;

  /**
   * aligned is 2131361879 and always is 2131361882. The skipped numbers show that alphabetical
   * neighbours need not be numeric neighbours even within one prefix letter.
   */
  public static final int always = 2131361882;

  public static final int androidx_compose_ui_view_composition_context = 2131361883;

  public static final int animateToEnd = 2131361884;

  public static final int animateToStart = 2131361885;

  public static final int arc = 2131361890;

  public static final int asConfigured = 2131361891;

  public static final int async = 2131361892;

  /**
   * auto jumps to 2131361911 from async at 2131361892. No field in either run holds 2131361893 to
   * 2131361910, so any check that a value lies between two named fields says nothing about it
   * being a field.
   */
  public static final int auto = 2131361911;

  public static final int autoComplete = 2131361912;

  public static final int autoCompleteToEnd = 2131361913;

  public static final int autoCompleteToStart = 2131361914;

  public static final int automatic = 2131361915;

  public static final int av_loading_footer = 2131361916;

  public static final int av_loading_indication = 2131361917;

  public static final int baseline = 2131361922;

  public static final int blocking = 2131361926;

  public static final int bold = 2131361929;

  public static final int bottom = 2131361930;

  public static final int bottomLine = 2131361931;

  public static final int bottom_to_top = 2131361933;

  public static final int bounce = 2131361934;

  public static final int btn_navbar_right = 2131361938;

  public static final int butt = 2131361942;

  public static final int buttonPanel = 2131361943;

  public static final int cancel_action = 2131361946;

  public static final int cancel_button = 2131361947;

  /**
   * center, centerCrop and centerInside are consecutive (2131361951 to 2131361953). A name that is
   * a prefix of another sorts before it, so the bare center comes first.
   */
  public static final int center = 2131361951;

  public static final int centerCrop = 2131361952;

  public static final int centerInside = 2131361953;

  public static final int chain = 2131361956;

  public static final int checkbox = 2131361959;

  public static final int checked = 2131361960;

  public static final int chronometer = 2131361961;

  /**
   * circle_center is 2131361962. The next number, 2131361963, belongs to circle_photo from the
   * second run below. Merged by name, the two runs give one rising sequence at this point.
   */
  public static final int circle_center = 2131361962;

  public static final int clear_text = 2131361966;

  public static final int clockwise = 2131361969;

  public static final int column = 2131361972;

  public static final int column_reverse = 2131361973;

  public static final int compose_view_saveable_id_tag = 2131361976;

  public static final int compress = 2131361980;

  /**
   * con_clip (2131361987) begins the con_ fields of this run. The second run's con_good
   * (2131362002) and con_live_root, con_live_user and con_live_view (2131362011 to 2131362013)
   * fall between con_default_dialog (2131361996) and con_permission_dialog (2131362021).
   */
  public static final int con_clip = 2131361987;

  public static final int con_default_dialog = 2131361996;

  public static final int con_permission_dialog = 2131362021;

  public static final int con_privacy_dialog = 2131362026;

  public static final int con_voice_bottom = 2131362042;

  public static final int con_voice_name = 2131362043;

  public static final int con_voice_play = 2131362044;

  public static final int con_wechat = 2131362045;

  public static final int confirm_button = 2131362046;

  public static final int consume_window_insets_tag = 2131362048;

  public static final int container = 2131362049;

  public static final int content = 2131362050;

  public static final int contentPanel = 2131362051;

  public static final int contiguous = 2131362053;

  public static final int coordinator = 2131362057;

  /**
   * cos is 2131362059 and counterclockwise is 2131362061. The missing 2131362060 is
   * count_down_live in the second run: "cos" sorts before "cou", and "count_" sorts before
   * "counte" because '_' (95) is less than 'e' (101).
   */
  public static final int cos = 2131362059;

  public static final int counterclockwise = 2131362061;

  public static final int cradle = 2131362062;

  public static final int custom = 2131362064;

  public static final int customPanel = 2131362065;

  public static final int cut = 2131362066;

  public static final int dataBinding = 2131362068;

  public static final int date_picker_actions = 2131362069;

  public static final int decelerate = 2131362070;

  public static final int decelerateAndComplete = 2131362071;

  public static final int decor_content_parent = 2131362072;

  public static final int default_activity_button = 2131362073;

  public static final int deltaRelative = 2131362074;

  public static final int design_bottom_sheet = 2131362077;

  public static final int design_menu_item_action_area = 2131362078;

  public static final int design_menu_item_action_area_stub = 2131362079;

  public static final int design_menu_item_text = 2131362080;

  public static final int design_navigation_view = 2131362081;

  public static final int dialog_button = 2131362082;

  public static final int disjoint = 2131362089;

  public static final int dragDown = 2131362095;

  public static final int dragEnd = 2131362096;

  public static final int dragLeft = 2131362097;

  public static final int dragRight = 2131362098;

  public static final int dragStart = 2131362099;

  public static final int dragUp = 2131362100;

  public static final int dropdown_menu = 2131362101;

  public static final int easeIn = 2131362102;

  public static final int easeInOut = 2131362103;

  public static final int easeOut = 2131362104;

  public static final int edge = 2131362107;

  public static final int edit_query = 2131362108;

  public static final int edit_text_id = 2131362109;

  public static final int edt_input = 2131362110;

  public static final int elastic = 2131362114;

  public static final int embed = 2131362115;

  public static final int enable_service_text = 2131362116;

  /**
   * end, endToStart and end_padder are consecutive (2131362117 to 2131362119). The upper-case 'T'
   * (84) places endToStart before the underscore (95) of end_padder.
   */
  public static final int end = 2131362117;

  public static final int endToStart = 2131362118;

  public static final int end_padder = 2131362119;

  /**
   * et_comment is 2131362125. The second run's et_live_msg (2131362129) follows it by name and by
   * number, with edt_ names ahead because 'd' sorts before 't'.
   */
  public static final int et_comment = 2131362125;

  /**
   * The exo_ fields run from 2131362138 to 2131362187 with no gaps between neighbours in this
   * list. Like the other prefixes here, they are not separated into their own table.
   */
  public static final int exo_ad_overlay = 2131362138;

  public static final int exo_artwork = 2131362139;

  public static final int exo_audio_track = 2131362140;

  public static final int exo_basic_controls = 2131362141;

  public static final int exo_bottom_bar = 2131362142;

  public static final int exo_buffering = 2131362143;

  public static final int exo_center_controls = 2131362144;

  public static final int exo_check = 2131362145;

  public static final int exo_content_frame = 2131362146;

  public static final int exo_controller = 2131362147;

  public static final int exo_controller_placeholder = 2131362148;

  public static final int exo_controls_background = 2131362149;

  public static final int exo_duration = 2131362150;

  public static final int exo_error_message = 2131362151;

  public static final int exo_extra_controls = 2131362152;

  public static final int exo_extra_controls_scroll_view = 2131362153;

  public static final int exo_ffwd = 2131362154;

  public static final int exo_ffwd_with_amount = 2131362155;

  public static final int exo_fullscreen = 2131362156;

  public static final int exo_icon = 2131362157;

  public static final int exo_image = 2131362158;

  public static final int exo_main_text = 2131362159;

  public static final int exo_minimal_controls = 2131362160;

  public static final int exo_minimal_fullscreen = 2131362161;

  public static final int exo_next = 2131362162;

  public static final int exo_overflow_hide = 2131362163;

  public static final int exo_overflow_show = 2131362164;

  public static final int exo_overlay = 2131362165;

  public static final int exo_pause = 2131362166;

  public static final int exo_play = 2131362167;

  public static final int exo_play_pause = 2131362168;

  public static final int exo_playback_speed = 2131362169;

  public static final int exo_position = 2131362170;

  public static final int exo_prev = 2131362171;

  public static final int exo_progress = 2131362172;

  public static final int exo_progress_placeholder = 2131362173;

  public static final int exo_repeat_toggle = 2131362174;

  public static final int exo_rew = 2131362175;

  public static final int exo_rew_with_amount = 2131362176;

  public static final int exo_settings = 2131362177;

  public static final int exo_settings_listview = 2131362178;

  public static final int exo_shuffle = 2131362179;

  public static final int exo_shutter = 2131362180;

  public static final int exo_sub_text = 2131362181;

  public static final int exo_subtitle = 2131362182;

  public static final int exo_subtitles = 2131362183;

  public static final int exo_text = 2131362184;

  public static final int exo_time = 2131362185;

  public static final int exo_track_selection_view = 2131362186;

  public static final int exo_vr = 2131362187;

  public static final int expand_activities_button = 2131362188;

  public static final int expanded_menu = 2131362189;

  public static final int fade = 2131362190;

  public static final int fill = 2131362191;

  public static final int filled = 2131362197;

  public static final int fingerprint_description = 2131362198;

  public static final int fingerprint_error = 2131362199;

  public static final int fingerprint_icon = 2131362200;

  public static final int fingerprint_subtitle = 2131362201;

  public static final int fit = 2131362202;

  public static final int fitCenter = 2131362203;

  public static final int fitEnd = 2131362204;

  public static final int fitStart = 2131362205;

  /**
   * fitXY follows fitStart because 'S' (83) sorts before 'X' (88). Its value, 2131362207, skips
   * one number after fitStart at 2131362205.
   */
  public static final int fitXY = 2131362207;

  public static final int fixed = 2131362208;

  public static final int fixed_height = 2131362209;

  public static final int fixed_width = 2131362210;

  public static final int flClickShield = 2131362211;

  public static final int flIconContainer = 2131362212;

  public static final int flex_end = 2131362213;

  public static final int flex_start = 2131362214;

  public static final int flip = 2131362215;

  public static final int floating = 2131362216;

  public static final int fly_web = 2131362217;

  /**
   * forever is 2131362218. The second run's fra_1ive_teacher takes 2131362219, ahead of
   * fra_cancel_agree (2131362222), because the digit '1' (49) sorts before every letter.
   */
  public static final int forever = 2131362218;

  public static final int fra_cancel_agree = 2131362222;

  public static final int fra_cancel_top = 2131362223;

  public static final int fra_empty = 2131362255;

  public static final int fra_h5_content = 2131362265;

  public static final int fra_home_title = 2131362267;

  /**
   * fra_live_root is 2131362280. The second run's fra_live_h5 (2131362278) and
   * fra_live_msg_contain (2131362279) sit directly below it, so three consecutive numbers are
   * split across the two runs.
   */
  public static final int fra_live_root = 2131362280;

  public static final int fra_permission = 2131362288;

  public static final int fra_service_code = 2131362299;

  public static final int fra_state_emppty = 2131362302;

  public static final int fra_update = 2131362310;

  public static final int fragment_container_view_tag = 2131362324;

  public static final int fullscreen_header = 2131362328;

  public static final int ghost_view = 2131362329;

  public static final int ghost_view_holder = 2131362330;

  public static final int glide_custom_view_target_tag = 2131362331;

  public static final int gone = 2131362332;

  /**
   * group_divider is 2131362336. The second run's group_user_line (2131362344) is the next group_
   * name and also the next number of that prefix.
   */
  public static final int group_divider = 2131362336;

  public static final int hardware = 2131362348;

  /**
   * header_title (2131362349), the second run's header_video_u (2131362350) and hide_ime_id
   * (2131362351) form a consecutive triple across the two runs.
   */
  public static final int header_title = 2131362349;

  public static final int hide_ime_id = 2131362351;

  public static final int hide_in_inspector_tag = 2131362352;

  public static final int home = 2131362354;

  public static final int honorRequest = 2131362356;

  public static final int ibtn_navbar_back = 2131362360;

  public static final int ibtn_navbar_close = 2131362361;

  public static final int icon = 2131362377;

  public static final int icon_group = 2131362378;

  public static final int ignore = 2131362380;

  public static final int ignoreRequest = 2131362381;

  public static final int image = 2131362382;

  /**
   * img_cancel_close is 2131362404. The second run's img_camera_close takes 2131362403 just before
   * it, because "img_cam" sorts before "img_can" ('m' 109 against 'n' 110).
   */
  public static final int img_cancel_close = 2131362404;

  public static final int img_clip_close = 2131362428;

  public static final int img_clip_img = 2131362429;

  public static final int img_comment_choose = 2131362434;

  public static final int img_comment_choose_private = 2131362435;

  public static final int img_comment_close = 2131362436;

  public static final int img_comment_photo = 2131362437;

  public static final int img_commit_header = 2131362438;

  /**
   * img_error is 2131362508 and img_h5_loading is 2131362536. The second run's img_good_list_photo
   * (2131362528) and img_good_photo (2131362529) fall between them.
   */
  public static final int img_error = 2131362508;

  public static final int img_h5_loading = 2131362536;

  /**
   * img_navbar_title is 2131362623. The second run's img_line_*, img_live_* and img_mic_close
   * fields (2131362557 to 2131362607) all fall between img_h5_loading and this field.
   */
  public static final int img_navbar_title = 2131362623;

  public static final int img_notify = 2131362624;

  /**
   * img_photo (2131362636), the second run's img_photo_bg (2131362637) and img_photo_close
   * (2131362638) are consecutive. The bare name sorts first as a prefix of the other two.
   */
  public static final int img_photo = 2131362636;

  public static final int img_photo_close = 2131362638;

  public static final int img_pic = 2131362639;

  public static final int img_pic_add = 2131362640;

  public static final int img_pic_true = 2131362641;

  public static final int img_pop_close = 2131362659;

  public static final int img_pop_gif = 2131362660;

  public static final int img_service_bg = 2131362678;

  public static final int img_service_code = 2131362679;

  public static final int img_text_close = 2131362703;

  public static final int img_time_icon = 2131362706;

  public static final int img_tip_close = 2131362707;

  public static final int img_update_top = 2131362717;

  public static final int img_voice = 2131362747;

  public static final int img_voice_arrow = 2131362748;

  public static final int img_voice_circle = 2131362749;

  public static final int img_voice_close = 2131362750;

  public static final int img_voice_play = 2131362751;

  public static final int immersion_fits_layout_overlap = 2131362765;

  public static final int immersion_navigation_bar_view = 2131362766;

  public static final int immersion_status_bar_view = 2131362767;

  public static final int indeterminate = 2131362769;

  public static final int indicator_container = 2131362770;

  public static final int info = 2131362771;

  public static final int inspection_slot_table_set = 2131362772;

  public static final int invalid_click = 2131362773;

  public static final int invisible = 2131362774;

  public static final int inward = 2131362775;

  public static final int italic = 2131362777;

  public static final int italic_bold = 2131362778;

  public static final int item_touch_helper_previous_elevation = 2131362781;

  public static final int ivIcon = 2131362782;

  public static final int iv_input_close = 2131362784;

  public static final int iv_item_indicator = 2131362785;

  public static final int iv_jumplayout = 2131362787;

  public static final int iv_jumplayout_left_icon = 2131362788;

  public static final int jumpToEnd = 2131362792;

  public static final int jumpToStart = 2131362793;

  public static final int labeled = 2131362794;

  public static final int layout = 2131362795;

  public static final int left = 2131362799;

  public static final int leftToRight = 2131362800;

  public static final int left_to_right = 2131362801;

  public static final int legacy = 2131362802;

  /**
   * lin_api opens the lin_ fields at 2131362806. The second run's lin_good (2131362851) sits
   * between lin_forbid (2131362849) and lin_h5 (2131362852).
   */
  public static final int lin_api = 2131362806;

  public static final int lin_bottom = 2131362809;

  public static final int lin_cancel_contain = 2131362810;

  public static final int lin_cancel_root = 2131362811;

  public static final int lin_clip = 2131362817;

  public static final int lin_comment = 2131362818;

  public static final int lin_comment_bottom = 2131362819;

  public static final int lin_error = 2131362843;

  public static final int lin_forbid = 2131362849;

  public static final int lin_h5 = 2131362852;

  public static final int lin_h5_loading = 2131362853;

  public static final int lin_loginout = 2131362871;

  public static final int lin_permission = 2131362885;

  public static final int lin_rtc = 2131362894;

  public static final int lin_setting = 2131362895;

  public static final int lin_text = 2131362900;

  public static final int lin_tip = 2131362902;

  public static final int lin_ugc = 2131362905;

  public static final int lin_unbind = 2131362906;

  public static final int lin_update = 2131362907;

  /**
   * lin_web and lin_web_root come before line1 because "lin_" sorts before "line" ('_' 95 against
   * 'e' 101). The underscore-separated names therefore precede the plain "line" names.
   */
  public static final int lin_web = 2131362918;

  public static final int lin_web_root = 2131362919;

  /**
   * line1 (2131362928) and line3 (2131362929) are consecutive, with no line2 in this class. The
   * second run's line_6 (2131362930) and line_8 (2131362931) come next, since '1' and '3' sort
   * before '_'.
   */
  public static final int line1 = 2131362928;

  public static final int line3 = 2131362929;

  /**
   * line_left is 2131362932 and the field after it is 2131362943. The second run's line_middle
   * fields fill 2131362935 to 2131362942, while 2131362933 and 2131362934 belong to no field here.
   */
  public static final int line_left = 2131362932;

  public static final int line_rigth = 2131362943;

  public static final int linear = 2131362948;

  public static final int listMode = 2131362949;

  /**
   * list_item is 2131362950 and llAlertBackground is 2131362958. The second run's live_cloud_view,
   * live_dialog_bg and liveview_position_1 to _4 fill 2131362952 to 2131362957.
   */
  public static final int list_item = 2131362950;

  /**
   * llAlertBackground and llButtonContainer precede ll_content because upper-case letters (65 and
   * 66) sort before '_' (95). Each of the three is a separate field with its own value.
   */
  public static final int llAlertBackground = 2131362958;

  public static final int llButtonContainer = 2131362959;

  public static final int ll_content = 2131362960;

  public static final int lly_inputlayout_root = 2131362961;

  public static final int lly_navbar_root = 2131362962;

  /**
   * The load_more_ fields come in name pairs, one with and one without the _view suffix, numbered
   * 2131362963 to 2131362968. The pairing is only by name; no code here links a field to its
   * partner.
   */
  public static final int load_more_load_end = 2131362963;

  public static final int load_more_load_end_view = 2131362964;

  public static final int load_more_load_fail = 2131362965;

  public static final int load_more_load_fail_view = 2131362966;

  public static final int load_more_loading = 2131362967;

  public static final int load_more_loading_view = 2131362968;

  public static final int loading_progress = 2131362969;

  public static final int loading_text = 2131362970;

  public static final int lottie_layer_name = 2131362974;

  public static final int m3_side_sheet = 2131362976;

  public static final int mainframe_error_container_id = 2131362985;

  public static final int mainframe_error_viewsub_id = 2131362986;

  public static final int marquee = 2131362987;

  public static final int masked = 2131362988;

  /**
   * match_parent is 2131362990 and wrap_content is 2131364349. As plain int fields, they share no
   * type or relation with each other beyond their names.
   */
  public static final int match_parent = 2131362990;

  public static final int material_clock_display = 2131362991;

  public static final int material_clock_display_and_toggle = 2131362992;

  public static final int material_clock_face = 2131362993;

  public static final int material_clock_hand = 2131362994;

  public static final int material_clock_level = 2131362995;

  public static final int material_clock_period_am_button = 2131362996;

  public static final int material_clock_period_pm_button = 2131362997;

  public static final int material_clock_period_toggle = 2131362998;

  public static final int material_hour_text_input = 2131362999;

  public static final int material_hour_tv = 2131363000;

  public static final int material_label = 2131363001;

  public static final int material_minute_text_input = 2131363002;

  public static final int material_minute_tv = 2131363003;

  public static final int material_textinput_timepicker = 2131363004;

  public static final int material_timepicker_cancel_button = 2131363005;

  public static final int material_timepicker_container = 2131363006;

  public static final int material_timepicker_mode_button = 2131363007;

  public static final int material_timepicker_ok_button = 2131363008;

  public static final int material_timepicker_view = 2131363009;

  public static final int material_value_index = 2131363010;

  public static final int matrix = 2131363011;

  public static final int media_actions = 2131363012;

  public static final int media_controller_compat_view_tag = 2131363013;

  public static final int message = 2131363018;

  public static final int middle = 2131363020;

  public static final int mini = 2131363021;

  public static final int month_grid = 2131363022;

  public static final int month_navigation_bar = 2131363023;

  public static final int month_navigation_fragment_toggle = 2131363024;

  public static final int month_navigation_next = 2131363025;

  public static final int month_navigation_previous = 2131363026;

  public static final int month_title = 2131363027;

  public static final int motion_base = 2131363028;

  public static final int mtrl_anchor_parent = 2131363029;

  public static final int mtrl_calendar_day_selector_frame = 2131363030;

  public static final int mtrl_calendar_days_of_week = 2131363031;

  public static final int mtrl_calendar_frame = 2131363032;

  public static final int mtrl_calendar_main_pane = 2131363033;

  public static final int mtrl_calendar_months = 2131363034;

  public static final int mtrl_calendar_selection_frame = 2131363035;

  public static final int mtrl_calendar_text_input_frame = 2131363036;

  public static final int mtrl_calendar_year_selector_frame = 2131363037;

  public static final int mtrl_card_checked_layer_id = 2131363038;

  public static final int mtrl_child_content_container = 2131363039;

  public static final int mtrl_internal_children_alpha_tag = 2131363040;

  public static final int mtrl_motion_snapshot_view = 2131363041;

  public static final int mtrl_picker_fullscreen = 2131363042;

  public static final int mtrl_picker_header = 2131363043;

  public static final int mtrl_picker_header_selection_text = 2131363044;

  public static final int mtrl_picker_header_title_and_selection = 2131363045;

  public static final int mtrl_picker_header_toggle = 2131363046;

  public static final int mtrl_picker_text_input_date = 2131363047;

  public static final int mtrl_picker_text_input_range_end = 2131363048;

  public static final int mtrl_picker_text_input_range_start = 2131363049;

  public static final int mtrl_picker_title_text = 2131363050;

  public static final int mtrl_view_tag_bottom_padding = 2131363051;

  public static final int multiply = 2131363052;

  public static final int navbar = 2131363054;

  public static final int navigation_bar_item_active_indicator_view = 2131363055;

  public static final int navigation_bar_item_icon_container = 2131363056;

  public static final int navigation_bar_item_icon_view = 2131363057;

  public static final int navigation_bar_item_labels_group = 2131363058;

  public static final int navigation_bar_item_large_label_view = 2131363059;

  public static final int navigation_bar_item_small_label_view = 2131363060;

  public static final int navigation_header_container = 2131363061;

  public static final int never = 2131363064;

  public static final int none = 2131363070;

  public static final int normal = 2131363071;

  public static final int notification_background = 2131363073;

  public static final int notification_main_column = 2131363074;

  public static final int notification_main_column_container = 2131363075;

  public static final int nowrap = 2131363076;

  public static final int off = 2131363077;

  public static final int on = 2131363078;

  public static final int onAttachStateChangeListener = 2131363079;

  public static final int onDateChanged = 2131363080;

  public static final int open_search_bar_text_view = 2131363083;

  public static final int open_search_view_background = 2131363084;

  public static final int open_search_view_clear_button = 2131363085;

  public static final int open_search_view_content_container = 2131363086;

  public static final int open_search_view_divider = 2131363087;

  public static final int open_search_view_dummy_toolbar = 2131363088;

  public static final int open_search_view_edit_text = 2131363089;

  public static final int open_search_view_header_container = 2131363090;

  public static final int open_search_view_root = 2131363091;

  public static final int open_search_view_scrim = 2131363092;

  public static final int open_search_view_search_prefix = 2131363093;

  public static final int open_search_view_status_bar_spacer = 2131363094;

  public static final int open_search_view_toolbar = 2131363095;

  public static final int open_search_view_toolbar_container = 2131363096;

  public static final int outline = 2131363097;

  public static final int outward = 2131363098;

  public static final int packed = 2131363100;

  public static final int parallax = 2131363101;

  public static final int parent = 2131363102;

  public static final int parentPanel = 2131363103;

  public static final int parentRelative = 2131363104;

  public static final int parent_matrix = 2131363105;

  public static final int password_toggle = 2131363106;

  public static final int path = 2131363107;

  public static final int pathRelative = 2131363108;

  public static final int pb_load = 2131363109;

  public static final int percent = 2131363111;

  public static final int photo_view = 2131363113;

  public static final int pin = 2131363114;

  public static final int position = 2131363124;

  public static final int postLayout = 2131363125;

  public static final int pressed = 2131363126;

  public static final int progress_bar = 2131363128;

  public static final int progress_circular = 2131363129;

  public static final int progress_horizontal = 2131363130;

  public static final int radio = 2131363133;

  public static final int rectangles = 2131363135;

  public static final int rel_setting_system = 2131363163;

  public static final int report_drawn = 2131363170;

  public static final int restart = 2131363171;

  public static final int reverse = 2131363172;

  public static final int reverseSawtooth = 2131363173;

  public static final int right = 2131363174;

  public static final int rightToLeft = 2131363175;

  public static final int right_icon = 2131363176;

  public static final int right_side = 2131363177;

  public static final int right_to_left = 2131363178;

  public static final int rlv_banner_indicator = 2131363181;

  public static final int rly_jumplayout_root = 2131363182;

  public static final int rly_setting_farm = 2131363187;

  public static final int rly_setting_float = 2131363188;

  public static final int rly_setting_notify = 2131363191;

  public static final int rly_setting_own = 2131363192;

  public static final int rly_setting_play = 2131363194;

  public static final int rly_setting_playback = 2131363196;

  public static final int rly_setting_qa = 2131363198;

  public static final int rly_setting_reset_wechat = 2131363200;

  public static final int rly_setting_webview = 2131363203;

  public static final int rly_setting_wifi = 2131363204;

  public static final int root_base_title = 2131363205;

  public static final int round = 2131363207;

  public static final int rounded = 2131363209;

  public static final int row = 2131363210;

  public static final int row_index_key = 2131363211;

  public static final int row_reverse = 2131363212;

  /**
   * rv_comment_pic is 2131363218. The second run's rv_good_list (2131363229), rv_line_list
   * (2131363236), rv_live_choose (2131363237) and rv_live_text (2131363238) fall before
   * rv_map_list (2131363247).
   */
  public static final int rv_comment_pic = 2131363218;

  public static final int rv_map_list = 2131363247;

  public static final int rv_permission = 2131363256;

  public static final int rv_text_pic = 2131363272;

  public static final int rv_update = 2131363277;

  public static final int save_non_transition_alpha = 2131363278;

  public static final int save_overlay_view = 2131363279;

  public static final int sawtooth = 2131363280;

  /**
   * scale here and Scale near the top are distinct fields, 2131363281 against 2131361814. A
   * case-insensitive lookup by name would not tell them apart.
   */
  public static final int scale = 2131363281;

  public static final int screen = 2131363283;

  public static final int scrollIndicatorDown = 2131363285;

  public static final int scrollIndicatorUp = 2131363286;

  /**
   * scrollView (2131363287), scroll_private (2131363288) and scroll_view (2131363290) are three
   * separate fields. 'V' (86) sorts before '_' (95), which is why scrollView comes first.
   */
  public static final int scrollView = 2131363287;

  public static final int scroll_private = 2131363288;

  public static final int scroll_view = 2131363290;

  public static final int scrollable = 2131363292;

  public static final int search_badge = 2131363293;

  public static final int search_bar = 2131363294;

  public static final int search_button = 2131363295;

  public static final int search_close_btn = 2131363296;

  public static final int search_edit_frame = 2131363297;

  public static final int search_go_btn = 2131363298;

  public static final int search_mag_icon = 2131363299;

  public static final int search_plate = 2131363300;

  public static final int search_src_text = 2131363301;

  public static final int search_voice_btn = 2131363302;

  public static final int select_dialog_listview = 2131363315;

  public static final int selected = 2131363316;

  public static final int selection_type = 2131363317;

  public static final int shortcut = 2131363320;

  public static final int sin = 2131363324;

  public static final int slide = 2131363327;

  public static final int snackbar_action = 2131363331;

  public static final int snackbar_text = 2131363332;

  public static final int software = 2131363335;

  public static final int space_around = 2131363338;

  public static final int space_between = 2131363339;

  public static final int space_evenly = 2131363340;

  public static final int spacer = 2131363342;

  public static final int special_effects_controller_view_tag = 2131363343;

  public static final int spherical_gl_surface_view = 2131363344;

  public static final int spline = 2131363345;

  public static final int split_action_bar = 2131363346;

  public static final int spread = 2131363347;

  public static final int spread_inside = 2131363348;

  public static final int square = 2131363351;

  public static final int src_atop = 2131363352;

  public static final int src_in = 2131363353;

  public static final int src_over = 2131363354;

  public static final int srf_h5 = 2131363355;

  public static final int srl_classics_arrow = 2131363356;

  public static final int srl_classics_center = 2131363357;

  public static final int srl_classics_progress = 2131363358;

  public static final int srl_classics_title = 2131363359;

  public static final int srl_classics_update = 2131363360;

  public static final int srl_tag = 2131363361;

  public static final int standard = 2131363362;

  public static final int start = 2131363363;

  public static final int startHorizontal = 2131363364;

  public static final int startToEnd = 2131363365;

  public static final int startVertical = 2131363366;

  public static final int state_view = 2131363371;

  public static final int staticLayout = 2131363372;

  public static final int staticPostLayout = 2131363373;

  public static final int status_bar_latest_event_content = 2131363374;

  public static final int stop = 2131363375;

  public static final int stretch = 2131363376;

  public static final int strike = 2131363377;

  public static final int submenuarrow = 2131363378;

  public static final int submit_area = 2131363379;

  public static final int surface_view = 2131363383;

  public static final int surfaceview_photo = 2131363384;

  public static final int switch_play = 2131363390;

  public static final int switch_setting = 2131363391;

  public static final int switch_setting_farm = 2131363394;

  public static final int switch_setting_float = 2131363395;

  public static final int switch_setting_notify = 2131363397;

  public static final int switch_setting_own = 2131363398;

  public static final int switch_setting_playback = 2131363400;

  public static final int switch_setting_qa = 2131363402;

  public static final int switch_setting_wifi = 2131363405;

  public static final int switch_webview = 2131363407;

  public static final int tabMode = 2131363408;

  public static final int tag_accessibility_actions = 2131363410;

  public static final int tag_accessibility_clickable_spans = 2131363411;

  public static final int tag_accessibility_heading = 2131363412;

  public static final int tag_accessibility_pane_title = 2131363413;

  public static final int tag_on_apply_window_listener = 2131363414;

  public static final int tag_on_receive_content_listener = 2131363415;

  public static final int tag_on_receive_content_mime_types = 2131363416;

  public static final int tag_screen_reader_focusable = 2131363417;

  public static final int tag_state_description = 2131363418;

  public static final int tag_transition_group = 2131363419;

  public static final int tag_unhandled_key_event_manager = 2131363420;

  public static final int tag_unhandled_key_listeners = 2131363421;

  public static final int tag_window_insets_animation_callback = 2131363422;

  /**
   * test1 (2131363423), test1_dev2 (2131363424) and test_2 (2131363425) are consecutive. "test1"
   * sorts before "test_" because '1' (49) is less than '_' (95).
   */
  public static final int test1 = 2131363423;

  public static final int test1_dev2 = 2131363424;

  public static final int test_2 = 2131363425;

  public static final int test_3 = 2131363426;

  public static final int test_online = 2131363427;

  public static final int text = 2131363428;

  public static final int text2 = 2131363429;

  public static final int textSpacerNoButtons = 2131363431;

  public static final int textSpacerNoTitle = 2131363432;

  public static final int textWatcher = 2131363435;

  public static final int text_input_end_icon = 2131363437;

  public static final int text_input_error_icon = 2131363438;

  public static final int text_input_start_icon = 2131363439;

  public static final int textinput_counter = 2131363443;

  public static final int textinput_error = 2131363444;

  public static final int textinput_helper_text = 2131363445;

  public static final int textinput_placeholder = 2131363446;

  public static final int textinput_prefix_text = 2131363447;

  public static final int textinput_suffix_text = 2131363448;

  public static final int texture_view = 2131363449;

  public static final int time = 2131363450;

  public static final int title = 2131363452;

  public static final int titleDividerNoCustom = 2131363453;

  public static final int title_container = 2131363454;

  public static final int title_template = 2131363455;

  public static final int top = 2131363459;

  public static final int topPanel = 2131363460;

  public static final int top_to_bottom = 2131363461;

  public static final int touch_outside = 2131363465;

  public static final int transition_current_scene = 2131363468;

  public static final int transition_layout_save = 2131363469;

  public static final int transition_position = 2131363470;

  public static final int transition_scene_layoutid_cache = 2131363471;

  public static final int transition_transform = 2131363472;

  public static final int triangle = 2131363473;

  /**
   * tvText and tvTitle (2131363474 and 2131363475) sort ahead of every tv_ name, because
   * upper-case 'T' (84) comes before '_' (95).
   */
  public static final int tvText = 2131363474;

  public static final int tvTitle = 2131363475;

  public static final int tv_accout_agree = 2131363476;

  public static final int tv_accout_content = 2131363477;

  public static final int tv_accout_next = 2131363478;

  public static final int tv_accout_tip = 2131363479;

  public static final int tv_accout_title = 2131363480;

  public static final int tv_app_permiss = 2131363491;

  public static final int tv_cancel_title = 2131363510;

  public static final int tv_clip_go = 2131363536;

  public static final int tv_clip_open = 2131363537;

  public static final int tv_clip_title = 2131363538;

  public static final int tv_comment_name = 2131363541;

  public static final int tv_comment_name_private = 2131363542;

  public static final int tv_comment_numb = 2131363543;

  public static final int tv_comment_post = 2131363544;

  public static final int tv_comment_quote = 2131363545;

  public static final int tv_comment_title = 2131363546;

  public static final int tv_commit_dislike = 2131363547;

  public static final int tv_commit_like = 2131363548;

  public static final int tv_commit_next = 2131363549;

  public static final int tv_commit_title = 2131363550;

  public static final int tv_debug = 2131363594;

  public static final int tv_default_cancel = 2131363595;

  public static final int tv_default_sure = 2131363596;

  public static final int tv_default_text = 2131363597;

  public static final int tv_dialog_toast_msg = 2131363598;

  public static final int tv_error = 2131363639;

  public static final int tv_error_refresh = 2131363640;

  public static final int tv_error_service = 2131363641;

  public static final int tv_forbid_confirm = 2131363658;

  public static final int tv_forbid_fulltime = 2131363659;

  /**
   * tv_forbid_lasttime is 2131363660. The second run's tv_good_ fields (2131363666 to 2131363672)
   * fall between it and tv_inpit_unit at 2131363690.
   */
  public static final int tv_forbid_lasttime = 2131363660;

  public static final int tv_inpit_unit = 2131363690;

  public static final int tv_input_left = 2131363691;

  public static final int tv_jumplayout_left = 2131363693;

  /**
   * tv_jumplayout_right is 2131363694 and tv_load_more is 2131363764. The second run's tv_line_
   * fields (2131363709 to 2131363715) and tv_live_ fields (2131363717 to 2131363762) fill most of
   * that span.
   */
  public static final int tv_jumplayout_right = 2131363694;

  public static final int tv_load_more = 2131363764;

  public static final int tv_loginout = 2131363774;

  public static final int tv_loginout_cancel = 2131363775;

  public static final int tv_map_cancel = 2131363787;

  public static final int tv_map_name = 2131363788;

  public static final int tv_navbar_right = 2131363827;

  public static final int tv_navbar_title = 2131363828;

  public static final int tv_open = 2131363840;

  public static final int tv_permission = 2131363847;

  public static final int tv_permission_agree = 2131363848;

  public static final int tv_permission_conent = 2131363850;

  public static final int tv_permission_guide = 2131363851;

  public static final int tv_permission_name = 2131363852;

  public static final int tv_permission_open = 2131363853;

  public static final int tv_permission_text = 2131363855;

  public static final int tv_permission_title = 2131363857;

  public static final int tv_phone = 2131363861;

  public static final int tv_phone_code = 2131363862;

  public static final int tv_photo_download = 2131363864;

  public static final int tv_photo_next = 2131363865;

  public static final int tv_photo_skip = 2131363867;

  public static final int tv_pic_pro = 2131363868;

  public static final int tv_privacy = 2131363900;

  public static final int tv_privacy_agree = 2131363901;

  public static final int tv_privacy_disagree = 2131363902;

  public static final int tv_privacy_text = 2131363903;

  public static final int tv_prompt = 2131363904;

  public static final int tv_rtc_ag = 2131363940;

  public static final int tv_rtc_ali = 2131363941;

  public static final int tv_rtc_default = 2131363942;

  public static final int tv_rtc_tecent = 2131363943;

  public static final int tv_service_title = 2131363949;

  public static final int tv_service_to_wechat = 2131363950;

  public static final int tv_setting_cancel = 2131363951;

  public static final int tv_setting_move = 2131363958;

  public static final int tv_share_cofirm = 2131363969;

  public static final int tv_share_notify = 2131363971;

  public static final int tv_share_title = 2131363973;

  public static final int tv_space = 2131363975;

  public static final int tv_splash_load = 2131363980;

  public static final int tv_state_empty = 2131363981;

  public static final int tv_state_empty_handle = 2131363982;

  public static final int tv_state_login = 2131363983;

  public static final int tv_state_login_tip = 2131363984;

  public static final int tv_tab_title = 2131363987;

  public static final int tv_text = 2131364017;

  public static final int tv_text_content = 2131364018;

  public static final int tv_text_title = 2131364021;

  public static final int tv_time_title = 2131364035;

  public static final int tv_tip_content = 2131364037;

  public static final int tv_tip_left = 2131364038;

  public static final int tv_tip_right = 2131364039;

  public static final int tv_tip_title = 2131364040;

  public static final int tv_ugc_gomodi = 2131364067;

  public static final int tv_ugc_modi = 2131364068;

  public static final int tv_ugc_pulic = 2131364069;

  public static final int tv_ugc_topulic = 2131364070;

  public static final int tv_unbind = 2131364071;

  public static final int tv_unbind_cancel = 2131364072;

  public static final int tv_update_cancel = 2131364073;

  public static final int tv_update_sure = 2131364074;

  public static final int tv_update_text = 2131364075;

  public static final int tv_update_title = 2131364076;

  public static final int tv_update_version = 2131364077;

  public static final int tv_voice_name = 2131364135;

  public static final int tv_voice_time = 2131364136;

  public static final int unchecked = 2131364167;

  public static final int underline = 2131364168;

  public static final int uniform = 2131364169;

  public static final int unlabeled = 2131364170;

  public static final int up = 2131364171;

  /**
   * vAlertContentContainer sorts before v_comment_line because 'A' (65) comes before '_' (95). Its
   * value, 2131364173, is the first of the v-prefixed fields in this run.
   */
  public static final int vAlertContentContainer = 2131364173;

  public static final int v_comment_line = 2131364182;

  /**
   * v_commit_bg is 2131364183 and v_mine_share_top is 2131364230. The second run's v_live_ and
   * v_liveview_bg fields (2131364211 to 2131364218) lie between them.
   */
  public static final int v_commit_bg = 2131364183;

  public static final int v_mine_share_top = 2131364230;

  public static final int v_photo_click = 2131364237;

  public static final int v_rv_line = 2131364259;

  public static final int v_security_line = 2131364260;

  public static final int v_tip_bg = 2131364275;

  public static final int v_tip_bg_two = 2131364276;

  public static final int v_top = 2131364277;

  public static final int v_update = 2131364281;

  public static final int v_update_bg = 2131364282;

  public static final int v_update_title = 2131364283;

  public static final int v_voice_close = 2131364302;

  public static final int vet_code = 2131364309;

  public static final int videoView = 2131364310;

  public static final int video_decoder_gl_surface_view = 2131364311;

  public static final int view_offset_helper = 2131364313;

  public static final int view_tree_lifecycle_owner = 2131364316;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131364317;

  public static final int view_tree_saved_state_registry_owner = 2131364318;

  public static final int view_tree_view_model_store_owner = 2131364319;

  public static final int visible = 2131364330;

  public static final int visible_removing_fragment_view_tag = 2131364331;

  public static final int vp_banner = 2131364332;

  public static final int vp_photo = 2131364335;

  public static final int weChat = 2131364336;

  public static final int web_parent_layout_id = 2131364337;

  public static final int web_view_tran = 2131364338;

  public static final int webview_h5 = 2131364339;

  public static final int when_playing = 2131364342;

  public static final int with_icon = 2131364344;

  public static final int withinBounds = 2131364345;

  public static final int worm_dot = 2131364346;

  public static final int wrap = 2131364348;

  public static final int wrap_content = 2131364349;

  public static final int wrap_reverse = 2131364351;

  public static final int wrapped_composition_tag = 2131364352;

  /**
   * x5_webview follows wrapped_composition_tag because 'x' sorts after 'w'. A digit inside a name,
   * as here, affects order only where names differ at that character.
   */
  public static final int x5_webview = 2131364357;

  /**
   * zoom holds the largest value in this class, 2131364360, which is 16119287 below
   * Integer.MAX_VALUE (2147483647). Adding 16119288 to it wraps to Integer.MIN_VALUE. Every value
   * here is positive, so 0 or any negative int matches no field.
   */
  public static final int zoom = 2131364360;

  /**
   * A second alphabetical run starts here. Its numbers slot into gaps of the first run:
   * circle_photo (2131361963) sits right after circle_center (2131361962). Within this run the
   * values also rise with the names.
   */
  public static final int circle_photo = 2131361963;

  /**
   * con_good is 2131362002 and the con_live_ fields follow at 2131362009 to 2131362013. Together
   * they fill part of the gap between con_default_dialog and con_permission_dialog in the first
   * run.
   */
  public static final int con_good = 2131362002;

  public static final int con_live_msg = 2131362009;

  public static final int con_live_profession = 2131362010;

  public static final int con_live_root = 2131362011;

  public static final int con_live_user = 2131362012;

  public static final int con_live_view = 2131362013;

  public static final int count_down_live = 2131362060;

  public static final int et_live_msg = 2131362129;

  /**
   * fra_1ive_teacher comes before fra_good in this run because '1' (49) sorts before 'g' (103).
   * Its value, 2131362219, is the lowest fra_ number in either run.
   */
  public static final int fra_1ive_teacher = 2131362219;

  public static final int fra_good = 2131362264;

  public static final int fra_live_h5 = 2131362278;

  public static final int fra_live_msg_contain = 2131362279;

  public static final int group_user_line = 2131362344;

  public static final int header_video_u = 2131362350;

  public static final int img_camera_close = 2131362403;

  public static final int img_good_list_photo = 2131362528;

  public static final int img_good_photo = 2131362529;

  public static final int img_line_avatar = 2131362557;

  public static final int img_line_close = 2131362558;

  public static final int img_live_app = 2131362559;

  public static final int img_live_avatar = 2131362560;

  /**
   * img_live_back, img_live_back_u and img_live_back_u_h are consecutive (2131362561 to
   * 2131362563). Each name is a prefix of the next, which is why they sort in that order.
   */
  public static final int img_live_back = 2131362561;

  public static final int img_live_back_u = 2131362562;

  public static final int img_live_back_u_h = 2131362563;

  public static final int img_live_camera_close = 2131362564;

  public static final int img_live_close = 2131362565;

  public static final int img_live_cover = 2131362566;

  public static final int img_live_dialog_dismiss = 2131362567;

  public static final int img_live_good = 2131362568;

  public static final int img_live_good_close = 2131362569;

  public static final int img_live_good_list_close = 2131362570;

  public static final int img_live_good_service = 2131362571;

  public static final int img_live_like = 2131362572;

  public static final int img_live_mic_apply = 2131362573;

  public static final int img_live_mic_avatar = 2131362574;

  public static final int img_live_mic_bg = 2131362575;

  public static final int img_live_mic_close = 2131362576;

  public static final int img_live_mic_p = 2131362577;

  public static final int img_live_mic_p_lot = 2131362578;

  public static final int img_live_msg = 2131362579;

  /**
   * img_live_msg_u is 2131362580 and img_live_play is 2131362582. No field in either run holds
   * 2131362581.
   */
  public static final int img_live_msg_u = 2131362580;

  public static final int img_live_play = 2131362582;

  public static final int img_live_red_gift = 2131362583;

  public static final int img_live_scale = 2131362584;

  /**
   * img_live_share is 2131362585 and img_live_switch_camera is 2131362587. 2131362586 likewise
   * belongs to no field here.
   */
  public static final int img_live_share = 2131362585;

  public static final int img_live_switch_camera = 2131362587;

  public static final int img_live_tag = 2131362588;

  public static final int img_live_teacher_tag = 2131362589;

  public static final int img_mic_close = 2131362607;

  public static final int img_offline = 2131362633;

  public static final int img_photo_bg = 2131362637;

  public static final int img_switch_camera = 2131362696;

  public static final int lin_good = 2131362851;

  public static final int lin_line_contain = 2131362859;

  public static final int lin_live_back_live = 2131362860;

  public static final int lin_live_count = 2131362861;

  public static final int lin_live_default = 2131362862;

  public static final int lin_live_edit = 2131362863;

  public static final int lin_live_fun = 2131362864;

  public static final int lin_live_mic = 2131362865;

  public static final int lin_live_mic_wait = 2131362866;

  public static final int lin_live_state = 2131362867;

  public static final int lin_number_p = 2131362881;

  public static final int lin_tag = 2131362898;

  public static final int line_6 = 2131362930;

  public static final int line_8 = 2131362931;

  public static final int line_middle = 2131362935;

  public static final int line_middle_3 = 2131362936;

  public static final int line_middle_6 = 2131362937;

  public static final int line_middle_7 = 2131362938;

  public static final int line_middle_h = 2131362939;

  public static final int line_middle_half = 2131362940;

  public static final int line_middle_half_right = 2131362941;

  public static final int line_middle_msg = 2131362942;

  public static final int live_cloud_view = 2131362952;

  public static final int live_dialog_bg = 2131362953;

  /**
   * Unlike the accessibility_custom_action_ fields, these four are both consecutive and in suffix
   * order. liveview_position_1 + 3 equals 2131362957, the value of liveview_position_4. This holds
   * only for suffixes 1 to 4.
   */
  public static final int liveview_position_1 = 2131362954;

  public static final int liveview_position_2 = 2131362955;

  public static final int liveview_position_3 = 2131362956;

  public static final int liveview_position_4 = 2131362957;

  public static final int rv_good_list = 2131363229;

  public static final int rv_line_list = 2131363236;

  public static final int rv_live_choose = 2131363237;

  public static final int rv_live_text = 2131363238;

  /**
   * The tv_good_ fields run from 2131363666 to 2131363672 without gaps. tv_good_buy sorts before
   * tv_good_buy_numb as its prefix.
   */
  public static final int tv_good_buy = 2131363666;

  public static final int tv_good_buy_numb = 2131363667;

  public static final int tv_good_cate = 2131363668;

  public static final int tv_good_price = 2131363669;

  public static final int tv_good_price_over = 2131363670;

  public static final int tv_good_title = 2131363671;

  public static final int tv_good_type = 2131363672;

  public static final int tv_line_count = 2131363709;

  public static final int tv_line_name = 2131363710;

  public static final int tv_line_none = 2131363711;

  public static final int tv_line_state = 2131363712;

  public static final int tv_line_state_text = 2131363713;

  public static final int tv_line_tag = 2131363714;

  public static final int tv_line_time = 2131363715;

  public static final int tv_live_apply_cancel = 2131363717;

  public static final int tv_live_apply_mic = 2131363718;

  public static final int tv_live_apply_video = 2131363719;

  public static final int tv_live_choose = 2131363720;

  public static final int tv_live_dialog_continut = 2131363721;

  public static final int tv_live_dialog_exit = 2131363722;

  public static final int tv_live_dialog_sub = 2131363723;

  public static final int tv_live_dialog_tip = 2131363724;

  public static final int tv_live_down = 2131363725;

  public static final int tv_live_edit = 2131363726;

  public static final int tv_live_fill = 2131363727;

  /**
   * tv_live_good_pay is 2131363730, two above tv_live_fill at 2131363727. Between
   * tv_live_good_title (2131363732) and tv_live_good_type (2131363734), 2131363733 is held by no
   * field here.
   */
  public static final int tv_live_good_pay = 2131363730;

  public static final int tv_live_good_price = 2131363731;

  public static final int tv_live_good_title = 2131363732;

  public static final int tv_live_good_type = 2131363734;

  /**
   * tv_live_im_error is 2131363736. The skipped 2131363735 just before it is another number held
   * by no field in this class.
   */
  public static final int tv_live_im_error = 2131363736;

  public static final int tv_live_like_p = 2131363737;

  public static final int tv_live_line = 2131363738;

  public static final int tv_live_lottery_wait = 2131363739;

  public static final int tv_live_mic_cancel = 2131363740;

  public static final int tv_live_mic_state = 2131363741;

  public static final int tv_live_msg = 2131363743;

  public static final int tv_live_msg_tip = 2131363744;

  public static final int tv_live_msg_top = 2131363745;

  public static final int tv_live_new_msg = 2131363747;

  public static final int tv_live_people = 2131363749;

  public static final int tv_live_people_u = 2131363750;

  public static final int tv_live_sent = 2131363751;

  public static final int tv_live_speed = 2131363752;

  public static final int tv_live_start = 2131363753;

  public static final int tv_live_state = 2131363754;

  public static final int tv_live_state_handle = 2131363755;

  public static final int tv_live_state_text = 2131363756;

  public static final int tv_live_teacher = 2131363757;

  public static final int tv_live_teacher_name = 2131363758;

  public static final int tv_live_teacher_state = 2131363759;

  public static final int tv_live_test_buy = 2131363760;

  public static final int tv_live_test_own = 2131363761;

  public static final int tv_live_time = 2131363762;

  /**
   * v_live_bg opens the last group at 2131364211. v_live_mic_point (2131364215) and
   * v_live_teacher_bg (2131364217) leave 2131364216 without a field.
   */
  public static final int v_live_bg = 2131364211;

  public static final int v_live_edit = 2131364212;

  public static final int v_live_good = 2131364213;

  public static final int v_live_mask = 2131364214;

  public static final int v_live_mic_point = 2131364215;

  public static final int v_live_teacher_bg = 2131364217;

  /**
   * v_liveview_bg closes the second run at 2131364218, below zoom, the largest value in the first
   * run. So the class's last declared field does not hold its largest value.
   */
  public static final int v_liveview_bg = 2131364218;
}
