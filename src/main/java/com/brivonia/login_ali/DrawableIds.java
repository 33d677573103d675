/*
 * Declares named integer constants in a final class with no other members. The values are all
 * distinct and rise in the same order as the names, which are alphabetical. Every constant except
 * ic_talk_ind is a compile-time constant, so code that refers to one gets the number copied in
 * when it is compiled and must be recompiled if a value here changes.
 */
package com.brivonia.login_ali;

public final class DrawableIds {
  public static final int btn_wechat_login = 2131755012;

  public static final int face_delete = 2131755014;

  public static final int ic_add = 2131755015;

  public static final int ic_arrow_back_white = 2131755018;

  public static final int ic_arrow_msg = 2131755024;

  public static final int ic_arrow_right = 2131755026;

  public static final int ic_arrow_up_white = 2131755031;

  public static final int ic_back_white = 2131755036;

  public static final int ic_check_refresh = 2131755119;

  public static final int ic_chose_agree = 2131755120;

  public static final int ic_chose_agree_no = 2131755121;

  public static final int ic_close_black = 2131755123;

  public static final int ic_close_check = 2131755124;

  public static final int ic_close_dialog = 2131755125;

  public static final int ic_close_gray = 2131755127;

  public static final int ic_close_input = 2131755128;

  public static final int ic_close_userinfo = 2131755133;

  public static final int ic_close_white = 2131755134;

  public static final int ic_comment_close = 2131755135;

  public static final int ic_comment_photo = 2131755137;

  public static final int ic_commit_header = 2131755138;

  public static final int ic_couse_time_chose = 2131755178;

  public static final int ic_couse_time_chose_false = 2131755179;

  public static final int ic_couse_time_default = 2131755180;

  public static final int ic_del = 2131755182;

  public static final int ic_email_login = 2131755212;

  public static final int ic_live_setting = 2131755288;

  public static final int ic_login_bg = 2131755296;

  public static final int ic_mine_service = 2131755390;

  public static final int ic_msg_clear = 2131755402;

  public static final int ic_notify_info = 2131755408;

  public static final int ic_permission_close = 2131755414;

  public static final int ic_placeholder = 2131755423;

  public static final int ic_placeholder_small = 2131755424;

  public static final int ic_play_black = 2131755430;

  public static final int ic_play_black_pause = 2131755432;

  public static final int ic_q_hot = 2131755634;

  public static final int ic_q_new = 2131755636;

  public static final int ic_recom_course_play_auto = 2131755647;

  public static final int ic_refresh_white = 2131755672;

  public static final int ic_service_default = 2131755675;

  public static final int ic_share = 2131755676;

  public static final int ic_share_close = 2131755677;

  public static final int ic_share_space = 2131755679;

  public static final int ic_share_wechat = 2131755681;

  public static final int ic_state_error = 2131755685;

  /**
   * Blank final: it has no initializer here and is assigned in the static block below. Because of
   * that it is not a constant expression, so it cannot serve as a switch case label, and its value
   * is read from this class at run time instead of being copied into callers.
   */
  public static final int ic_talk_ind;

  public static final int ic_time_forbid = 2131755702;

  public static final int ic_update_top = 2131755715;

  public static final int ic_video_warn = 2131755735;

  public static final int ic_wechat_login = 2131755747;

  public static final int ic_wechat_share_single = 2131755748;

  public static final int icon_back_black = 2131755772;

  public static final int icon_def_avatar = 2131755773;

  public static final int icon_dialog_close = 2131755774;

  public static final int icon_tab_logo = 2131755785;

  public static final int pic_mine_share = 2131755792;

  public static final int pic_quick_login = 2131755793;

  static {
    // Runs once when the class is first initialized, and Java requires exactly one assignment to
    // this blank final here. The value falls between ic_state_error and ic_time_forbid, which
    // keeps the ascending order.
    ic_talk_ind = 2131755695;
  }
}
