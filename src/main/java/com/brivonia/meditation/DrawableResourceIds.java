/*
 * Binds each listed name to a fixed int value. Every field is a public static final int declared
 * without an initializer, and one static block assigns all of them from literals when the class is
 * first initialized. Declarations and assignments run in the same order, with names rising by
 * character code. The values rise strictly with them from 2131230761 to 2131231225, so no two
 * fields share a value. Because the fields are blank finals rather than constant expressions,
 * other classes read them at run time instead of having the numbers copied into their own
 * bytecode, and none can serve as a switch case label.
 */
package com.brivonia.meditation;

/**
 * Declared final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but every member is static and an instance would carry no state of its
 * own.
 */
public final class DrawableResourceIds {
  /**
   * A blank final like every field here. Java requires it to be assigned exactly once in the
   * static block, so adding a field without a matching assignment, or assigning one twice, is a
   * compile error. Its value, 2131230761, is the lowest in the class.
   */
  public static final int abc_ab_share_pack_mtrl_alpha;

  public static final int abc_action_bar_item_background_material;

  public static final int abc_btn_borderless_material;

  public static final int abc_btn_check_material;

  /**
   * Its name extends abc_btn_check_material by a suffix, and a name that begins another sorts
   * first. The two therefore sit side by side, with values 2131230764 and 2131230765.
   */
  public static final int abc_btn_check_material_anim;

  public static final int abc_btn_check_to_on_mtrl_000;

  public static final int abc_btn_check_to_on_mtrl_015;

  public static final int abc_btn_colored_material;

  public static final int abc_btn_default_mtrl_shape;

  public static final int abc_btn_radio_material;

  public static final int abc_btn_radio_material_anim;

  public static final int abc_btn_radio_to_on_mtrl_000;

  public static final int abc_btn_radio_to_on_mtrl_015;

  /**
   * The digits ending this name and the next are only characters of the identifiers. The two
   * values, 2131230774 and 2131230775, differ by 1 whatever the digits read, so no value can be
   * worked out from a number in a name.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001;

  public static final int abc_btn_switch_to_on_mtrl_00012;

  public static final int abc_cab_background_internal_bg;

  public static final int abc_cab_background_top_material;

  public static final int abc_cab_background_top_mtrl_alpha;

  public static final int abc_control_background_material;

  public static final int abc_dialog_material_background;

  public static final int abc_edit_text_material;

  /**
   * In the abc_ic_ names, the underscore after ic sorts before the t of abc_item_, which is why
   * every abc_ic_ field comes ahead of abc_item_background_holo_dark.
   */
  public static final int abc_ic_ab_back_material;

  public static final int abc_ic_arrow_drop_right_black_24dp;

  public static final int abc_ic_clear_material;

  public static final int abc_ic_commit_search_api_mtrl_alpha;

  public static final int abc_ic_go_search_api_material;

  public static final int abc_ic_menu_copy_mtrl_am_alpha;

  public static final int abc_ic_menu_cut_mtrl_alpha;

  public static final int abc_ic_menu_overflow_material;

  public static final int abc_ic_menu_paste_mtrl_am_alpha;

  public static final int abc_ic_menu_selectall_mtrl_alpha;

  public static final int abc_ic_menu_share_mtrl_alpha;

  public static final int abc_ic_search_api_material;

  public static final int abc_ic_voice_search_api_material;

  public static final int abc_item_background_holo_dark;

  public static final int abc_item_background_holo_light;

  public static final int abc_list_divider_material;

  public static final int abc_list_divider_mtrl_alpha;

  public static final int abc_list_focused_holo;

  public static final int abc_list_longpressed_holo;

  public static final int abc_list_pressed_holo_dark;

  public static final int abc_list_pressed_holo_light;

  /**
   * Renaming a field leaves its assigned value unchanged. A new name that sorts to a different
   * place would therefore stop values from rising with name order at that point.
   */
  public static final int abc_list_selector_background_transition_holo_dark;

  public static final int abc_list_selector_background_transition_holo_light;

  public static final int abc_list_selector_disabled_holo_dark;

  public static final int abc_list_selector_disabled_holo_light;

  public static final int abc_list_selector_holo_dark;

  public static final int abc_list_selector_holo_light;

  public static final int abc_menu_hardkey_panel_mtrl_mult;

  public static final int abc_popup_background_mtrl_mult;

  public static final int abc_ratingbar_indicator_material;

  public static final int abc_ratingbar_material;

  public static final int abc_ratingbar_small_material;

  public static final int abc_scrubber_control_off_mtrl_alpha;

  public static final int abc_scrubber_control_to_pressed_mtrl_000;

  public static final int abc_scrubber_control_to_pressed_mtrl_005;

  public static final int abc_scrubber_primary_mtrl_alpha;

  public static final int abc_scrubber_track_mtrl_alpha;

  public static final int abc_seekbar_thumb_material;

  public static final int abc_seekbar_tick_mark_material;

  public static final int abc_seekbar_track_material;

  public static final int abc_spinner_mtrl_am_alpha;

  public static final int abc_spinner_textfield_background_material;

  public static final int abc_star_black_48dp;

  public static final int abc_star_half_black_48dp;

  public static final int abc_switch_thumb_material;

  public static final int abc_switch_track_mtrl_alpha;

  public static final int abc_tab_indicator_material;

  public static final int abc_tab_indicator_mtrl_alpha;

  public static final int abc_text_cursor_material;

  public static final int abc_text_select_handle_left_mtrl;

  public static final int abc_text_select_handle_middle_mtrl;

  public static final int abc_text_select_handle_right_mtrl;

