/*
 * Defines int constants in two forms. The first block is initialized inline with literals, and the
 * second block is declared blank and assigned in the static initializer at the end. Every field is
 * public, static and final, so nothing can reassign it at run time. Every value is a positive int
 * below Integer.MAX_VALUE (2147483647). The two forms draw from one shared numeric span rather
 * than from separate ranges.
 */
package app.ids;

public final class DrawableIds2 {
  /**
   * Inline literal initializers make these compile-time constants, so javac copies each number
   * into every class that reads it. A changed value here reaches those classes only after they are
   * recompiled. These fields can also serve as case labels in a switch.
   */
  public static final int ic_add = 2131755015;

  public static final int ic_arrow_back_white = 2131755018;

  public static final int ic_arrow_right = 2131755026;

  public static final int ic_arrow_talk = 2131755028;

  public static final int ic_arrow_talk_down = 2131755029;

  public static final int ic_arrow_up_white = 2131755031;

  public static final int ic_back_white = 2131755036;

  public static final int ic_bubble_left = 2131755046;

  public static final int ic_bubble_right = 2131755047;

  public static final int ic_chat_add = 2131755052;

  public static final int ic_chat_change_tips = 2131755055;

  public static final int ic_chat_choose_del = 2131755056;

  public static final int ic_chat_emjio = 2131755058;

  public static final int ic_chat_float = 2131755059;

  public static final int ic_chat_fun = 2131755060;

  /**
   * The values skipped between ic_chat_fun = 2131755060 and ic_chat_fun_h5 = 2131755064 belong to
   * ic_chat_fun_ai, ic_chat_fun_b and ic_chat_fun_camera (2131755061 to 2131755063), which are
   * assigned in the static block. Checking whether a value is already taken therefore means
   * searching both groups.
   */
  public static final int ic_chat_fun_h5 = 2131755064;

  public static final int ic_chat_fun_question = 2131755067;

  public static final int ic_chat_keyboard = 2131755082;

  public static final int ic_chat_mirror = 2131755083;

  public static final int ic_chat_msg_choose = 2131755084;

  public static final int ic_chat_msg_copy = 2131755085;

  public static final int ic_chat_msg_del = 2131755086;

  public static final int ic_chat_mute = 2131755087;

  public static final int ic_chat_mute_true = 2131755088;

  public static final int ic_chat_quote = 2131755089;

  public static final int ic_chat_quote_clear = 2131755090;

  public static final int ic_chat_reback = 2131755091;

  public static final int ic_chat_record_notify = 2131755092;

  public static final int ic_chat_record_video = 2131755093;

  public static final int ic_chat_record_voice = 2131755094;

  public static final int ic_chat_remind = 2131755095;

  public static final int ic_chat_report = 2131755096;

  public static final int ic_chat_report_user = 2131755097;

  public static final int ic_chat_scale = 2131755098;

  public static final int ic_chat_scale_v = 2131755099;

  /**
   * In the same way, ic_chat_scale_v = 2131755099 and ic_chat_surface_mute = 2131755105 bracket
   * the five static-block values 2131755100 to 2131755104, which run from ic_chat_small_video
   * through ic_chat_smile.
   */
  public static final int ic_chat_surface_mute = 2131755105;

  public static final int ic_chat_switch = 2131755106;

  public static final int ic_chat_switch_voice = 2131755107;

  public static final int ic_chat_talk_change = 2131755109;

  public static final int ic_chat_talk_count = 2131755110;

  public static final int ic_chat_talk_remind = 2131755111;

  public static final int ic_chat_video_disable = 2131755112;

  public static final int ic_chat_voice = 2131755113;

  public static final int ic_chat_voice_talk = 2131755114;

  public static final int ic_chat_voice_true = 2131755115;

  public static final int ic_chat_warn = 2131755116;

  public static final int ic_chat_warn_white = 2131755117;

  public static final int ic_chat_word = 2131755118;

  public static final int ic_close_dialog = 2131755125;

  public static final int ic_close_gray = 2131755127;

  public static final int ic_close_input = 2131755128;

  public static final int ic_close_userinfo = 2131755133;

  public static final int ic_close_white = 2131755134;

  public static final int ic_comment_close = 2131755135;

  public static final int ic_comment_photo = 2131755137;

  public static final int ic_commit_header = 2131755138;

  public static final int ic_consult_location = 2131755152;

  public static final int ic_consult_type = 2131755165;

  public static final int ic_couse_time_chose = 2131755178;

