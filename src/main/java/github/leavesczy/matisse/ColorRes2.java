/*
 * Groups int constants, one per color entry, for code that refers to them by name rather than by
 * number. Each is a static final int set from a literal, so the compiler copies its value into
 * every class that reads it. A changed value therefore takes effect only after those callers are
 * recompiled too.
 */
package github.leavesczy.matisse;

public final class ColorRes2 {

    /**
     * Values rise by exactly one per field in alphabetical name order, from 2131100470 here to
     * 2131100495 at the last field, giving 26 consecutive constants.
     */
    public static final int matisse_back_text_color = 2131100470;

    public static final int matisse_bottom_navigation_bar_background_color = 2131100471;

    public static final int matisse_capture_icon_color = 2131100472;

    public static final int matisse_check_box_circle_color = 2131100473;

    /**
     * The disabled variant is an independent constant; nothing in this class ties it to the field
     * above.
     */
    public static final int matisse_check_box_circle_color_if_disable = 2131100474;

    public static final int matisse_check_box_fill_color = 2131100475;

    public static final int matisse_check_box_text_color = 2131100476;

    public static final int matisse_circular_loading_color = 2131100477;

    public static final int matisse_dropdown_menu_background_color = 2131100478;

    public static final int matisse_dropdown_menu_text_color = 2131100479;

    public static final int matisse_image_item_background_color = 2131100480;

    public static final int matisse_image_item_border_color_when_selected = 2131100481;

    public static final int matisse_main_page_background_color = 2131100482;

    public static final int matisse_navigation_bar_color = 2131100483;

    public static final int matisse_preview_page_background_color = 2131100484;

    public static final int matisse_preview_page_controller_background_color = 2131100485;

    public static final int matisse_preview_text_color = 2131100486;

    public static final int matisse_preview_text_color_if_disable = 2131100487;

    public static final int matisse_status_bar_color = 2131100488;

    public static final int matisse_sure_text_color = 2131100489;

    public static final int matisse_sure_text_color_if_disable = 2131100490;

    public static final int matisse_top_bar_background_color = 2131100491;

    public static final int matisse_top_bar_icon_color = 2131100492;

    public static final int matisse_top_bar_text_color = 2131100493;

    public static final int matisse_video_icon_color = 2131100494;

    public static final int matisse_video_view_page_background_color = 2131100495;

}
