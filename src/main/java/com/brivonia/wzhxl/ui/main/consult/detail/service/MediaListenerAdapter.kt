package com.brivonia.wzhxl.ui.main.consult.detail.service

import com.melrenia.des.widget.listeners.OnMediaListenerImpl

/**
 * Forwards media-button, phone-call and headset events from the player widget to VoiceManage,
 * using the service to remember and resume playback.
 */
class MediaListenerAdapter(private val service: VoiceService) : OnMediaListenerImpl() {
    override fun OnMediaChange(isPause: Boolean) {
        VoiceManage.updatePlayState(isPause)
    }

    override fun OnMediaChangeByPhone(isPause: Boolean) {
        if (isPause) {
            if (VoiceManage.isPlaying()) {
                // The type is saved only when something was playing, so a call never resumes audio
                // the user had paused.
                service.pendingPlayType = service.playType
                VoiceManage.updatePlayState(true)
            }
        } else {
            // Resumes only when the saved type is 3, and clears it so a second call end cannot
            // resume again.
            if (service.pendingPlayType == 3) {
                service.pendingPlayType = null
                VoiceManage.updatePlayState(false)
            }
        }
    }

    override fun OnMediaChangePlayAndPuase() {
        VoiceManage.updatePlayState(VoiceManage.isPlaying())
    }

    override fun OnMediaNext(isNext: Boolean) {
        if (isNext)
            service.sendPlayEvent()
        else
            VoiceService.stopFromReceiver(service)
    }

    override fun onHeadSetConnect(isConnect: Boolean) {
        if (!isConnect) {
            // Unplugging pauses playback, but connecting a headset never starts it.
            VoiceManage.updatePlayState(true)
        }
    }
}