  public static final int abc_textfield_activated_mtrl_alpha;

  public static final int abc_textfield_default_mtrl_alpha;

  public static final int abc_textfield_search_activated_mtrl_alpha;

  public static final int abc_textfield_search_default_mtrl_alpha;

  public static final int abc_textfield_search_material;

  public static final int abc_vector_test;

  /**
   * The two avd_ fields differ only in hide and show. Hide comes first because h sorts before s,
   * and its value is the lower of the pair by 1.
   */
  public static final int avd_hide_password;

  public static final int avd_show_password;

  public static final int base_shape_689dff_5dp_bg;

  /**
   * brvah_ names sort between base_ and btn_ because their second letter, r, falls between a and
   * t.
   */
  public static final int brvah_sample_footer_loading;

  public static final int brvah_sample_footer_loading_progress;

  public static final int btn_checkbox_checked_mtrl;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation;

  public static final int btn_checkbox_unchecked_mtrl;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation;

  public static final int btn_radio_off_mtrl;

  public static final int btn_radio_off_to_on_mtrl_animation;

  public static final int btn_radio_on_mtrl;

  public static final int btn_radio_on_to_off_mtrl_animation;

  /**
   * circular_progress is the only field between the btn_ and design_ names.
   */
  public static final int circular_progress;

  public static final int design_fab_background;

  public static final int design_ic_visibility;

  public static final int design_ic_visibility_off;

  public static final int design_password_eye;

  public static final int design_snackbar_background;

  /**
   * The numbers inside these two names are ordered as characters, not as numbers. h sorts before
   * v, so the name holding 10 comes before the one holding 6.
   */
  public static final int divider_h_10_transparent;

  public static final int divider_v_6_transparent;

  public static final int dot_background;

  public static final int edit_cursor_shape_code;

  public static final int edit_cursor_shape_code_m;

  /**
   * exo_edit_mode_logo leads the exo_ names because edit sorts before ic, icon, legacy,
   * notification, rounded and styled.
   */
  public static final int exo_edit_mode_logo;

  public static final int exo_ic_audiotrack;

  public static final int exo_ic_check;

  public static final int exo_ic_chevron_left;

  public static final int exo_ic_chevron_right;

  public static final int exo_ic_default_album_image;

  public static final int exo_ic_forward;

  public static final int exo_ic_fullscreen_enter;

  public static final int exo_ic_fullscreen_exit;

  public static final int exo_ic_pause_circle_filled;

  public static final int exo_ic_play_circle_filled;

  public static final int exo_ic_rewind;

  public static final int exo_ic_settings;

  public static final int exo_ic_skip_next;

  public static final int exo_ic_skip_previous;

  public static final int exo_ic_speed;

  public static final int exo_ic_subtitle_off;

  public static final int exo_ic_subtitle_on;

  /**
   * Every exo_ic_ name comes before every exo_icon_ name because, after exo_ic, the underscore
   * sorts below the letter o.
   */
  public static final int exo_icon_circular_play;

  public static final int exo_icon_fastforward;

  public static final int exo_icon_fullscreen_enter;

  public static final int exo_icon_fullscreen_exit;

  public static final int exo_icon_next;

  public static final int exo_icon_pause;

  public static final int exo_icon_play;

  public static final int exo_icon_previous;

  public static final int exo_icon_repeat_all;

  public static final int exo_icon_repeat_off;

  public static final int exo_icon_repeat_one;

  public static final int exo_icon_rewind;

  public static final int exo_icon_shuffle_off;

  public static final int exo_icon_shuffle_on;

  public static final int exo_icon_stop;

  public static final int exo_icon_vr;

  /**
   * The exo_legacy_controls_, exo_notification_ and exo_styled_controls_ groups reuse end words
   * such as play, pause and rewind. Still, each field is a separate name with its own value, and
   * nothing in this class links an entry in one group to its namesake in another.
   */
  public static final int exo_legacy_controls_fastforward;

  public static final int exo_legacy_controls_fullscreen_enter;

  public static final int exo_legacy_controls_fullscreen_exit;

  public static final int exo_legacy_controls_next;

  public static final int exo_legacy_controls_pause;

  public static final int exo_legacy_controls_play;

  public static final int exo_legacy_controls_previous;

  public static final int exo_legacy_controls_repeat_all;

  public static final int exo_legacy_controls_repeat_off;

  public static final int exo_legacy_controls_repeat_one;

  public static final int exo_legacy_controls_rewind;

  public static final int exo_legacy_controls_shuffle_off;

  public static final int exo_legacy_controls_shuffle_on;

  public static final int exo_legacy_controls_vr;

  public static final int exo_notification_fastforward;

  public static final int exo_notification_next;

  public static final int exo_notification_pause;

  public static final int exo_notification_play;

  public static final int exo_notification_previous;

  public static final int exo_notification_rewind;

  public static final int exo_notification_small_icon;

  public static final int exo_notification_stop;

  public static final int exo_rounded_rectangle;

  public static final int exo_styled_controls_audiotrack;

  public static final int exo_styled_controls_check;

  public static final int exo_styled_controls_fastforward;

  public static final int exo_styled_controls_fullscreen_enter;

  public static final int exo_styled_controls_fullscreen_exit;

  public static final int exo_styled_controls_next;

  /**
   * overflow_hide precedes overflow_show, and both sit between next and pause, following the
   * character order of the endings.
   */
  public static final int exo_styled_controls_overflow_hide;

  public static final int exo_styled_controls_overflow_show;

  public static final int exo_styled_controls_pause;

  public static final int exo_styled_controls_play;

