/*
 * Maps names to fixed int values, each a public static final field of one class, with no methods
 * and no mutable state: a caller reads a field and passes its number on. The 331 fields are listed
 * in alphabetical order of name, and their values rise strictly from each field to the next, from
 * 2131230761 up to 2131231225, so no two fields share a value. Because every field is a constant
 * expression, the Java compiler copies its number into each class that reads it, so a changed
 * value reaches callers only once they are recompiled too.
 */
package app.ids;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java gives it an
 * implicit public no-argument one, but an instance would hold nothing because every member is
 * static. Read the fields through the class name, as in DrawableIds.cursor.
 */
public final class DrawableIds {
  /**
   * Opens a run of 79 fields, ending at abc_vector_test, whose values are consecutive: this one is
   * 2131230761 and each following field adds exactly one, so 2131230761 plus 78 gives 2131230839.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;

  public static final int abc_action_bar_item_background_material = 2131230762;

  /**
   * The values are distinct constant expressions, so any mix of these fields can serve as case
   * labels in one switch statement. If two fields were ever given the same number, a switch using
   * both would stop compiling with a duplicate label.
   */
  public static final int abc_btn_borderless_material = 2131230763;

  public static final int abc_btn_check_material = 2131230764;

  public static final int abc_btn_check_material_anim = 2131230765;

  /**
   * Digits inside a name have no bearing on the value. This _000 field holds 2131230766 and the
   * _015 field right after it holds 2131230767; they are one apart only because they sit next to
   * each other in the run.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;

  public static final int abc_btn_colored_material = 2131230768;

  public static final int abc_btn_default_mtrl_shape = 2131230769;

  public static final int abc_btn_radio_material = 2131230770;

  public static final int abc_btn_radio_material_anim = 2131230771;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;

  /**
   * Each field can also be found by exact name through reflection, as in
   * DrawableIds.class.getField("abc_btn_switch_to_on_mtrl_00001"). Names are case-sensitive, and a
   * name not declared here makes getField throw NoSuchFieldException.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;

  public static final int abc_cab_background_internal_bg = 2131230776;

  public static final int abc_cab_background_top_material = 2131230777;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230778;

  public static final int abc_control_background_material = 2131230779;

  /**
   * All values lie just below Integer.MAX_VALUE, 2147483647. The largest here, 2131231225, leaves
   * 16252422 of headroom, so int arithmetic that adds a larger offset to one of these values wraps
   * around to a negative number instead of failing.
   */
  public static final int abc_dialog_material_background = 2131230780;

  public static final int abc_edit_text_material = 2131230781;

  public static final int abc_ic_ab_back_material = 2131230782;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;

  public static final int abc_ic_clear_material = 2131230784;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;

  public static final int abc_ic_go_search_api_material = 2131230786;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;

  public static final int abc_ic_menu_overflow_material = 2131230789;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;

  public static final int abc_ic_search_api_material = 2131230793;

  public static final int abc_ic_voice_search_api_material = 2131230794;

  public static final int abc_item_background_holo_dark = 2131230795;

  public static final int abc_item_background_holo_light = 2131230796;

  /**
   * Every value is positive and none is zero, so a zero or negative int can never equal any field
   * of this class and always stands apart from all of them.
   */
  public static final int abc_list_divider_material = 2131230797;

  public static final int abc_list_divider_mtrl_alpha = 2131230798;

  public static final int abc_list_focused_holo = 2131230799;

  public static final int abc_list_longpressed_holo = 2131230800;

  public static final int abc_list_pressed_holo_dark = 2131230801;

  public static final int abc_list_pressed_holo_light = 2131230802;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230803;

  public static final int abc_list_selector_background_transition_holo_light = 2131230804;

  public static final int abc_list_selector_disabled_holo_dark = 2131230805;

  public static final int abc_list_selector_disabled_holo_light = 2131230806;

  public static final int abc_list_selector_holo_dark = 2131230807;

  public static final int abc_list_selector_holo_light = 2131230808;

