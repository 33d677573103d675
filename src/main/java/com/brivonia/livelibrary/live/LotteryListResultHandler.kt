/*
 * Callback for a nullable lottery-detail list: any non-null list, even an empty one, hides the
 * activity's gif view, while null is logged instead.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LotteryDetailBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.toJson
import kotlin.jvm.internal.Ref

/**
 * Reading msgInfo.element at invoke time uses the message held then, not at construction.
 */
internal class LotteryListResultHandler(
    private val activity: ULiveActivity,
    private val msgInfo: Ref.ObjectRef<MsgInfoBean>
) : (List<LotteryDetailBean>?) -> Unit {
    override fun invoke(it: List<LotteryDetailBean>?) {
        if (it != null) {
            activity.hideGifView(true, 2)
        } else {
            // No lottery details came back: report the failure with the message payload
            val bean = msgInfo.element.msgInfoExtraBean
            // If msgInfoExtraBean is null, the text shows null; the whole message goes as JSON.
            UpLogHelper.appLogWithDefaults(
                    "获取抽奖信息出错 ${bean?.lotteryState}",
                    "200025",
                    msgInfo.element.toJson()
            )
        }
    }
}
