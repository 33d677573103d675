/*
 * Routes media, phone-call and headset callbacks to VoiceManage's pause state and to the service's
 * play and stop events. A phone interruption saves the service's playType in pendingPlayType, and
 * the resume branch reads and clears it, so the two phone callbacks only work in that order.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service

import com.melrenia.des.widget.listeners.OnMediaListenerImpl

class MediaListenerAdapter(private val service: VoiceService) : OnMediaListenerImpl() {
    override fun OnMediaChange(isPause: Boolean) {
        VoiceManage.setPause(isPause)
    }

    override fun OnMediaChangeByPhone(isPause: Boolean) {
        if (isPause) {
            if (VoiceManage.isPlaying()) {
                service.pendingPlayType = service.playType
                VoiceManage.setPause(true)
            }
        } else {
            // Playback resumes only when the saved type was 3; any other saved value stays in
            // place and playback stays paused.
            if (service.pendingPlayType == 3) {
                service.pendingPlayType = null
                VoiceManage.setPause(false)
            }
        }
    }

    override fun OnMediaChangePlayAndPuase() {
        VoiceManage.setPause(VoiceManage.isPlaying())
    }

    override fun OnMediaNext(isNext: Boolean) {
        if (isNext)
            service.sendPlayEvent()
        else
            service.sendStopEvent()
    }

    override fun onHeadSetConnect(isConnect: Boolean) {
        if (!isConnect) {
            VoiceManage.setPause(true)
        }
    }
}
