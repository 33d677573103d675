/*
 * Handles the buy-or-exit dialog shown for an unbought live.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.liveDetail

class UnboughtLiveDialogCallback(private val activity: BaseLiveActivity):Function1<Boolean,Unit>{
    override fun invoke(result: Boolean) {
        if (result){
            // 去购买
           activity.liveConfigId?.let{
                it.liveDetail(null, true).jumpUrlWeb(activity)
            }
        }
        // The live session ends on both buttons, after opening the detail page on confirm.
        activity.onLiveEnd()
    }
}
