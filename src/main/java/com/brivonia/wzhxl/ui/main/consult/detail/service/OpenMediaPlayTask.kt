package com.brivonia.wzhxl.ui.main.consult.detail.service

class OpenMediaPlayTask(private val service: VoiceService) {
    /**
     * Does nothing for audio; only a video player is told to start once ready.
     */
    fun run() {
        if (service.isVideo)
            service.player?.setPlayWhenReady(true)
    }
}
