/*
 * Holds integer image resource ID constants. Most are set inline, which makes them compile-time
 * constants copied into calling classes when those are compiled; changing such a value requires
 * recompiling the callers. The rest are blank finals filled by the static block, so callers read
 * them at run time, and they cannot serve as switch case labels.
 */
package com.brivonia.livelibrary;

public final class LiveImageResIds {
    public static final int face_delete = 2131755014;

    /**
     * Blank final: gets its value in the static block, not here.
     */
    public static final int ic_live_camera_open;
    public static final int ic_live_camera_close;
    /**
     * Set inline, unlike the camera open and close IDs, so in a switch over these three only this
     * one can be a case label.
     */
    public static final int ic_live_switch_camera = 2131755290;

    public static final int ic_live_msg_open;
    public static final int ic_live_msg_close;
    public static final int ic_live_msg_top;

    public static final int ic_live_mic_close;
    public static final int ic_live_mic_contact;
    public static final int ic_live_mic_contact_p;
    public static final int ic_live_mic_off;
    public static final int ic_live_mic_on;
    public static final int ic_live_mic_open;

    public static final int ic_live_line_default;
    /**
     * Inline values sit next to the static-block line_default; both kinds compare with == at run
     * time the same way.
     */
    public static final int ic_live_offline = 2131755284;
    public static final int ic_live_line_close = 2131755273;

    public static final int ic_live_tag_boss;
    public static final int ic_live_tag_techer;
    public static final int ic_live_teacher_tag;
    public static final int ic_live_teacher_tag_2;
    public static final int ic_live_tag_line;

    public static final int ic_live_heart;
    public static final int ic_live_good;
    /**
     * Inline, whereas the other three IDs in this group are blank finals.
     */
    public static final int ic_live_red_gift = 2131755285;
    public static final int ic_live_car_word;

    public static final int ic_live_setting = 2131755288;
    public static final int ic_live_share = 2131755289;
    public static final int ic_live_service = 2131755287;
    public static final int ic_live_exit = 2131755267;

    /**
     * Together, the inline and static-block live IDs from ic_live_app to ic_live_teacher_tag_2
     * fill 2131755257 through 2131755295, with each number used once.
     */
    public static final int ic_live_like = 2131755272;

    public static final int ic_live_edit = 2131755265;
    public static final int ic_live_edit_black;

    public static final int ic_share = 2131755676;
    public static final int ic_share_wechat = 2131755681;
    public static final int ic_share_space = 2131755679;
    public static final int ic_share_close = 2131755677;

    public static final int ic_comment_photo = 2131755137;
    public static final int ic_comment_close = 2131755135;
    public static final int ic_commit_header = 2131755138;

    public static final int ic_add = 2131755015;
    public static final int ic_del = 2131755182;

    public static final int ic_q_hot = 2131755634;
    public static final int ic_q_new = 2131755636;

    public static final int ic_play_black = 2131755430;
    public static final int ic_play_black_pause = 2131755432;

    public static final int ic_video_warn = 2131755735;
    public static final int ic_refresh_white = 2131755672;

    public static final int ic_recom_course_play_auto = 2131755647;

    public static final int ic_time_forbid = 2131755702;

    public static final int ic_service_default = 2131755675;

    public static final int ic_permission_close = 2131755414;

    public static final int ic_wechat_share_single = 2131755748;

    public static final int ic_couse_time_chose = 2131755178;
    public static final int ic_couse_time_chose_false = 2131755179;
    public static final int ic_couse_time_default = 2131755180;

    public static final int ic_arrow_right = 2131755026;
    public static final int ic_mine_service = 2131755390;

    public static final int ic_close_userinfo = 2131755133;

    public static final int ic_arrow_back_white = 2131755018;
    public static final int ic_arrow_up_white = 2131755031;

    public static final int ic_state_error = 2131755685;

    public static final int ic_update_top = 2131755715;

    public static final int ic_close_input = 2131755128;
    public static final int ic_close_white = 2131755134;
    public static final int ic_back_white = 2131755036;

    public static final int ic_close_gray = 2131755127;

    public static final int ic_placeholder = 2131755423;
    public static final int ic_placeholder_small = 2131755424;

    public static final int ic_close_dialog = 2131755125;

    public static final int ic_live_down = 2131755264;

    public static final int ic_live_default_avatar = 2131755263;

    public static final int ic_live_scale = 2131755286;

    public static final int ic_live_app = 2131755257;

    public static final int ic_talk_ind = 2131755695;

    public static final int ic_live_good_arrow = 2131755269;

    public static final int ic_live_good_close = 2131755270;

    public static final int ic_live_arrow_right = 2131755258;

    public static final int ic_live_back_u_h = 2131755259;

    public static final int icon_def_avatar = 2131755773;

    public static final int pic_live_bg = 2131755790;

    public static final int icon_back_black = 2131755772;

    public static final int pic_mine_share = 2131755792;

    public static final int icon_tab_logo = 2131755785;

    public static final int icon_dialog_close = 2131755774;

    static {
        // Assignments follow ascending value, not declaration order: 2131755260 for camera_close
        // precedes 2131755261 for camera_open.
        ic_live_camera_close = 2131755260;
        ic_live_camera_open = 2131755261;
        ic_live_car_word = 2131755262;
        ic_live_edit_black = 2131755266;
        ic_live_good = 2131755268;
        ic_live_heart = 2131755271;
        ic_live_line_default = 2131755274;
        ic_live_mic_close = 2131755275;
        ic_live_mic_contact = 2131755276;
        ic_live_mic_contact_p = 2131755277;
        ic_live_mic_off = 2131755278;
        ic_live_mic_on = 2131755279;
        ic_live_mic_open = 2131755280;
        ic_live_msg_close = 2131755281;
        ic_live_msg_open = 2131755282;
        ic_live_msg_top = 2131755283;
        ic_live_tag_boss = 2131755291;
        ic_live_tag_line = 2131755292;
        ic_live_tag_techer = 2131755293;
        ic_live_teacher_tag = 2131755294;
        ic_live_teacher_tag_2 = 2131755295;
    }
}