  /**
   * Because no two values repeat, a value-to-name map built by walking all 331 fields gets exactly
   * 331 entries with no key overwritten, so a value such as 2131230809 maps back to this one name
   * only.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;

  public static final int abc_popup_background_mtrl_mult = 2131230810;

  public static final int abc_ratingbar_indicator_material = 2131230811;

  public static final int abc_ratingbar_material = 2131230812;

  public static final int abc_ratingbar_small_material = 2131230813;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230818;

  public static final int abc_seekbar_thumb_material = 2131230819;

  public static final int abc_seekbar_tick_mark_material = 2131230820;

  public static final int abc_seekbar_track_material = 2131230821;

  public static final int abc_spinner_mtrl_am_alpha = 2131230822;

  public static final int abc_spinner_textfield_background_material = 2131230823;

  public static final int abc_star_black_48dp = 2131230824;

  public static final int abc_star_half_black_48dp = 2131230825;

  public static final int abc_switch_thumb_material = 2131230826;

  public static final int abc_switch_track_mtrl_alpha = 2131230827;

  public static final int abc_tab_indicator_material = 2131230828;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230829;

  public static final int abc_text_cursor_material = 2131230830;

  public static final int abc_text_select_handle_left_mtrl = 2131230831;

  public static final int abc_text_select_handle_middle_mtrl = 2131230832;

  public static final int abc_text_select_handle_right_mtrl = 2131230833;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230834;

  public static final int abc_textfield_default_mtrl_alpha = 2131230835;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;

  public static final int abc_textfield_search_material = 2131230838;

  /**
   * Closes the opening run at 2131230839; the next field does not continue it.
   */
  public static final int abc_vector_test = 2131230839;

  /**
   * The value jumps here from 2131230839 to 2131230861, so the 21 numbers 2131230840 through
   * 2131230860 match no field of this class. Computing a neighbour as value plus one, as in
   * 2131230839 + 1, gives a number that no field here carries.
   */
  public static final int avd_hide_password = 2131230861;

  public static final int avd_show_password = 2131230862;

  public static final int base_shape_689dff_5dp_bg = 2131230863;

  public static final int brvah_sample_footer_loading = 2131230864;

  public static final int brvah_sample_footer_loading_progress = 2131230865;

  public static final int btn_checkbox_checked_mtrl = 2131230866;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230867;

  public static final int btn_checkbox_unchecked_mtrl = 2131230868;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230869;

  public static final int btn_radio_off_mtrl = 2131230870;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230871;

  public static final int btn_radio_on_mtrl = 2131230872;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230873;

  /**
   * Reading a field such as this one does not trigger initialization of the class, because a
   * constant variable's value is substituted where it is used. The class has no static
   * initializer, so no side effect depends on when initialization happens.
   */
  public static final int circular_progress = 2131230874;

  public static final int cursor = 2131230875;

  /**
   * Skips 2131230876 and 2131230877 after cursor at 2131230875, so this field is cursor plus
   * three, not plus one.
   */
  public static final int design_fab_background = 2131230878;

  public static final int design_ic_visibility = 2131230879;

  public static final int design_ic_visibility_off = 2131230880;

  public static final int design_password_eye = 2131230881;

  public static final int design_snackbar_background = 2131230882;

  public static final int divider_h_10_transparent = 2131230883;

  public static final int divider_v_6_transparent = 2131230884;

  /**
   * Skips 2131230885: divider_v_6_transparent holds 2131230884 and this field holds 2131230886.
   */
  public static final int edit_cursor_shape_code = 2131230886;

  public static final int edit_cursor_shape_code_m = 2131230887;

  /**
   * Skips 2131230888 and 2131230889 after edit_cursor_shape_code_m at 2131230887.
   */
  public static final int eraser = 2131230890;

  /**
   * Skips 2131230891, then opens a run of 81 consecutive values that lasts through
   * exo_styled_controls_vr, since 2131230892 plus 80 gives 2131230972.
   */
  public static final int exo_edit_mode_logo = 2131230892;

