package com.brivonia.wzhxl.module_chat.audio

/** Recorder timing: the progress tick (and microphone level pick) every 100 ms. */
object AudioConstants {
    const val PICK_MIC_VAULE = 100
}
