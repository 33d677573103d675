/*
 * Accepts a Throwable and discards it, with no logging or reporting.
 */
package com.brivonia.wzhxl.ui.main.mainpager

private object LikeErrorIgnorer : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        //ignore failed like.
    }
}
