package com.brivonia.wzhxl.ui.main.recommend

/**
 * Holds no state, so one shared instance serves every caller.
 */
object DisLikeCallback : (String) -> Unit {
    // The error message is ignored.
    override fun invoke(p1: String) {
    }
}
