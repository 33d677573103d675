/*
 * Holds a flat table of named int constants, one per icon or image name, all public, static and
 * final. Most are compile-time constants set in their declarations; two are blank finals filled in
 * by the static initializer.
 */
package com.brivonia.community;

public final class CommunityDrawableIds {
    /**
     * The list is sorted by name and the values rise in the same order but skip numbers, for
     * example face_delete at 2131755014 and ic_arrow_back_white at 2131755018, so one id cannot be
     * derived from another by a fixed offset.
     */
    public static final int face_delete = 2131755014;
    public static final int ic_add = 2131755015;
    public static final int ic_answer_clear = 2131755016;
    public static final int ic_arrow_back_white = 2131755018;
    public static final int ic_arrow_qa = 2131755025;
    public static final int ic_arrow_right = 2131755026;
    public static final int ic_arrow_up_white = 2131755031;
    public static final int ic_back_white = 2131755036;
    public static final int ic_close_dialog = 2131755125;
    public static final int ic_close_gray = 2131755127;
    public static final int ic_close_input = 2131755128;
    public static final int ic_close_quetion_detail = 2131755132;
    public static final int ic_close_userinfo = 2131755133;
    public static final int ic_close_white = 2131755134;
    public static final int ic_comment_close = 2131755135;
    public static final int ic_comment_photo = 2131755137;
    public static final int ic_commit_header = 2131755138;
    public static final int ic_couse_time_chose = 2131755178;
    public static final int ic_couse_time_chose_false = 2131755179;
    public static final int ic_couse_time_default = 2131755180;
    public static final int ic_del = 2131755182;
    public static final int ic_draft_delete = 2131755207;
    public static final int ic_live_setting = 2131755288;
    public static final int ic_mine_service = 2131755390;
    public static final int ic_permission_close = 2131755414;
    public static final int ic_placeholder = 2131755423;
    public static final int ic_placeholder_small = 2131755424;
    public static final int ic_play_black = 2131755430;
    public static final int ic_play_black_pause = 2131755432;
    public static final int ic_q_cate_list = 2131755633;
    /**
     * Declared without a value, so unlike its neighbours it is not a compile-time constant: other
     * classes read it when this class initializes instead of having the number copied into their
     * own code.
     */
    public static final int ic_q_hot;
    public static final int ic_q_icon = 2131755635;
    /**
     * Same blank-final form as ic_q_hot, assigned in the static initializer below.
     */
    public static final int ic_q_new;
    public static final int ic_q_tag = 2131755637;
    public static final int ic_qs_add = 2131755638;
    public static final int ic_qs_tip_close = 2131755639;
    public static final int ic_recom_course_play_auto = 2131755647;
    public static final int ic_recom_qa_item = 2131755654;
    public static final int ic_refresh_white = 2131755672;
    public static final int ic_service_default = 2131755675;
    public static final int ic_share = 2131755676;
    public static final int ic_share_close = 2131755677;
    public static final int ic_share_space = 2131755679;
    public static final int ic_share_wechat = 2131755681;
    public static final int ic_state_error = 2131755685;
    public static final int ic_talk_ind = 2131755695;
    public static final int ic_time_forbid = 2131755702;
    public static final int ic_topic_tick = 2131755709;
    public static final int ic_update_top = 2131755715;
    public static final int ic_video_warn = 2131755735;
    public static final int ic_wechat_share_single = 2131755748;
    public static final int icon_back_black = 2131755772;
    public static final int icon_def_avatar = 2131755773;
    public static final int icon_dialog_close = 2131755774;
    public static final int icon_tab_logo = 2131755785;
    public static final int pic_mine_share = 2131755792;

    static {
        // 2131755634 and 2131755636 fall between ic_q_cate_list at 2131755633, ic_q_icon at
        // 2131755635 and ic_q_tag at 2131755637, so the table's rising order holds; each blank
        // final must be assigned exactly once here or the class will not compile.
        ic_q_hot = 2131755634;
        ic_q_new = 2131755636;
    }
}
