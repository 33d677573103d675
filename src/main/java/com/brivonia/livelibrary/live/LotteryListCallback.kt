/*
 * Calls hideGifView(true) when a lottery list arrives. It ignores the list, so a null or empty
 * result makes the same call.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LotteryDetailBean

internal class LotteryListCallback(
    private val activity: ULiveActivity
) : (List<LotteryDetailBean>?) -> Unit {
    override fun invoke(it: List<LotteryDetailBean>?) {
        activity.hideGifView(true)
    }
}
