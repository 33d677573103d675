/*
 * When invoked, ignores the response string, posts an end-report event with msg.element as JSON,
 * then a meditation-finish event only if isComplete.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.toJson
import kotlin.jvm.internal.Ref

/**
 * 完成冥想后发送事件
 */
class FinishMeditationPost(private val msg: Ref.ObjectRef<BaseResult<ARouterParamBean>>,private val isComplete:Boolean): (String) -> Unit{
    override fun invoke(string: String) {
        // msg is a Ref, so the JSON reflects msg.element at call time, not at construction.
        eventPost(MessageEvent.MSG_APP_EVENT_END_REPORT, toJson(msg.element))
        if(isComplete){
            eventPost(MessageEvent.MSG_MEDITATION_FINISH)
        }
    }
}
