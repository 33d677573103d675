/*
 * Image resource ID constants. ic_live_good is set in the static block and differs from
 * LiveImageResIds.ic_live_good.
 */
package com.brivonia.livelibrary;

public final class MiscImageResIds {
    public static final int ic_float_play = 2131886084;

    public static final int ic_live_mic_online = 2131886088;

    public static final int ic_line_online = 2131886086;

    public static final int ic_live_good;

    static {
        ic_live_good = 2131886087;
    }
}
