/*
 * Holds a second table of named int ids, laid out like the drawable table: constant fields, plus
 * eight blank finals set in a static block. Values rise strictly from 2131755014 to 2131755792,
 * with gaps. Every one of them lies above the drawable table's highest value, 2131231225, so an id
 * from one table never equals one from the other.
 */
package app.resource;

public final class ImageResIds {

  public static final int face_delete = 2131755014;

  public static final int ic_add = 2131755015;

  public static final int ic_arrow_back_white = 2131755018;

  public static final int ic_arrow_right = 2131755026;

  public static final int ic_arrow_up_white = 2131755031;

  public static final int ic_back_white = 2131755036;

  public static final int ic_close_dialog = 2131755125;

  public static final int ic_close_gray = 2131755127;

  public static final int ic_close_input = 2131755128;

  public static final int ic_close_userinfo = 2131755133;

  public static final int ic_close_white = 2131755134;

  public static final int ic_comment_close = 2131755135;

  public static final int ic_comment_photo = 2131755137;

  public static final int ic_commit_header = 2131755138;

  /**
   * Set to 2131755178 below, and the next field to 2131755179. Both come directly before
   * ic_couse_time_default at 2131755180.
   */
  public static final int ic_couse_time_chose;

  public static final int ic_couse_time_chose_false;

  public static final int ic_couse_time_default = 2131755180;

  public static final int ic_del = 2131755182;

  public static final int ic_live_setting;

  public static final int ic_mine_service = 2131755390;

  public static final int ic_permission_close = 2131755414;

  /**
   * Set to 2131755423 below, one less than ic_placeholder_small.
   */
  public static final int ic_placeholder;

  public static final int ic_placeholder_small = 2131755424;

  public static final int ic_play_black = 2131755430;

  public static final int ic_play_black_pause = 2131755432;

  public static final int ic_q_hot = 2131755634;

  public static final int ic_q_new = 2131755636;

  public static final int ic_recom_course_play_auto = 2131755647;

  public static final int ic_refresh_white = 2131755672;

  public static final int ic_service_default;

  public static final int ic_share;

  public static final int ic_share_close = 2131755677;

  public static final int ic_share_space = 2131755679;

  public static final int ic_share_wechat = 2131755681;

  public static final int ic_state_error = 2131755685;

  public static final int ic_talk_ind = 2131755695;

  public static final int ic_time_forbid = 2131755702;

  public static final int ic_update_top = 2131755715;

  public static final int ic_video_warn = 2131755735;

  public static final int ic_wechat_share_single = 2131755748;

  public static final int icon_back_black;

  public static final int icon_def_avatar;

  public static final int icon_dialog_close = 2131755774;

  public static final int icon_tab_logo = 2131755785;

  public static final int pic_mine_share = 2131755792;

  // Assigned here so these ids are not compile-time constants
  static {
    // As in the drawable table, this block runs once on first initialization, and these fields
    // read 0 before it runs. Each blank final must be assigned exactly once here, and each value
    // keeps the ascending order.
    ic_couse_time_chose = 2131755178;
    ic_couse_time_chose_false = 2131755179;
    ic_live_setting = 2131755288;
    ic_placeholder = 2131755423;
    ic_service_default = 2131755675;
    ic_share = 2131755676;
    icon_back_black = 2131755772;
    icon_def_avatar = 2131755773;
  }
}