  public static final int exo_ic_audiotrack = 2131230893;

  public static final int exo_ic_check = 2131230894;

  public static final int exo_ic_chevron_left = 2131230895;

  public static final int exo_ic_chevron_right = 2131230896;

  public static final int exo_ic_default_album_image = 2131230897;

  public static final int exo_ic_forward = 2131230898;

  public static final int exo_ic_fullscreen_enter = 2131230899;

  public static final int exo_ic_fullscreen_exit = 2131230900;

  public static final int exo_ic_pause_circle_filled = 2131230901;

  public static final int exo_ic_play_circle_filled = 2131230902;

  public static final int exo_ic_rewind = 2131230903;

  public static final int exo_ic_settings = 2131230904;

  public static final int exo_ic_skip_next = 2131230905;

  public static final int exo_ic_skip_previous = 2131230906;

  public static final int exo_ic_speed = 2131230907;

  public static final int exo_ic_subtitle_off = 2131230908;

  public static final int exo_ic_subtitle_on = 2131230909;

  public static final int exo_icon_circular_play = 2131230910;

  public static final int exo_icon_fastforward = 2131230911;

  public static final int exo_icon_fullscreen_enter = 2131230912;

  public static final int exo_icon_fullscreen_exit = 2131230913;

  public static final int exo_icon_next = 2131230914;

  public static final int exo_icon_pause = 2131230915;

  public static final int exo_icon_play = 2131230916;

  public static final int exo_icon_previous = 2131230917;

  public static final int exo_icon_repeat_all = 2131230918;

  public static final int exo_icon_repeat_off = 2131230919;

  public static final int exo_icon_repeat_one = 2131230920;

  public static final int exo_icon_rewind = 2131230921;

  public static final int exo_icon_shuffle_off = 2131230922;

  public static final int exo_icon_shuffle_on = 2131230923;

  public static final int exo_icon_stop = 2131230924;

  public static final int exo_icon_vr = 2131230925;

  public static final int exo_legacy_controls_fastforward = 2131230926;

  public static final int exo_legacy_controls_fullscreen_enter = 2131230927;

  public static final int exo_legacy_controls_fullscreen_exit = 2131230928;

  public static final int exo_legacy_controls_next = 2131230929;

  public static final int exo_legacy_controls_pause = 2131230930;

  public static final int exo_legacy_controls_play = 2131230931;

  public static final int exo_legacy_controls_previous = 2131230932;

  public static final int exo_legacy_controls_repeat_all = 2131230933;

  public static final int exo_legacy_controls_repeat_off = 2131230934;

  public static final int exo_legacy_controls_repeat_one = 2131230935;

  public static final int exo_legacy_controls_rewind = 2131230936;

  public static final int exo_legacy_controls_shuffle_off = 2131230937;

  public static final int exo_legacy_controls_shuffle_on = 2131230938;

  public static final int exo_legacy_controls_vr = 2131230939;

  public static final int exo_notification_fastforward = 2131230940;

  /**
   * Every field in this unbroken exo_ block shares the prefix. A range test from 2131230892 to
   * 2131230972 therefore matches exactly these 81 fields and no others in this class.
   */
  public static final int exo_notification_next = 2131230941;

  public static final int exo_notification_pause = 2131230942;

  public static final int exo_notification_play = 2131230943;

  public static final int exo_notification_previous = 2131230944;

  public static final int exo_notification_rewind = 2131230945;

  public static final int exo_notification_small_icon = 2131230946;

  public static final int exo_notification_stop = 2131230947;

  public static final int exo_rounded_rectangle = 2131230948;

  public static final int exo_styled_controls_audiotrack = 2131230949;

  public static final int exo_styled_controls_check = 2131230950;

  public static final int exo_styled_controls_fastforward = 2131230951;

  public static final int exo_styled_controls_fullscreen_enter = 2131230952;

  public static final int exo_styled_controls_fullscreen_exit = 2131230953;

  public static final int exo_styled_controls_next = 2131230954;

