/*
 * Callback for a lottery-details lookup: a non-null list, even an empty one, hides the activity's
 * GIF view, while null logs error 200025 with the lottery state and JSON.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LotteryDetailBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.toJson
import kotlin.jvm.internal.Ref

class LotteryInfoHandler(
    private val activity: LiveActivity,
    private val msgInfo: Ref.ObjectRef<MsgInfoBean>
) : Function1<List<LotteryDetailBean>?, Unit> {

    override fun invoke(result: List<LotteryDetailBean>?) {
        if (result != null) {
            activity.hideGifView(true, 2)
        } else {
            // msgInfo.element is read when the callback runs, so the log shows the message held at
            // that moment.
            UpLogHelper.logError(
                "获取抽奖信息出错 ${msgInfo.element.msgInfoExtraBean?.lotteryState}",
                "200025",
                msgInfo.element.toJson()
            )
        }
    }
}
