package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LotteryDetailBean

/**
 * Ignores the lottery detail list it receives and only hides the gif view, passing true.
 */
internal class UpdateLotteryCallback(private val activity: LiveActivity) : (List<LotteryDetailBean>?) -> Unit {
    override fun invoke(cb: List<LotteryDetailBean>?) {
        activity.hideGifView(true)
    }
}
