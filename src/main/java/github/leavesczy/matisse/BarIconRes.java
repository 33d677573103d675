/*
 * Two int constants read by name; their values are fixed at compile time.
 */
package github.leavesczy.matisse;

public final class BarIconRes {

    public static final int matisse_navigation_bar_dark_icons = 2131034117;

    public static final int matisse_status_bar_dark_icons = 2131034118;

}
