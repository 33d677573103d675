package com.brivonia.wzhxl.ui.main.consult.detail.service

class OpenMediaPlayTask(private val service: VoiceService) {
    /**
     * Detaches the display of an audio player (PlayAliImpl's setPlayWhenReady(true) sets a null
     * display); a video keeps its picture.
     */
    fun run() {
        if (!service.isVideo)
            service.player?.setPlayWhenReady(true)
    }
}