  public static final int exo_styled_controls_previous;

  public static final int exo_styled_controls_repeat_all;

  public static final int exo_styled_controls_repeat_off;

  public static final int exo_styled_controls_repeat_one;

  public static final int exo_styled_controls_rewind;

  public static final int exo_styled_controls_settings;

  public static final int exo_styled_controls_shuffle_off;

  public static final int exo_styled_controls_shuffle_on;

  public static final int exo_styled_controls_simple_fastforward;

  public static final int exo_styled_controls_simple_rewind;

  public static final int exo_styled_controls_speed;

  public static final int exo_styled_controls_subtitle_off;

  public static final int exo_styled_controls_subtitle_on;

  public static final int exo_styled_controls_vr;

  public static final int fingerprint_dialog_error;

  public static final int fingerprint_dialog_fp_icon;

  public static final int ic_android_black;

  public static final int ic_app_icon;

  public static final int ic_arrow_back_black_24;

  /**
   * The six ic_call_ names nest their suffixes: ic_call_answer, then _low, then _video and
   * _video_low, and only then the decline pair. Here each name precedes its own extensions.
   */
  public static final int ic_call_answer;

  public static final int ic_call_answer_low;

  public static final int ic_call_answer_video;

  public static final int ic_call_answer_video_low;

  public static final int ic_call_decline;

  public static final int ic_call_decline_low;

  public static final int ic_clear_black_24;

  public static final int ic_clock_black_24dp;

  public static final int ic_close_black;

  public static final int ic_error_red;

  public static final int ic_keyboard_black_24dp;

  public static final int ic_launcher_background_m;

  public static final int ic_launcher_foreground;

  /**
   * ic_m3_ sorts before ic_mtrl_ because the digit 3 sorts below every letter.
   */
  public static final int ic_m3_chip_check;

  public static final int ic_m3_chip_checked_circle;

  public static final int ic_m3_chip_close;

  public static final int ic_mtrl_checked_circle;

  public static final int ic_mtrl_chip_checked_black;

  public static final int ic_mtrl_chip_checked_circle;

  public static final int ic_mtrl_chip_close_circle;

  public static final int ic_search_black_24;

  public static final int list_launcher;

  public static final int list_launcher_m;

  /**
   * The same digit rule places all m3_ fields ahead of the material_ and mtrl_ fields.
   */
  public static final int m3_avd_hide_password;

  public static final int m3_avd_show_password;

  public static final int m3_bottom_sheet_drag_handle;

  public static final int m3_password_eye;

  public static final int m3_popupmenu_background_overlay;

  public static final int m3_radiobutton_ripple;

  public static final int m3_selection_control_ripple;

  public static final int m3_tabs_background;

  public static final int m3_tabs_line_indicator;

  public static final int m3_tabs_rounded_line_indicator;

  public static final int m3_tabs_transparent_background;

  public static final int material_cursor_drawable;

  public static final int material_ic_calendar_black_24dp;

  public static final int material_ic_clear_black_24dp;

  public static final int material_ic_edit_black_24dp;

  public static final int material_ic_keyboard_arrow_left_black_24dp;

  public static final int material_ic_keyboard_arrow_next_black_24dp;

  public static final int material_ic_keyboard_arrow_previous_black_24dp;

  public static final int material_ic_keyboard_arrow_right_black_24dp;

  public static final int material_ic_menu_arrow_down_black_24dp;

  public static final int material_ic_menu_arrow_up_black_24dp;

  /**
   * mtrl_bottomsheet_drag_handle leads the mtrl_ names because b sorts before c, the first letter
   * of the checkbox names that follow.
   */
  public static final int mtrl_bottomsheet_drag_handle;

  public static final int mtrl_checkbox_button;

  public static final int mtrl_checkbox_button_checked_unchecked;

  public static final int mtrl_checkbox_button_icon;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate;

  public static final int mtrl_checkbox_button_icon_checked_unchecked;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked;

  public static final int mtrl_checkbox_button_icon_unchecked_checked;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate;

  public static final int mtrl_checkbox_button_unchecked_checked;

  public static final int mtrl_dialog_background;

  public static final int mtrl_dropdown_arrow;

  public static final int mtrl_ic_arrow_drop_down;

  public static final int mtrl_ic_arrow_drop_up;

  public static final int mtrl_ic_cancel;

  public static final int mtrl_ic_check_mark;

  public static final int mtrl_ic_checkbox_checked;

  public static final int mtrl_ic_checkbox_unchecked;

  public static final int mtrl_ic_error;

  public static final int mtrl_ic_indeterminate;

  public static final int mtrl_navigation_bar_item_background;

  public static final int mtrl_popupmenu_background;

  public static final int mtrl_popupmenu_background_overlay;

  /**
   * The ten mtrl_switch_thumb names order their state words as checked, then pressed, then
   * unchecked. Each state word is followed by its own two-word combinations before the next one
   * starts.
   */
  public static final int mtrl_switch_thumb;

  public static final int mtrl_switch_thumb_checked;

  public static final int mtrl_switch_thumb_checked_pressed;

  public static final int mtrl_switch_thumb_checked_unchecked;

  public static final int mtrl_switch_thumb_pressed;

  public static final int mtrl_switch_thumb_pressed_checked;

  public static final int mtrl_switch_thumb_pressed_unchecked;

  public static final int mtrl_switch_thumb_unchecked;

  public static final int mtrl_switch_thumb_unchecked_checked;

  public static final int mtrl_switch_thumb_unchecked_pressed;

  public static final int mtrl_switch_track;

  public static final int mtrl_switch_track_decoration;

