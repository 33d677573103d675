/*
 * Callback that always hides the activity's gif view, ignoring the list, even when null.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LotteryDetailBean

internal class LotteryListShownHandler(private val activity: ULiveActivity) :
    (List<LotteryDetailBean>?) -> Unit {
    override fun invoke(list: List<LotteryDetailBean>?) {
        activity.hideGifView(true, 2)
    }
}
