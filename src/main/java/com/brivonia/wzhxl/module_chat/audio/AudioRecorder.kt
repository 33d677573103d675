/*
 * Records microphone audio to AMR-NB files as a process-wide singleton and reports progress to the
 * single registered RecordCallback. startRecording sets the naming, extension and channel
 * preferences, asks the file repository for an output file, builds a metadata record, configures
 * and starts a MediaRecorder, then starts a polling loop on the main looper. Each poll adds the
 * wall-clock time since the previous tick to elapsedTime, passes it with the current amplitude to
 * the callback, and posts the next poll. stopRecording acts only while recording: it sets the
 * final length and duration, cancels polling, stops and releases the recorder, notifies the
 * callback and resets per-session state.
 */
package com.brivonia.wzhxl.module_chat.audio

import android.annotation.SuppressLint
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.brivonia.wzhxl.module_chat.audio.data.AudioFileInfo
import com.brivonia.wzhxl.module_chat.audio.data.AudioFileRepository
import com.brivonia.wzhxl.module_chat.audio.data.AudioPrefs
import com.brivonia.wzhxl.module_chat.audio.data.LocalRepositoryImpl
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toastException
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("StaticFieldLeak")
object AudioRecorder {

    /**
     * Bound to the main looper, so progress callbacks run on the UI thread; only poll runnables
     * are posted here, so one removeCallbacksAndMessages call clears them all.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Set only after the recorder has started; stopRecording checks it, so a repeated stop call
     * does nothing.
     */
    private val recording = AtomicBoolean(false)
    private val starting = AtomicBoolean(false)

    private var recordFile: File? = null
    private var mediaRecorder: MediaRecorder? = null
    private var callback: RecordCallback? = null

    val fileRepository: AudioFileRepository by lazy {
        AudioFileRepository.getInstance(
            BaseApplication.getAppContext(),
            AudioPrefs.getInstance(BaseApplication.getAppContext())
        )
    }
    val prefs: AudioPrefs by lazy { AudioPrefs.getInstance(BaseApplication.getAppContext()) }

    val localRepository: LocalRepositoryImpl by lazy { LocalRepositoryImpl }

    val isRecording: Boolean
        get() = recording.get()

    fun setRecordCallback(callback: RecordCallback?) {
        this.callback = callback
    }

    // Polls elapsed time and amplitude while recording
    private fun scheduleTimeUpdate() {
        val r = Runnable {
            updateRecordingTime()
        }

        // Each poll posts the next one, so the loop keeps running until cancelTimeUpdate or until
        // the callback or recorder is null.
        handler.postDelayed(r, AudioConstants.PICK_MIC_VAULE.toLong())
    }

    var currentRecord: AudioFileInfo? = null
        private set
    var elapsedTime = 0L
        private set
    private var lastTickTime: Long = 0L


    private fun updateRecordingTime() {
        // When the callback or recorder is null, no next poll is posted and the loop ends.
        if (callback != null && mediaRecorder != null) {
            try {
                LogUtils.logd("AudioRecorder scheduleRecordingTimeUpdate recordFile Size=${(recordFile?.length()).toLongOrZero() / 1024}   ")
                val nowTick = System.currentTimeMillis()
                // For example, a lastTickTime of 1000 and a nowTick of 1250 add 250 ms to
                // elapsedTime.
                elapsedTime += nowTick - lastTickTime
                currentRecord?.duration = elapsedTime
                lastTickTime = nowTick
                callback?.onProgress(elapsedTime, mediaRecorder!!.maxAmplitude)
            } catch (e: IllegalStateException) {}
            // An IllegalStateException from maxAmplitude skips only that tick; polling still
            // continues.
            scheduleTimeUpdate()
        }
    }
    private fun cancelTimeUpdate() {
        handler.removeCallbacksAndMessages(null)
        lastTickTime = 0
    }

    /**
     * Passes the current record's id and localId to the two repositories; does nothing if no
     * record has been created yet.
     */
    fun saveMetadata() {
        currentRecord?.let {
            localRepository.deleteRecord(it.id)
            fileRepository.updateRecord(it.localId)
        }
    }

    fun startRecording() {
        // These preferences are written on every start, before the file is requested and before
        // the channel count is read back below.
        prefs.setNamingFormat("timestamp")
        prefs.setRecordExtension("amr")
        prefs.setRecordChannelCount(1)

        try {
            val path = fileRepository.provideRecordFile()?.absolutePath
            val channel = prefs.getRecordChannelCount()
            val samplingRate = prefs.getSampleRate()
            val bitRate = prefs.getBitrate()
            recordFile = File(path)

            // A recorder is built only when the repository returned an existing regular file;
            // otherwise only onError is reported.
            if (recordFile!!.exists() && recordFile!!.isFile) {

                currentRecord = localRepository.createRecord(path)
                mediaRecorder = MediaRecorder()

                try {
                    mediaRecorder!!.apply {
                        setAudioSource(MediaRecorder.AudioSource.MIC)
                        setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                        setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                        setAudioChannels(channel)
                        setAudioSamplingRate(samplingRate)
                        setAudioEncodingBitRate(bitRate)
                        setMaxDuration(60000)
                        setOutputFile(recordFile?.absolutePath)
                        prepare()
                        start()
                    }
                } catch (e: Exception) {
                    mediaRecorder?.release()
                    mediaRecorder = null
                    throw e
                }

                // Set after start() succeeds, so the first poll measures from the real start of
                // recording.
                lastTickTime = System.currentTimeMillis()
                recording.set(true)
                scheduleTimeUpdate()

                callback?.onStarted(recordFile)

                starting.set(false)
            } else {
                callback?.onError("录音文件出错")
            }
        } catch (e: Exception) {
            e.toastException("录音出错")
            UpLogHelper.appLogWithDefaults(
                "录音出错", "500010",
                e.message.getEmpty()
            )
            callback?.onError("录音出错，请稍候再试")
        }
    }


    fun stopRecording() {
        if (recording.get()) {

            recording.set(false)

            LogUtils.logd("AudioRecorder stopRecording recordFile Size=${(recordFile?.length()).toLongOrZero() / 1024}   ")
            currentRecord?.length = (recordFile?.length()).toLongOrZero()

            val nowTick = System.currentTimeMillis()
            // Adds the time since the last poll, so the final duration includes the last partial
            // interval.
            elapsedTime += nowTick - lastTickTime
            currentRecord?.duration = elapsedTime
            cancelTimeUpdate()

            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured;
                // it is ignored so that release still runs.
                mediaRecorder?.stop()
            } catch (stopException: RuntimeException) {

            }

            mediaRecorder?.release()

            callback?.onStopped(recordFile)

            // Reset only after onStopped, so the callback can still read this session's
            // elapsedTime.
            elapsedTime = 0
            recordFile = null
            starting.set(false)
            mediaRecorder = null
        }
    }
}
