/*
 * Int constants, one per text entry, which the compiler inlines into reading classes.
 */
package github.leavesczy.matisse;

public final class StringRes2 {

    /**
     * Values increase by one per field in alphabetical name order, from 2131951923 through
     * 2131951932 across the ten fields.
     */
    public static final int matisse_back = 2131951923;

    public static final int matisse_camera_permission_denied = 2131951924;

    public static final int matisse_cannot_select_both_picture_and_video_at_the_same_time = 2131951925;

    public static final int matisse_default_bucket_name = 2131951926;

    public static final int matisse_limit_the_number_of_media = 2131951927;

    public static final int matisse_no_apps_support_take_picture = 2131951928;

    public static final int matisse_preview = 2131951929;

    public static final int matisse_read_media_permission_denied = 2131951930;

    public static final int matisse_sure = 2131951931;

    public static final int matisse_write_external_storage_permission_denied = 2131951932;

}
