/*
 * A single int constant, videoView, which the compiler inlines into code that reads it.
 */
package github.leavesczy.matisse;

public final class IdRes {

    public static final int videoView = 2131364310;

}
