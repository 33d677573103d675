/*
 * Posts MSG_OB_PLAY_COMPLET_ONCE with the service's current period id, or with null when no period
 * is set.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service

import com.melrenia.des.utils.MessageEvent

class SetListener2Action(private val service: VoiceService): () -> Unit {
    override fun invoke() {
        val bean = service.currentPeriod
        service.eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_COMPLET_ONCE, bean?.periodId))
    }
}