  public static final int exo_styled_controls_overflow_hide = 2131230955;

  public static final int exo_styled_controls_overflow_show = 2131230956;

  public static final int exo_styled_controls_pause = 2131230957;

  public static final int exo_styled_controls_play = 2131230958;

  public static final int exo_styled_controls_previous = 2131230959;

  public static final int exo_styled_controls_repeat_all = 2131230960;

  public static final int exo_styled_controls_repeat_off = 2131230961;

  public static final int exo_styled_controls_repeat_one = 2131230962;

  public static final int exo_styled_controls_rewind = 2131230963;

  public static final int exo_styled_controls_settings = 2131230964;

  public static final int exo_styled_controls_shuffle_off = 2131230965;

  public static final int exo_styled_controls_shuffle_on = 2131230966;

  public static final int exo_styled_controls_simple_fastforward = 2131230967;

  public static final int exo_styled_controls_simple_rewind = 2131230968;

  public static final int exo_styled_controls_speed = 2131230969;

  public static final int exo_styled_controls_subtitle_off = 2131230970;

  public static final int exo_styled_controls_subtitle_on = 2131230971;

  public static final int exo_styled_controls_vr = 2131230972;

  /**
   * Continues the exo run without a break. Values stay consecutive from here through
   * ic_launcher_background: 17 fields, reaching 2131230989 as 2131230973 plus 16.
   */
  public static final int fingerprint_dialog_error = 2131230973;

  public static final int fingerprint_dialog_fp_icon = 2131230974;

  public static final int ic_android_black = 2131230975;

  public static final int ic_app_icon = 2131230976;

  public static final int ic_arrow_back_black_24 = 2131230977;

  public static final int ic_call_answer = 2131230978;

  public static final int ic_call_answer_low = 2131230979;

  public static final int ic_call_answer_video = 2131230980;

  public static final int ic_call_answer_video_low = 2131230981;

  public static final int ic_call_decline = 2131230982;

  public static final int ic_call_decline_low = 2131230983;

  public static final int ic_clear_black_24 = 2131230984;

  public static final int ic_clock_black_24dp = 2131230985;

  public static final int ic_close_black = 2131230986;

  public static final int ic_error_red = 2131230987;

  public static final int ic_keyboard_black_24dp = 2131230988;

  public static final int ic_launcher_background = 2131230989;

  /**
   * Skips three values, 2131230990 to 2131230992, after ic_launcher_background.
   */
  public static final int ic_m3_chip_check = 2131230993;

  public static final int ic_m3_chip_checked_circle = 2131230994;

  public static final int ic_m3_chip_close = 2131230995;

  /**
   * Skips six values, 2131230996 to 2131231001, after ic_m3_chip_close at 2131230995.
   */
  public static final int ic_mtrl_checked_circle = 2131231002;

  public static final int ic_mtrl_chip_checked_black = 2131231003;

  public static final int ic_mtrl_chip_checked_circle = 2131231004;

  public static final int ic_mtrl_chip_close_circle = 2131231005;

  /**
   * Skips 2131231006 and 2131231007 after ic_mtrl_chip_close_circle at 2131231005; laser then
   * follows at 2131231009 without a gap.
   */
  public static final int ic_search_black_24 = 2131231008;

  public static final int laser = 2131231009;

  /**
   * Skips 2131231010. The next field, m3_avd_hide_password at 2131231014, also skips 2131231012
   * and 2131231013.
   */
  public static final int list_launcher = 2131231011;

  public static final int m3_avd_hide_password = 2131231014;

  public static final int m3_avd_show_password = 2131231015;

  public static final int m3_bottom_sheet_drag_handle = 2131231016;

  public static final int m3_password_eye = 2131231017;

  public static final int m3_popupmenu_background_overlay = 2131231018;

  public static final int m3_radiobutton_ripple = 2131231019;

  public static final int m3_selection_control_ripple = 2131231020;

  public static final int m3_tabs_background = 2131231021;

  public static final int m3_tabs_line_indicator = 2131231022;