  public static final int mtrl_tabs_default_indicator;

  public static final int navigation_empty_icon;

  /**
   * Every notification_ name precedes notify_panel_notification_icon_bg because notifi sorts
   * before notify.
   */
  public static final int notification_action_background;

  public static final int notification_bg;

  public static final int notification_bg_low;

  public static final int notification_bg_low_normal;

  public static final int notification_bg_low_pressed;

  public static final int notification_bg_normal;

  public static final int notification_bg_normal_pressed;

  public static final int notification_icon_background;

  public static final int notification_oversize_large_icon_bg;

  public static final int notification_template_icon_bg;

  public static final int notification_template_icon_low_bg;

  public static final int notification_tile_bg;

  public static final int notify_panel_notification_icon_bg;

  /**
   * selector_banner_indicator leads the selector_ names since b precedes c, the first letter of
   * selector_choose_ic.
   */
  public static final int selector_banner_indicator;

  public static final int selector_choose_ic;

  public static final int selector_common_bn_talk;

  public static final int selector_common_btn_22dp;

  public static final int selector_common_tc;

  public static final int selector_music_switch;

  public static final int selector_play_loop;

  public static final int selector_play_notify_m;

  public static final int selector_switch;

  public static final int selector_tab_m_help;

  public static final int selector_tab_m_home;

  public static final int selector_tab_m_medi;

  public static final int selector_tab_m_my;

  public static final int selector_tab_recom;

  public static final int selector_tab_tc;

  public static final int selector_tab_tc_m;

  /**
   * This name extends selector_text_main, yet its value is 2131231153 against 2131231151, 2 higher
   * rather than 1. The value of a suffixed name cannot be found by adding 1 to its base name's.
   */
  public static final int selector_text_main;

  public static final int selector_text_main_white;

  public static final int selector_text_night;

  public static final int selector_voice_play;

  public static final int selector_welcome_in_m;

  public static final int shape_common_btn_bg_dis;

  public static final int shape_common_btn_bg_nor;

  public static final int shape_common_btn_talk;

  public static final int shape_dialog_bg;

  public static final int shape_error_service;

  /**
   * shape_f9f9f9_bg_20dp sorts after shape_error_service because f follows e; the characters after
   * that point play no part in its place.
   */
  public static final int shape_f9f9f9_bg_20dp;

  public static final int shape_scroll_webview;

  public static final int shape_seekbar_play;

  public static final int shape_seekbar_play_indeter;

  public static final int shape_seekbar_video_indeter;

  public static final int shape_seekbar_video_indeter_m;

  /**
   * Among the seekbar_video_ names, a bare name precedes its _m and _v variants, and indeter,
   * progress and thumb follow one another by their first letters.
   */
  public static final int shape_seekbar_video_progress;

  public static final int shape_seekbar_video_progress_m;

  public static final int shape_seekbar_video_progress_v;

  public static final int shape_seekbar_video_thumb;

  public static final int shape_seekbar_video_thumb_m;

  public static final int shape_seekbar_video_thumb_v;

  public static final int shape_toast_bg;

  public static final int spring_dot_background;

  public static final int spring_dot_stroke_background;

  public static final int tooltip_frame_dark;

  public static final int tooltip_frame_light;

  /**
   * ucrop_crop sorts before the ucrop_ic_ names, and ucrop_rotate and ucrop_scale sort after them,
   * since c comes before i while r and s come after it.
   */
  public static final int ucrop_crop;

  public static final int ucrop_ic_angle;

  public static final int ucrop_ic_crop;

  public static final int ucrop_ic_crop_unselected;

  public static final int ucrop_ic_cross;

  public static final int ucrop_ic_done;

  public static final int ucrop_ic_next;

  public static final int ucrop_ic_reset;

  public static final int ucrop_ic_rotate;

  public static final int ucrop_ic_rotate_unselected;

  public static final int ucrop_ic_scale;

  public static final int ucrop_ic_scale_unselected;

  public static final int ucrop_rotate;

  public static final int ucrop_scale;

  public static final int ucrop_shadow_upside;

  public static final int ucrop_vector_ic_crop;

  /**
   * ucrop_vector_loader precedes ucrop_vector_loader_animated because a name precedes its
   * extensions. Both follow ucrop_vector_ic_crop since i precedes l.
   */
  public static final int ucrop_vector_loader;

  public static final int ucrop_vector_loader_animated;

  public static final int ucrop_wrapper_controls_shape;

  public static final int worm_dot_background;

  /**
   * Declared and assigned last, with the highest value in the class, 2131231225. A field placed
   * after it in name order would need a higher value to keep values rising.
   */
  public static final int worm_dot_stroke_background;

