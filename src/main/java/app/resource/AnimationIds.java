package app.resource;

/**
 * Holds only static final int fields with constant initializers, so the class keeps no state and
 * has no methods. These are compile-time constants, so their values are copied into any class that
 * reads them when that class is compiled. A changed number here takes effect elsewhere only after
 * those classes are recompiled as well. They may also serve as case labels in a switch.
 */
public final class AnimationIds {
  /**
   * Values start at 0x7f010000 and rise by one per field in declaration order. For example,
   * abc_tooltip_exit, the twelfth field, is 0x7f010000 + 11 = 0x7f01000b. Each value appears once,
   * so any two names here compare unequal.
   */
  public static final int abc_fade_in = 0x7f010000;
  public static final int abc_fade_out = 0x7f010001;
  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static final int abc_popup_enter = 0x7f010003;
  public static final int abc_popup_exit = 0x7f010004;
  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static final int abc_slide_in_bottom = 0x7f010006;
  public static final int abc_slide_in_top = 0x7f010007;
  public static final int abc_slide_out_bottom = 0x7f010008;
  public static final int abc_slide_out_top = 0x7f010009;
  public static final int abc_tooltip_enter = 0x7f01000a;
  public static final int abc_tooltip_exit = 0x7f01000b;
  public static final int alerter_slide_in_from_top = 0x7f01000c;
  public static final int alerter_slide_out_to_top = 0x7f01000d;
  public static final int anim_bottom_in = 0x7f01000e;
  public static final int anim_bottom_out = 0x7f01000f;
  public static final int anim_left_in = 0x7f010010;
  public static final int anim_left_out = 0x7f010011;
  public static final int anim_right_in = 0x7f010012;
  public static final int anim_right_out = 0x7f010013;
  public static final int anim_top_in = 0x7f010014;
  public static final int anim_top_out = 0x7f010015;
  /**
   * The sequence skips 0x7f010016: anim_top_out is 0x7f010015 and bottom_in is 0x7f010017. From
   * here on, a field's value is the base plus its position plus one, so code must not derive one
   * id from another by adding an offset.
   */
  public static final int bottom_in = 0x7f010017;
  public static final int bottom_out = 0x7f010018;
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010019;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01001a;
  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01001b;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01001c;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001d;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001e;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001f;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010020;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010021;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010022;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010023;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010024;
  public static final int design_bottom_sheet_slide_in = 0x7f010025;
  public static final int design_bottom_sheet_slide_out = 0x7f010026;
  public static final int design_snackbar_in = 0x7f010027;
  public static final int design_snackbar_out = 0x7f010028;
  /**
   * fade_in and fade_out are constants separate from abc_fade_in and abc_fade_out, with different
   * values, so swapping one name for the other changes which id is passed.
   */
  public static final int fade_in = 0x7f010029;
  public static final int fade_out = 0x7f01002a;
  /**
   * The name is spelled fade_out_spalsh, and callers must reference it with that exact spelling.
   */
  public static final int fade_out_spalsh = 0x7f01002b;
  public static final int fragment_fast_out_extra_slow_in = 0x7f01002c;
  public static final int interpolator_slight_anticipate = 0x7f01002d;
  public static final int interpolator_slight_overshoot = 0x7f01002e;
  public static final int linear_indeterminate_line1_head_interpolator = 0x7f01002f;
  public static final int linear_indeterminate_line1_tail_interpolator = 0x7f010030;
  public static final int linear_indeterminate_line2_head_interpolator = 0x7f010031;
  public static final int linear_indeterminate_line2_tail_interpolator = 0x7f010032;
  public static final int m3_bottom_sheet_slide_in = 0x7f010033;
  public static final int m3_bottom_sheet_slide_out = 0x7f010034;
  public static final int m3_motion_fade_enter = 0x7f010035;
  public static final int m3_motion_fade_exit = 0x7f010036;
  public static final int m3_side_sheet_enter_from_left = 0x7f010037;
  public static final int m3_side_sheet_enter_from_right = 0x7f010038;
  public static final int m3_side_sheet_exit_to_left = 0x7f010039;
  public static final int m3_side_sheet_exit_to_right = 0x7f01003a;
  public static final int mtrl_bottom_sheet_slide_in = 0x7f01003b;
  public static final int mtrl_bottom_sheet_slide_out = 0x7f01003c;
  public static final int mtrl_card_lowers_interpolator = 0x7f01003d;
  public static final int no_anim = 0x7f01003e;
  public static final int progress_color = 0x7f01003f;
  public static final int scale_in = 0x7f010040;
  public static final int scale_out = 0x7f010041;
  public static final int slide_left_in = 0x7f010042;
  public static final int slide_left_out = 0x7f010043;
  public static final int slide_left_switch_out = 0x7f010044;
  public static final int slide_right_in = 0x7f010045;
  /**
   * This is the highest value in the class. Its 70 fields run from offset 0 to 0x46 = 70, which is
   * one more than the last position, 69, because of the single skip.
   */
  public static final int slide_right_out = 0x7f010046;
}