  public static final int ic_couse_time_chose_false = 2131755179;

  public static final int ic_couse_time_default = 2131755180;

  public static final int ic_del = 2131755182;

  public static final int ic_ear_title = 2131755211;

  public static final int ic_live_setting = 2131755288;

  public static final int ic_mine_service = 2131755390;

  public static final int ic_msg_choose = 2131755400;

  public static final int ic_msg_choose_no = 2131755401;

  public static final int ic_msg_copy = 2131755403;

  public static final int ic_msg_reader = 2131755404;

  public static final int ic_msg_reader_no = 2131755405;

  public static final int ic_permission_close = 2131755414;

  /**
   * ic_placeholder_small = 2131755424 is one above ic_placeholder = 2131755423, which is declared
   * as a blank final further down. Fields with related names can sit in different groups, so
   * callers read one inlined and the other as a field load.
   */
  public static final int ic_placeholder_small = 2131755424;

  public static final int ic_play_black = 2131755430;

  public static final int ic_play_black_pause = 2131755432;

  public static final int ic_play_white = 2131755489;

  /**
   * The ic_pratice_ values assigned in the static block, 2131755491 to 2131755531, fall between
   * ic_play_white = 2131755489 and ic_q_hot = 2131755634.
   */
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

  public static final int ic_switch_line = 2131755686;

  public static final int ic_talk_ind = 2131755695;

  public static final int ic_talk_off = 2131755696;

  public static final int ic_talk_on = 2131755697;

  public static final int ic_talk_on_cancel = 2131755698;

  public static final int ic_talk_on_cancel_press = 2131755699;

  public static final int ic_time_close = 2131755701;

  public static final int ic_time_forbid = 2131755702;

  public static final int ic_update_top = 2131755715;

  public static final int ic_userinfo_fill = 2131755716;

  public static final int ic_video_pause = 2131755723;

  public static final int ic_video_play = 2131755725;

  public static final int ic_video_record_back = 2131755728;

  public static final int ic_video_record_down = 2131755729;

  public static final int ic_video_record_switch = 2131755730;

  public static final int ic_wait_video = 2131755745;

  public static final int ic_wechat_share_single = 2131755748;

  public static final int ic_word_add = 2131755768;

  public static final int ic_word_delete = 2131755769;

  public static final int ic_word_edit = 2131755770;

  public static final int ic_word_select = 2131755771;

  public static final int icon_back_black = 2131755772;

  public static final int icon_dialog_close = 2131755774;

  public static final int icon_tab_logo = 2131755785;

  public static final int pic_mine_chat = 2131755791;

  public static final int pic_mine_share = 2131755792;

  /**
   * These fields have no initializer, so they are blank finals, and the compiler requires each to
   * be assigned exactly once in the static block below. They are not constant variables, so no
   * caller copies their values at compile time. A class that reads one loads the field at run
   * time, and this class is initialized first.
   */
  public static final int face_delete;

  public static final int ic_arrow_chat_state;

  public static final int ic_arrow_chat_state_wait;

  public static final int ic_back_pratice;

  public static final int ic_chat_accept;

  public static final int ic_chat_accept_video;

  public static final int ic_chat_call_disable;

  public static final int ic_chat_camera;

  public static final int ic_chat_def_avatar;

  public static final int ic_chat_fun_ai;

  public static final int ic_chat_fun_b;

  public static final int ic_chat_fun_camera;

  public static final int ic_chat_fun_img;

  public static final int ic_chat_fun_order;

  public static final int ic_chat_fun_record;

  public static final int ic_chat_fun_record_on;

  public static final int ic_chat_fun_report;

  public static final int ic_chat_fun_save;

  public static final int ic_chat_fun_save_on;

  public static final int ic_chat_fun_self;

  public static final int ic_chat_fun_service;

  public static final int ic_chat_fun_servse;

  public static final int ic_chat_fun_teacher;

  public static final int ic_chat_fun_video;

  public static final int ic_chat_fun_video_on;

  public static final int ic_chat_fun_voice;

  public static final int ic_chat_fun_voice_on;

  public static final int ic_chat_hangup;

  public static final int ic_chat_small_video;

  public static final int ic_chat_small_video_no;

  public static final int ic_chat_small_voice;

  public static final int ic_chat_small_voice_no;

  public static final int ic_chat_smile;

  public static final int ic_chat_switch_voice_online;

  public static final int ic_del_pratice;

  public static final int ic_ear_low;

  public static final int ic_ear_open;

  public static final int ic_ear_pop;

