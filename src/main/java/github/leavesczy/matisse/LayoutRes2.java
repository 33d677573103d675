/*
 * A single int constant, which the compiler inlines into every class that reads it.
 */
package github.leavesczy.matisse;

public final class LayoutRes2 {

    public static final int activity_matisse_video_view = 2131558475;

}
