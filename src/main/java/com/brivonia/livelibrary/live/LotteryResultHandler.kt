/*
 * Callback that hides the activity's GIF view whether or not any lottery results arrived.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LotteryDetailBean

class LotteryResultHandler(private val activity: LiveActivity) : Function1<List<LotteryDetailBean>?, Unit> {
    override fun invoke(p1: List<LotteryDetailBean>?) {
        activity.hideGifView(true, 2)
    }
}