  public static final int ic_launcher_chat;

  public static final int ic_placeholder;

  public static final int ic_pratice_arrow;

  public static final int ic_pratice_good_select;

  public static final int ic_pratice_good_unselect;

  public static final int ic_pratice_pause;

  public static final int ic_pratice_play;

  public static final int ic_pratice_result_full;

  public static final int ic_pratice_result_pause;

  public static final int ic_pratice_result_play;

  public static final int ic_pratice_result_scale;

  public static final int ic_pratice_star_select;

  public static final int ic_pratice_star_unselect;

  public static final int ic_pratice_voice_bg;

  public static final int ic_pratice_voice_bottom_bg;

  public static final int ic_pratice_wait;

  public static final int ic_video_warn;

  public static final int ic_voice_left_1;

  public static final int ic_voice_left_2;

  public static final int ic_voice_left_3;

  public static final int ic_voice_right_1;

  public static final int ic_voice_right_2;

  public static final int ic_voice_right_3;

  public static final int icon_def_avatar;

  static {
    // The static block runs once, when the class is initialized, and assigns each blank final
    // declared above. Dropping one of these assignments, or assigning a field twice, is a compile
    // error.
    face_delete = 2131755014;
    ic_arrow_chat_state = 2131755019;
    ic_arrow_chat_state_wait = 2131755020;
    ic_back_pratice = 2131755034;
    ic_chat_accept = 2131755050;
    ic_chat_accept_video = 2131755051;
    ic_chat_call_disable = 2131755053;
    ic_chat_camera = 2131755054;
    ic_chat_def_avatar = 2131755057;
    ic_chat_fun_ai = 2131755061;
    ic_chat_fun_b = 2131755062;
    ic_chat_fun_camera = 2131755063;
    ic_chat_fun_img = 2131755065;
    ic_chat_fun_order = 2131755066;
    ic_chat_fun_record = 2131755068;
    ic_chat_fun_record_on = 2131755069;
    ic_chat_fun_report = 2131755070;
    ic_chat_fun_save = 2131755071;
    ic_chat_fun_save_on = 2131755072;
    ic_chat_fun_self = 2131755073;
    ic_chat_fun_service = 2131755074;
    ic_chat_fun_servse = 2131755075;
    ic_chat_fun_teacher = 2131755076;
    ic_chat_fun_video = 2131755077;
    ic_chat_fun_video_on = 2131755078;
    ic_chat_fun_voice = 2131755079;
    ic_chat_fun_voice_on = 2131755080;
    ic_chat_hangup = 2131755081;
    ic_chat_small_video = 2131755100;
    ic_chat_small_video_no = 2131755101;
    ic_chat_small_voice = 2131755102;
    ic_chat_small_voice_no = 2131755103;
    ic_chat_smile = 2131755104;
    // ic_chat_switch_voice_online = 2131755108 fills the gap between the inline
    // ic_chat_switch_voice = 2131755107 and ic_chat_talk_change = 2131755109.
    ic_chat_switch_voice_online = 2131755108;
    ic_del_pratice = 2131755184;
    ic_ear_low = 2131755208;
    ic_ear_open = 2131755209;
    ic_ear_pop = 2131755210;
    ic_launcher_chat = 2131755249;
    ic_placeholder = 2131755423;
    ic_pratice_arrow = 2131755491;
    ic_pratice_good_select = 2131755508;
    ic_pratice_good_unselect = 2131755509;
    ic_pratice_pause = 2131755514;
    ic_pratice_play = 2131755517;
    ic_pratice_result_full = 2131755521;
    ic_pratice_result_pause = 2131755522;
    ic_pratice_result_play = 2131755523;
    ic_pratice_result_scale = 2131755524;
    ic_pratice_star_select = 2131755526;
    ic_pratice_star_unselect = 2131755527;
    ic_pratice_voice_bg = 2131755529;
    ic_pratice_voice_bottom_bg = 2131755530;
    ic_pratice_wait = 2131755531;
    ic_video_warn = 2131755735;
    ic_voice_left_1 = 2131755738;
    ic_voice_left_2 = 2131755739;
    ic_voice_left_3 = 2131755740;
    ic_voice_right_1 = 2131755741;
    ic_voice_right_2 = 2131755742;
    ic_voice_right_3 = 2131755743;
    // icon_def_avatar = 2131755773 lies between the inline icon_back_black = 2131755772 and
    // icon_dialog_close = 2131755774.
    icon_def_avatar = 2131755773;
  }
}