  public static final int m3_tabs_rounded_line_indicator = 2131231023;

  public static final int m3_tabs_transparent_background = 2131231024;

  /**
   * Skips 2131231025 and opens a run of 64 consecutive values through plus, since 2131231026 plus
   * 63 gives 2131231089.
   */
  public static final int material_cursor_drawable = 2131231026;

  public static final int material_ic_calendar_black_24dp = 2131231027;

  public static final int material_ic_clear_black_24dp = 2131231028;

  public static final int material_ic_edit_black_24dp = 2131231029;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231030;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231031;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231032;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231033;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231034;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231035;

  public static final int move = 2131231036;

  public static final int mtrl_bottomsheet_drag_handle = 2131231037;

  public static final int mtrl_checkbox_button = 2131231038;

  public static final int mtrl_checkbox_button_checked_unchecked = 2131231039;

  public static final int mtrl_checkbox_button_icon = 2131231040;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231041;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231042;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231043;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231044;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231045;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231046;

  public static final int mtrl_checkbox_button_unchecked_checked = 2131231047;

  public static final int mtrl_dialog_background = 2131231048;

  public static final int mtrl_dropdown_arrow = 2131231049;

  public static final int mtrl_ic_arrow_drop_down = 2131231050;

  public static final int mtrl_ic_arrow_drop_up = 2131231051;

  public static final int mtrl_ic_cancel = 2131231052;

  public static final int mtrl_ic_check_mark = 2131231053;

  public static final int mtrl_ic_checkbox_checked = 2131231054;

  public static final int mtrl_ic_checkbox_unchecked = 2131231055;

  public static final int mtrl_ic_error = 2131231056;

  public static final int mtrl_ic_indeterminate = 2131231057;

  public static final int mtrl_navigation_bar_item_background = 2131231058;

  public static final int mtrl_popupmenu_background = 2131231059;

  public static final int mtrl_popupmenu_background_overlay = 2131231060;

  public static final int mtrl_switch_thumb = 2131231061;

  public static final int mtrl_switch_thumb_checked = 2131231062;

  public static final int mtrl_switch_thumb_checked_pressed = 2131231063;

  public static final int mtrl_switch_thumb_checked_unchecked = 2131231064;

  public static final int mtrl_switch_thumb_pressed = 2131231065;

  public static final int mtrl_switch_thumb_pressed_checked = 2131231066;

  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231067;

  public static final int mtrl_switch_thumb_unchecked = 2131231068;

  public static final int mtrl_switch_thumb_unchecked_checked = 2131231069;

  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231070;

  public static final int mtrl_switch_track = 2131231071;

  public static final int mtrl_switch_track_decoration = 2131231072;

  public static final int mtrl_tabs_default_indicator = 2131231073;

  public static final int navigation_empty_icon = 2131231074;

  /**
   * The 13 fields from here through notify_panel_notification_icon_bg hold the unbroken block
   * 2131231075 to 2131231087. As with the exo_ group, a range test between those two values
   * selects exactly them.
   */
  public static final int notification_action_background = 2131231075;

  public static final int notification_bg = 2131231076;

  public static final int notification_bg_low = 2131231077;

  public static final int notification_bg_low_normal = 2131231078;

  public static final int notification_bg_low_pressed = 2131231079;

  public static final int notification_bg_normal = 2131231080;

  public static final int notification_bg_normal_pressed = 2131231081;

  public static final int notification_icon_background = 2131231082;

  public static final int notification_oversize_large_icon_bg = 2131231083;

  public static final int notification_template_icon_bg = 2131231084;

  public static final int notification_template_icon_low_bg = 2131231085;

  public static final int notification_tile_bg = 2131231086;

  public static final int notify_panel_notification_icon_bg = 2131231087;

  public static final int pencil = 2131231088;

  public static final int plus = 2131231089;

  /**
   * Skips three values, 2131231090 through 2131231092, after plus at 2131231089.
   */
  public static final int select = 2131231093;

  public static final int selector_banner_indicator = 2131231094;

