/*
 * Ignores its string argument and posts the end-report event with msgRef's element serialized to
 * JSON, then posts the finish event only when isComplete is set. The element is read at call time,
 * not at construction.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.toJson
import kotlin.jvm.internal.Ref

/** Posts the finished-period result and, when complete, the completion event. */
internal class FinishPeriodEventPoster(
    private val msgRef: Ref.ObjectRef<BaseResult<ARouterParamBean>>,
    private val isComplete: Boolean
) : Function1<String, Unit> {

    override fun invoke(s: String) {
        eventPost(MessageEvent.MSG_APP_EVENT_END_REPORT, toJson(msgRef.element))
        if (isComplete) {
            eventPost(MessageEvent.MSG_MEDITATION_FINISH)
        }
    }
}
