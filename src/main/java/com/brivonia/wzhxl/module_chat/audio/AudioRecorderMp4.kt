package com.brivonia.wzhxl.module_chat.audio

import android.media.MediaRecorder
import com.melrenia.des.utils.LogUtils
import java.io.File

/** Records the microphone into an AAC .mp4 file (practice feedback). */
object AudioRecorderMp4 {
    private var recorder: MediaRecorder? = null

    fun startRecording(path: String) {
        stopRecording()
        File(path).parentFile?.mkdirs()
        val created = MediaRecorder()
        try {
            created.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(path)
                prepare()
                start()
            }
        } catch (e: Exception) {
            created.release()
            throw e
        }
        recorder = created
    }

    fun stopRecording() {
        val current = recorder ?: return
        recorder = null
        try {
            current.stop()
        } catch (e: RuntimeException) {
            // A recording stopped at once has no data; the file is left as it is.
            LogUtils.loge(e, "AudioRecorderMp4 stop")
        }
        current.release()
    }
}