  /**
   * The 23 selector_ fields spread over 70 numbers, 2131231094 to 2131231163. A range test across
   * that span also takes in numbers no field holds.
   */
  public static final int selector_chat_choose = 2131231095;

  public static final int selector_chat_mute = 2131231096;

  public static final int selector_chat_voice = 2131231097;

  public static final int selector_chat_word = 2131231098;

  public static final int selector_choose_ic = 2131231100;

  public static final int selector_common_bn_talk = 2131231102;

  public static final int selector_common_btn_22dp = 2131231103;

  public static final int selector_common_tc = 2131231104;

  public static final int selector_msg_read = 2131231110;

  /**
   * Skips the 13 values 2131231111 through 2131231123 after selector_msg_read at 2131231110, which
   * itself skipped five after 2131231104.
   */
  public static final int selector_switch = 2131231124;

  /**
   * Skips nine values, 2131231125 through 2131231133.
   */
  public static final int selector_tab_recom = 2131231134;

  public static final int selector_tab_tc = 2131231136;

  public static final int selector_talk_arrow = 2131231138;

  public static final int selector_talk_cancel = 2131231139;

  public static final int selector_talk_emjio = 2131231140;

  public static final int selector_talk_on = 2131231141;

  public static final int selector_talk_voice = 2131231142;

  /**
   * Skips eight values after selector_talk_voice at 2131231142, landing on 2131231151.
   */
  public static final int selector_text_main = 2131231151;

  public static final int selector_text_main_white = 2131231153;

  public static final int selector_text_night = 2131231156;

  public static final int selector_video_play = 2131231161;

  public static final int selector_voice_play = 2131231163;

  /**
   * The 15 shape_ fields do not form one block. They run 2131231166 to 2131231171, jump to
   * 2131231178 through 2131231181, then sit at 2131231185, 2131231190, 2131231191, 2131231194 and
   * 2131231195. A range test from the first to the last shape_ value would include the numbers in
   * those gaps.
   */
  public static final int shape_common_btn_bg_dis = 2131231166;

  public static final int shape_common_btn_bg_nor = 2131231167;

  public static final int shape_common_btn_talk = 2131231168;

  public static final int shape_dialog_bg = 2131231169;

  public static final int shape_error_service = 2131231170;

  public static final int shape_f9f9f9_bg_20dp = 2131231171;

  /**
   * Skips six values, 2131231172 through 2131231177, after shape_f9f9f9_bg_20dp.
   */
  public static final int shape_scroll_webview = 2131231178;

  public static final int shape_seekbar_play = 2131231179;

  public static final int shape_seekbar_play_indeter = 2131231180;

  public static final int shape_seekbar_video_indeter = 2131231181;

  public static final int shape_seekbar_video_progress = 2131231185;

  public static final int shape_seekbar_video_progress_v = 2131231190;

  public static final int shape_seekbar_video_thumb = 2131231191;

  public static final int shape_seekbar_video_thumb_v = 2131231194;

  public static final int shape_toast_bg = 2131231195;

  /**
   * Short names such as text, select, move and plus are common identifiers. Bringing them in with
   * import static app.ids.DrawableIds.* next to another on-demand static import that supplies a
   * member of the same name makes an unqualified use ambiguous, so the qualified form
   * DrawableIds.text avoids that.
   */
  public static final int text = 2131231201;

  public static final int tooltip_frame_dark = 2131231202;

  public static final int tooltip_frame_light = 2131231203;

  /**
   * Skips twenty values, 2131231204 through 2131231223, the widest gap after the 21 skipped
   * following abc_vector_test.
   */
  public static final int worm_dot_background = 2131231224;

  /**
   * Last and largest value. The fields span 465 numbers, 2131230761 through 2131231225, of which
   * 331 are used and 134 are skipped. Nothing checks the ascending order, so a new field placed
   * out of order still compiles, but any lookup that assumes sorted values would then miss
   * entries.
   */
  public static final int worm_dot_stroke_background = 2131231225;
}
