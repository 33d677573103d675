/*
 * Completion handler that ignores the response, runs the optional callback, then posts
 * MSG_OB_PLAY_MINU with whatever VoiceStateBean the shared Ref holds when invoked, not when it was
 * built.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service

import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.utils.MessageEvent
import kotlin.jvm.internal.Ref

class PostRecordListener(
    private val callback: (() -> Unit)?,
    private val service: VoiceService,
    private val voiceStateBean: Ref.ObjectRef<VoiceStateBean>
): (Any?) -> Unit {
    override fun invoke(response: Any?) {
        callback?.invoke()
        service.eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_MINU, voiceStateBean.element))
    }
}