  static {
    // This block runs once, when the class is first initialized, for instance on the first read of
    // any field. Java completes it before that read returns, and threads that read afterwards see
    // the assigned values, not the default 0.
    abc_ab_share_pack_mtrl_alpha = 2131230761;
    abc_action_bar_item_background_material = 2131230762;
    // Each assignment is a plain int literal. The whole span from 2131230761 to 2131231225 is 464.
    // The int maximum, 2147483647, exceeds the top value by 16252422, so every value here is
    // positive.
    abc_btn_borderless_material = 2131230763;
    abc_btn_check_material = 2131230764;
    abc_btn_check_material_anim = 2131230765;
    abc_btn_check_to_on_mtrl_000 = 2131230766;
    abc_btn_check_to_on_mtrl_015 = 2131230767;
    abc_btn_colored_material = 2131230768;
    abc_btn_default_mtrl_shape = 2131230769;
    abc_btn_radio_material = 2131230770;
    abc_btn_radio_material_anim = 2131230771;
    abc_btn_radio_to_on_mtrl_000 = 2131230772;
    abc_btn_radio_to_on_mtrl_015 = 2131230773;
    abc_btn_switch_to_on_mtrl_00001 = 2131230774;
    abc_btn_switch_to_on_mtrl_00012 = 2131230775;
    abc_cab_background_internal_bg = 2131230776;
    abc_cab_background_top_material = 2131230777;
    abc_cab_background_top_mtrl_alpha = 2131230778;
    abc_control_background_material = 2131230779;
    abc_dialog_material_background = 2131230780;
    abc_edit_text_material = 2131230781;
    abc_ic_ab_back_material = 2131230782;
    abc_ic_arrow_drop_right_black_24dp = 2131230783;
    // The assignments match the declarations line for line, so a missing one shows up by its
    // position. The compiler rejects it as well, because a blank final still unassigned at the end
    // of the block is an error.
    abc_ic_clear_material = 2131230784;
    abc_ic_commit_search_api_mtrl_alpha = 2131230785;
    abc_ic_go_search_api_material = 2131230786;
    abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
    abc_ic_menu_cut_mtrl_alpha = 2131230788;
    abc_ic_menu_overflow_material = 2131230789;
    abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
    abc_ic_menu_selectall_mtrl_alpha = 2131230791;
    abc_ic_menu_share_mtrl_alpha = 2131230792;
    abc_ic_search_api_material = 2131230793;
    abc_ic_voice_search_api_material = 2131230794;
    abc_item_background_holo_dark = 2131230795;
    abc_item_background_holo_light = 2131230796;
    abc_list_divider_material = 2131230797;
    abc_list_divider_mtrl_alpha = 2131230798;
    abc_list_focused_holo = 2131230799;
    abc_list_longpressed_holo = 2131230800;
    abc_list_pressed_holo_dark = 2131230801;
    abc_list_pressed_holo_light = 2131230802;
    abc_list_selector_background_transition_holo_dark = 2131230803;
    abc_list_selector_background_transition_holo_light = 2131230804;
    abc_list_selector_disabled_holo_dark = 2131230805;
    abc_list_selector_disabled_holo_light = 2131230806;
    abc_list_selector_holo_dark = 2131230807;
    abc_list_selector_holo_light = 2131230808;
    abc_menu_hardkey_panel_mtrl_mult = 2131230809;
    abc_popup_background_mtrl_mult = 2131230810;
    abc_ratingbar_indicator_material = 2131230811;
    abc_ratingbar_material = 2131230812;
    abc_ratingbar_small_material = 2131230813;
    abc_scrubber_control_off_mtrl_alpha = 2131230814;
    abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
    abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
    abc_scrubber_primary_mtrl_alpha = 2131230817;
    abc_scrubber_track_mtrl_alpha = 2131230818;
    abc_seekbar_thumb_material = 2131230819;
    abc_seekbar_tick_mark_material = 2131230820;
    abc_seekbar_track_material = 2131230821;
    abc_spinner_mtrl_am_alpha = 2131230822;
    abc_spinner_textfield_background_material = 2131230823;
    abc_star_black_48dp = 2131230824;
    abc_star_half_black_48dp = 2131230825;
    abc_switch_thumb_material = 2131230826;
    abc_switch_track_mtrl_alpha = 2131230827;
    abc_tab_indicator_material = 2131230828;
    abc_tab_indicator_mtrl_alpha = 2131230829;
    abc_text_cursor_material = 2131230830;
    abc_text_select_handle_left_mtrl = 2131230831;
    abc_text_select_handle_middle_mtrl = 2131230832;
    abc_text_select_handle_right_mtrl = 2131230833;
    abc_textfield_activated_mtrl_alpha = 2131230834;
    abc_textfield_default_mtrl_alpha = 2131230835;
    abc_textfield_search_activated_mtrl_alpha = 2131230836;
    abc_textfield_search_default_mtrl_alpha = 2131230837;
    abc_textfield_search_material = 2131230838;
    // abc_vector_test, 2131230839, ends 79 consecutive values that began at 2131230761, since
    // 2131230839 minus 2131230761 is 78.
    abc_vector_test = 2131230839;
    // The step from abc_vector_test to avd_hide_password is 22, as 2131230861 minus 2131230839
    // shows. Computing avd_hide_password as abc_vector_test plus 1 would give 2131230840, which
    // matches no field here.
    avd_hide_password = 2131230861;
    avd_show_password = 2131230862;
    base_shape_689dff_5dp_bg = 2131230863;
    brvah_sample_footer_loading = 2131230864;
    brvah_sample_footer_loading_progress = 2131230865;
    btn_checkbox_checked_mtrl = 2131230866;
    btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230867;
    btn_checkbox_unchecked_mtrl = 2131230868;
    btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230869;
    btn_radio_off_mtrl = 2131230870;
    btn_radio_off_to_on_mtrl_animation = 2131230871;
    btn_radio_on_mtrl = 2131230872;
    btn_radio_on_to_off_mtrl_animation = 2131230873;
    // circular_progress is 2131230874 and design_fab_background is 2131230878, a step of 4, while
    // the btn_ values just above rise by 1 each line.
    circular_progress = 2131230874;
    design_fab_background = 2131230878;
    design_ic_visibility = 2131230879;
    design_ic_visibility_off = 2131230880;
    design_password_eye = 2131230881;
    design_snackbar_background = 2131230882;
    divider_h_10_transparent = 2131230883;
    divider_v_6_transparent = 2131230884;
    dot_background = 2131230885;
    edit_cursor_shape_code = 2131230886;
    edit_cursor_shape_code_m = 2131230887;
    // exo_edit_mode_logo, 2131230892, is 5 above edit_cursor_shape_code_m. From here, values rise
    // by exactly 1 per line up to ic_keyboard_black_24dp at 2131230988, covering 97 values across
    // the exo_, fingerprint_ and first ic_ fields.
    exo_edit_mode_logo = 2131230892;
    exo_ic_audiotrack = 2131230893;
    exo_ic_check = 2131230894;
    exo_ic_chevron_left = 2131230895;
    exo_ic_chevron_right = 2131230896;
    exo_ic_default_album_image = 2131230897;
    exo_ic_forward = 2131230898;
    exo_ic_fullscreen_enter = 2131230899;
    exo_ic_fullscreen_exit = 2131230900;
    exo_ic_pause_circle_filled = 2131230901;
    exo_ic_play_circle_filled = 2131230902;
    exo_ic_rewind = 2131230903;
    exo_ic_settings = 2131230904;
    exo_ic_skip_next = 2131230905;
    exo_ic_skip_previous = 2131230906;
    exo_ic_speed = 2131230907;
    exo_ic_subtitle_off = 2131230908;
    exo_ic_subtitle_on = 2131230909;
    // exo_icon_circular_play, 2131230910, directly follows exo_ic_subtitle_on at 2131230909. The
    // ic and icon split in the names has no effect on the values, which keep rising by 1.
    exo_icon_circular_play = 2131230910;
    exo_icon_fastforward = 2131230911;
    exo_icon_fullscreen_enter = 2131230912;
    exo_icon_fullscreen_exit = 2131230913;
    exo_icon_next = 2131230914;
    exo_icon_pause = 2131230915;
    exo_icon_play = 2131230916;
    exo_icon_previous = 2131230917;
    exo_icon_repeat_all = 2131230918;
    exo_icon_repeat_off = 2131230919;
    exo_icon_repeat_one = 2131230920;
    exo_icon_rewind = 2131230921;
    exo_icon_shuffle_off = 2131230922;
    exo_icon_shuffle_on = 2131230923;
    exo_icon_stop = 2131230924;
    exo_icon_vr = 2131230925;
    exo_legacy_controls_fastforward = 2131230926;
    exo_legacy_controls_fullscreen_enter = 2131230927;
    exo_legacy_controls_fullscreen_exit = 2131230928;
    exo_legacy_controls_next = 2131230929;
    exo_legacy_controls_pause = 2131230930;
    exo_legacy_controls_play = 2131230931;
    exo_legacy_controls_previous = 2131230932;
    exo_legacy_controls_repeat_all = 2131230933;
    exo_legacy_controls_repeat_off = 2131230934;
    exo_legacy_controls_repeat_one = 2131230935;
    exo_legacy_controls_rewind = 2131230936;
    exo_legacy_controls_shuffle_off = 2131230937;
    exo_legacy_controls_shuffle_on = 2131230938;
    exo_legacy_controls_vr = 2131230939;
    exo_notification_fastforward = 2131230940;
    exo_notification_next = 2131230941;
    exo_notification_pause = 2131230942;
    exo_notification_play = 2131230943;
    exo_notification_previous = 2131230944;
    exo_notification_rewind = 2131230945;
    exo_notification_small_icon = 2131230946;
    exo_notification_stop = 2131230947;
    // Inside an unbroken run, a field's value equals the run's first value plus its offset.
    // exo_rounded_rectangle is 56 lines below exo_edit_mode_logo, and 2131230892 plus 56 gives
    // 2131230948.
    exo_rounded_rectangle = 2131230948;
    exo_styled_controls_audiotrack = 2131230949;
    exo_styled_controls_check = 2131230950;
    exo_styled_controls_fastforward = 2131230951;
    exo_styled_controls_fullscreen_enter = 2131230952;
    exo_styled_controls_fullscreen_exit = 2131230953;
    exo_styled_controls_next = 2131230954;
    exo_styled_controls_overflow_hide = 2131230955;
    exo_styled_controls_overflow_show = 2131230956;
    exo_styled_controls_pause = 2131230957;
    exo_styled_controls_play = 2131230958;
    exo_styled_controls_previous = 2131230959;
    exo_styled_controls_repeat_all = 2131230960;
    exo_styled_controls_repeat_off = 2131230961;
    exo_styled_controls_repeat_one = 2131230962;
    exo_styled_controls_rewind = 2131230963;
    exo_styled_controls_settings = 2131230964;
    exo_styled_controls_shuffle_off = 2131230965;
    exo_styled_controls_shuffle_on = 2131230966;
    exo_styled_controls_simple_fastforward = 2131230967;
    exo_styled_controls_simple_rewind = 2131230968;
    exo_styled_controls_speed = 2131230969;
    exo_styled_controls_subtitle_off = 2131230970;
    exo_styled_controls_subtitle_on = 2131230971;
    // exo_styled_controls_vr, 2131230972, closes the exo_ names, yet fingerprint_dialog_error
    // takes the very next value, 2131230973. Changes of prefix do not mark breaks in the values.
    exo_styled_controls_vr = 2131230972;
    fingerprint_dialog_error = 2131230973;
    fingerprint_dialog_fp_icon = 2131230974;
    ic_android_black = 2131230975;
    ic_app_icon = 2131230976;
    ic_arrow_back_black_24 = 2131230977;
    ic_call_answer = 2131230978;
    ic_call_answer_low = 2131230979;
    ic_call_answer_video = 2131230980;
    ic_call_answer_video_low = 2131230981;
    ic_call_decline = 2131230982;
    ic_call_decline_low = 2131230983;
    ic_clear_black_24 = 2131230984;
    ic_clock_black_24dp = 2131230985;
    ic_close_black = 2131230986;
    ic_error_red = 2131230987;
    // ic_keyboard_black_24dp, at 2131230988, ends the run that began at 2131230892.
    // ic_launcher_background_m, at 2131230990, is 2 higher, and no field in this class holds
    // 2131230989.
    ic_keyboard_black_24dp = 2131230988;
    ic_launcher_background_m = 2131230990;
    ic_launcher_foreground = 2131230991;
    // ic_m3_chip_check, 2131230993, is 2 above ic_launcher_foreground. The three ic_m3_chip_
    // values then run from 2131230993 to 2131230995.
    ic_m3_chip_check = 2131230993;
    ic_m3_chip_checked_circle = 2131230994;
    ic_m3_chip_close = 2131230995;
    // ic_mtrl_checked_circle jumps 7, from 2131230995 to 2131231002, the widest step among the ic_
    // names. The four ic_mtrl_ fields then run consecutively to 2131231005.
    ic_mtrl_checked_circle = 2131231002;
    ic_mtrl_chip_checked_black = 2131231003;
    ic_mtrl_chip_checked_circle = 2131231004;
    ic_mtrl_chip_close_circle = 2131231005;
    // ic_search_black_24 is 2131231008 and list_launcher is 2131231011, a step of 3 on each side
    // of the ic_search value.
    ic_search_black_24 = 2131231008;
    list_launcher = 2131231011;
    list_launcher_m = 2131231012;
    m3_avd_hide_password = 2131231014;
    m3_avd_show_password = 2131231015;
    m3_bottom_sheet_drag_handle = 2131231016;
    m3_password_eye = 2131231017;
    m3_popupmenu_background_overlay = 2131231018;
    // The m3_ fields run from 2131231014 to 2131231024, eleven consecutive values, starting 2
    // above list_launcher_m.
    m3_radiobutton_ripple = 2131231019;
    m3_selection_control_ripple = 2131231020;
    m3_tabs_background = 2131231021;
    m3_tabs_line_indicator = 2131231022;
    m3_tabs_rounded_line_indicator = 2131231023;
    m3_tabs_transparent_background = 2131231024;
    // material_cursor_drawable, 2131231026, begins ten consecutive material_ values that end at
    // 2131231035.
    material_cursor_drawable = 2131231026;
    material_ic_calendar_black_24dp = 2131231027;
    material_ic_clear_black_24dp = 2131231028;
    material_ic_edit_black_24dp = 2131231029;
    material_ic_keyboard_arrow_left_black_24dp = 2131231030;
    material_ic_keyboard_arrow_next_black_24dp = 2131231031;
    material_ic_keyboard_arrow_previous_black_24dp = 2131231032;
    material_ic_keyboard_arrow_right_black_24dp = 2131231033;
    material_ic_menu_arrow_down_black_24dp = 2131231034;
    material_ic_menu_arrow_up_black_24dp = 2131231035;
    // mtrl_bottomsheet_drag_handle, 2131231037, starts 51 consecutive values.
    // notify_panel_notification_icon_bg lands on 2131231087, and 2131231087 minus 2131231037 is
    // 50.
    mtrl_bottomsheet_drag_handle = 2131231037;
    mtrl_checkbox_button = 2131231038;
    mtrl_checkbox_button_checked_unchecked = 2131231039;
    mtrl_checkbox_button_icon = 2131231040;
    mtrl_checkbox_button_icon_checked_indeterminate = 2131231041;
    mtrl_checkbox_button_icon_checked_unchecked = 2131231042;
    mtrl_checkbox_button_icon_indeterminate_checked = 2131231043;
    mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231044;
    mtrl_checkbox_button_icon_unchecked_checked = 2131231045;
    mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231046;
    mtrl_checkbox_button_unchecked_checked = 2131231047;
    mtrl_dialog_background = 2131231048;
    mtrl_dropdown_arrow = 2131231049;
    mtrl_ic_arrow_drop_down = 2131231050;
    mtrl_ic_arrow_drop_up = 2131231051;
    mtrl_ic_cancel = 2131231052;
    mtrl_ic_check_mark = 2131231053;
    mtrl_ic_checkbox_checked = 2131231054;
    mtrl_ic_checkbox_unchecked = 2131231055;
    mtrl_ic_error = 2131231056;
    mtrl_ic_indeterminate = 2131231057;
    mtrl_navigation_bar_item_background = 2131231058;
    mtrl_popupmenu_background = 2131231059;
    mtrl_popupmenu_background_overlay = 2131231060;
    // The ten mtrl_switch_thumb values run from 2131231061 to 2131231070 in the order of their
    // names. mtrl_switch_thumb_pressed, fifth in that order, is therefore 2131231065.
    mtrl_switch_thumb = 2131231061;
    mtrl_switch_thumb_checked = 2131231062;
    mtrl_switch_thumb_checked_pressed = 2131231063;
    mtrl_switch_thumb_checked_unchecked = 2131231064;
    mtrl_switch_thumb_pressed = 2131231065;
    mtrl_switch_thumb_pressed_checked = 2131231066;
    mtrl_switch_thumb_pressed_unchecked = 2131231067;
    mtrl_switch_thumb_unchecked = 2131231068;
    mtrl_switch_thumb_unchecked_checked = 2131231069;
    mtrl_switch_thumb_unchecked_pressed = 2131231070;
    mtrl_switch_track = 2131231071;
    mtrl_switch_track_decoration = 2131231072;
    mtrl_tabs_default_indicator = 2131231073;
    // navigation_empty_icon, 2131231074, continues the same run without a step, even though it
    // starts a new prefix.
    navigation_empty_icon = 2131231074;
    notification_action_background = 2131231075;
    notification_bg = 2131231076;
    notification_bg_low = 2131231077;
    notification_bg_low_normal = 2131231078;
    notification_bg_low_pressed = 2131231079;
    notification_bg_normal = 2131231080;
    notification_bg_normal_pressed = 2131231081;
    notification_icon_background = 2131231082;
    notification_oversize_large_icon_bg = 2131231083;
    notification_template_icon_bg = 2131231084;
    notification_template_icon_low_bg = 2131231085;
    notification_tile_bg = 2131231086;
    notify_panel_notification_icon_bg = 2131231087;
    // selector_banner_indicator, 2131231094, is 7 above notify_panel_notification_icon_bg. Steps
    // between neighbouring selector_ values range from 1 to 14.
    selector_banner_indicator = 2131231094;
    selector_choose_ic = 2131231100;
    // The three selector_common_ fields take 2131231102 to 2131231104, one apart.
    // selector_music_switch then jumps 7 to 2131231111.
    selector_common_bn_talk = 2131231102;
    selector_common_btn_22dp = 2131231103;
    selector_common_tc = 2131231104;
    selector_music_switch = 2131231111;
    selector_play_loop = 2131231116;
    selector_play_notify_m = 2131231120;
    selector_switch = 2131231124;
    // The selector_tab_m_ values, 2131231128 to 2131231131, form the longest consecutive stretch
    // among the selector_ fields. selector_tab_recom then steps 3 to 2131231134.
    selector_tab_m_help = 2131231128;
    selector_tab_m_home = 2131231129;
    selector_tab_m_medi = 2131231130;
    selector_tab_m_my = 2131231131;
    selector_tab_recom = 2131231134;
    selector_tab_tc = 2131231136;
    selector_tab_tc_m = 2131231137;
    // selector_text_main, 2131231151, is 14 above selector_tab_tc_m at 2131231137. That is the
    // largest step between neighbouring fields apart from the 22 before avd_hide_password.
    selector_text_main = 2131231151;
    selector_text_main_white = 2131231153;
    selector_text_night = 2131231156;
    selector_voice_play = 2131231163;
    selector_welcome_in_m = 2131231165;
    // shape_common_btn_bg_dis, 2131231166, is one above selector_welcome_in_m. The shape_ fields
    // then run consecutively for six lines, to 2131231171.
    shape_common_btn_bg_dis = 2131231166;
    shape_common_btn_bg_nor = 2131231167;
    shape_common_btn_talk = 2131231168;
    shape_dialog_bg = 2131231169;
    shape_error_service = 2131231170;
    shape_f9f9f9_bg_20dp = 2131231171;
    // shape_scroll_webview, 2131231178, is 7 above shape_f9f9f9_bg_20dp. The next four
    // shape_seekbar_ values follow one apart, up to 2131231182.
    shape_scroll_webview = 2131231178;
    shape_seekbar_play = 2131231179;
    shape_seekbar_play_indeter = 2131231180;
    shape_seekbar_video_indeter = 2131231181;
    shape_seekbar_video_indeter_m = 2131231182;
    // From here the steps widen again. The three progress fields take 2131231185, 2131231187 and
    // 2131231190, and the three thumb fields take 2131231191, 2131231192 and 2131231194.
    shape_seekbar_video_progress = 2131231185;
    shape_seekbar_video_progress_m = 2131231187;
    shape_seekbar_video_progress_v = 2131231190;
    shape_seekbar_video_thumb = 2131231191;
    shape_seekbar_video_thumb_m = 2131231192;
    shape_seekbar_video_thumb_v = 2131231194;
    // shape_toast_bg, 2131231195, and the two spring_dot_ fields, 2131231196 and 2131231197, are
    // consecutive. tooltip_frame_dark then steps 5 to 2131231202.
    shape_toast_bg = 2131231195;
    spring_dot_background = 2131231196;
    spring_dot_stroke_background = 2131231197;
    tooltip_frame_dark = 2131231202;
    tooltip_frame_light = 2131231203;
    // ucrop_crop, 2131231205, is 2 above tooltip_frame_light and starts the final unbroken run.
    // Nineteen ucrop_ values and then the two worm_ values, 21 in all, end at 2131231225.
    ucrop_crop = 2131231205;
    ucrop_ic_angle = 2131231206;
    ucrop_ic_crop = 2131231207;
    ucrop_ic_crop_unselected = 2131231208;
    ucrop_ic_cross = 2131231209;
    ucrop_ic_done = 2131231210;
    ucrop_ic_next = 2131231211;
    ucrop_ic_reset = 2131231212;
    ucrop_ic_rotate = 2131231213;
    ucrop_ic_rotate_unselected = 2131231214;
    ucrop_ic_scale = 2131231215;
    ucrop_ic_scale_unselected = 2131231216;
    ucrop_rotate = 2131231217;
    ucrop_scale = 2131231218;
    ucrop_shadow_upside = 2131231219;
    ucrop_vector_ic_crop = 2131231220;
    ucrop_vector_loader = 2131231221;
    ucrop_vector_loader_animated = 2131231222;
    ucrop_wrapper_controls_shape = 2131231223;
    worm_dot_background = 2131231224;
    // This is the last assignment in the block. Once it runs, class initialization is finished and
    // every field holds its value.
    worm_dot_stroke_background = 2131231225;
  }
}
