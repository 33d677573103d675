/*
 * Records a spoken feedback clip to an MP4 in the app cache, plays it back through one ExoPlayer,
 * and uploads it with text to attach to the current practice record. The Compose state fields are
 * written by the player listener, the countdown timer and the recording methods, and read by the
 * UI. The usual order is startRecording, then stopRecording (by the user or by the timer), which
 * sets feedbackPath and loads the clip into the player. postfeekback then uploads feedbackPath,
 * and on success writes the result into PracticeRecordHolder.record and preferences.
 * restoreFeedback reloads saved values from that record, and onCleared releases the player.
 */
package com.brivonia.wzhxl.module_chat.play

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.practiceVideoService
import com.melrenia.des.common.model.PracticeRecordDetailBean
import com.melrenia.des.utils.AppManager
import com.brivonia.wzhxl.module_chat.audio.AudioRecorderMp4
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.TimeUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.upLoadService
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.fromJson
import com.melrenia.des.widget.dialog.ToastDialog
import app.datetime.formatMillis
import app.update.UpdateView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import upload.ProgressListener
import upload.UploadBodyFactory
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import com.melrenia.des.utils.PreferencesDataStoreManager

class PraticeFreebackModel : ViewModel() {
    val tag = "PraticeFreebackModel"
    /**
     * The player is built on first access. Its listener copies the player's state into the Compose
     * fields. Inside the listener, an unqualified duration, seekTo or pause resolves to the
     * ExoPlayer receiver of apply, so model fields need this@PraticeFreebackModel.
     */
    val playeraudio by lazy {
        ExoPlayer.Builder(BaseApplication.instance)
            .build()
            .apply {
                addListener(object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        LogUtils.logd("$tag isPlaying $isPlaying   ")
                        this@PraticeFreebackModel.isPlaying = isPlaying
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        LogUtils.logd(" $tag onPlaybackStateChanged $playbackState")
                        when (playbackState) {
                            // The bar is first shown as full, then the player rewinds and pauses
                            // so the next play starts at the beginning. Progress drops back to 0
                            // after 200 ms.
                            Player.STATE_ENDED -> {
                                progress = this@PraticeFreebackModel.duration
                                seekTo(0)
                                pause()
                                viewModelScope.launch {
                                    delay(200L)
                                    progress = 0f
                                }
                                LogUtils.logd(" $tag STATE_ENDED ")
                            }
                        }
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        LogUtils.logd("$tag onPlayerError ${error.errorCode}   ")
                        LogUtils.loge(error, tag)
                    }

                    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                        // duration here is the player's duration in milliseconds
                        if (duration > 0) {
                            val audioDuration = duration
                            this@PraticeFreebackModel.duration = audioDuration.toFloat()
                            timeText = TimeUtils.formatTimeIntervalHourMinSec(audioDuration)
                        }
                        LogUtils.logd(" $tag onTimelineChanged audioDuration=${duration}  ")
                    }
                })
            }
    }
    var timeText by mutableStateOf("00:00")
    var recordState by mutableStateOf(0)  //0:准备 1:录音中 2:录音完成
    /**
     * Progress uses the same millisecond-based float scale as duration; it is set equal to
     * duration when playback ends.
     */
    var progress by mutableStateOf(0f)
    var isPlaying by mutableStateOf(false)
    var duration by mutableStateOf(0f)
    var countdownText by mutableStateOf("")
    /**
     * The start time serves two purposes: it names the output file, and stopRecording uses it to
     * measure the clip length.
     */
    private var recordStartTime: Long = 0
    private var countDownTimer: CountDownTimer? = null
    var recordPath: String? = null
        private set
    /**
     * A non-empty value means there is a clip to play or upload. reset clears it, and after a
     * successful post it still holds the local file path, not the uploaded URL.
     */
    var feedbackPath: String by mutableStateOf("")
    var feedbackContent: String by mutableStateOf("")

    /**
     * Writes to <cacheDir>/feedback/<start millis>.mp4 and creates the folder if it is missing.
     * Any earlier timer is cancelled before a new one replaces it, so only one countdown can stop
     * the recording.
     */
    fun startRecording() {
        recordStartTime = System.currentTimeMillis()
        recordState = 1
        val dirPath = BaseApplication.instance.cacheDir.absolutePath + File.separator+"feedback"
        val dir = File(dirPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        recordPath = dirPath + File.separator + recordStartTime + ".mp4"
        AudioRecorderMp4.startRecording(recordPath!!)
        countDownTimer?.cancel()
        // The limit is 600000 ms, or 21000 ms in debug builds, so the 20-second countdown text can
        // appear almost from the start.
        var timeMillis = 10 * 60 * 1000L
        if (ApiH5.isDebug) {
            timeMillis = 20 * 1000L + 1000L
        }
        countDownTimer = RecordCountdownTimer(timeMillis,this)
        countDownTimer?.start()
    }

    /**
     * Ticks once per second. When time runs out, it clears the countdown text and calls
     * stopRecording, the same path as a manual stop.
     */
    private class RecordCountdownTimer(millisInFuture:Long,val model: PraticeFreebackModel):CountDownTimer(millisInFuture,1000L) {
        override fun onFinish() {
            model.countdownText = ""
            model.stopRecording()
        }

        override fun onTick(millisUntilFinished: Long) {
            if (millisUntilFinished < 20*1000L){
                // Adding 1000 before the integer division rounds the seconds up. For example,
                // 14500 ms left shows 15 and 500 ms left shows 1, so 0 is never shown before
                // onFinish.
                model.countdownText = "${((millisUntilFinished + 1000L) / 1000L).toInt()}秒后自动结束录音"
            }
        }

    }

    /**
     * Requires startRecording first so that recordPath is set. Cancelling the timer is harmless
     * when this is called from onFinish.
     */
    fun stopRecording() {
        LogUtils.logd(" $tag stopRecording ")
        countDownTimer?.cancel()
        val currentTime = System.currentTimeMillis()
        AudioRecorderMp4.stopRecording()
        // Clips of 1000 ms or less are rejected: state goes back to 0 and feedbackPath keeps its
        // previous value. Longer clips become the feedback and are prepared, but not started.
        if (currentTime - recordStartTime > 1000L) {
            feedbackPath = recordPath!!
            // Logs the size in whole MiB through integer division. For example, 3500000 bytes
            // gives 3417 KiB, which logs as 3M.
            LogUtils.logd(" $tag stopRecording ${File(recordPath).length() / 1024L / 1024L }M")
            recordState = 2
            playMedia(feedbackPath)
        } else {
            ToastDialog.show("录音时间太短，请重录")
            recordState = 0
        }
    }

    /**
     * Pauses without unloading the media item. The recorded file and recordPath are left
     * untouched. With feedbackPath empty, postfeekback sends nothing.
     */
    fun reset() {
        playeraudio.pause()
        feedbackPath = ""
        progress = 0f
        recordState = 0
        countdownText = ""
    }

    /**
     * Content is always overwritten, and becomes empty when there is no record. The path is
     * replaced only when the record has a non-empty one; otherwise the current path is kept and
     * replayed.
     */
    fun restoreFeedback() {
        feedbackContent = PracticeRecordHolder.record?.feedbackContent.getEmpty()
        if (PracticeRecordHolder.record?.feedbackPath.isNullOrEmpty().not()) {
            feedbackPath = PracticeRecordHolder.record?.feedbackPath.getEmpty()
        }
        if (feedbackPath.isNotEmpty()) {
            playMedia(feedbackPath)
        }
    }

    /**
     * Only logs upload progress; nothing in the UI state changes.
     */
    class UploadProgressObserver : ProgressListener() {

        override fun onProgress(progress: Int, path: String) {
            LogUtils.logd("fileUploadObserver postfeekback onProgress=${progress}path=${path}")
        }
    }

    /**
     * Two steps: upload the recorded file, then post the returned URL with the text for the
     * record. With no feedbackPath nothing is sent and succee is never called.
     */
    fun postfeekback(text: String, succee: (Boolean) -> Unit) {
        // The id is read before the upload starts, so the submit uses the record that was current
        // at call time.
        val recordId = PracticeRecordHolder.record?.id.toIntOrZero()
        // Inside run, this is the path string. The later this@run refers back to it when saving
        // the result.
        feedbackPath.takeIf { return@takeIf it.isNotEmpty() }?.run {
            val files = listOf(File(this@run))
            val mediaObserver = UploadProgressObserver()
            val parts = UploadBodyFactory.createBody(files, mediaObserver)
            // The upload runs on the computation scheduler, and its result is handled on the main
            // thread.
            upLoadService.uploadFile("wwyy/course/uploadFile", parts)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    LogUtils.logd("fileUploadObserver postfeekback list=${response.toJson()}")
                    // Uses the last URL in the returned list. A null or empty list makes the chain
                    // yield null, so no submit is sent and succee is not called.
                    response.data?.run {
                        if (isNotEmpty()) {
                            val bean = PracticeRecordDetailBean()
                            bean.id = recordId
                            bean.feedbackMediaUrl = last()
                            bean.feedbackContent = text
                            val body = bean.toJson()
                            val body_ = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), body)
                            return@run body_
                        }
                        null
                    }?.let { content_ ->
                        practiceVideoService.submitFeedback(content_)
                            .subscribeOn(Schedulers.io())
                            .map { jsonString: String ->
                                // Parse the raw response into a BaseResult
                                try {
                                    val result = BaseResult<Any>()
                                    // Only a body starting with "{" is parsed; any other body
                                    // yields an empty BaseResult. For example, "data":true becomes
                                    // Boolean true, and an array becomes a list, or an empty list
                                    // if null or empty. Any other data falls back to the raw
                                    // string.
                                    if (jsonString.isNotEmpty() && jsonString.startsWith("{")) {
                                        val jsonObject = JSONObject(jsonString)
                                        if (jsonObject.has("code")) {
                                            result.code = jsonObject.getString("code")
                                        }
                                        if (jsonObject.has("message")) {
                                            result.message = jsonObject.getString("message")
                                        }
                                        if (jsonObject.has("data")) {
                                            val data = jsonObject.getString("data")
                                            if (data.startsWith("[") && data.endsWith("]")) {
                                                val list = jsonToArrayList(data, Boolean::class.javaObjectType)
                                                result.data = if (list.isNullOrEmpty()) ArrayList<Boolean>() else list
                                            } else {
                                                result.data = fromJson(data, Boolean::class.javaObjectType) ?: data
                                            }
                                        }
                                    }
                                    Pair(jsonString.getEmpty(), result)
                                } catch (e: Error) {
                                    LogUtils.loge(e, "请求出错")
                                    Pair(jsonString.getEmpty(), BaseResult<Any>())
                                }
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext { pair ->
                                var mvpView: UpdateView? = null
                                // The top activity is passed to errorHandle only when it is alive
                                // and implements UpdateView; otherwise mvpView stays null.
                                val activity = AppManager.topActivity()
                                if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is UpdateView) {
                                    mvpView = activity
                                }
                                PresenterUtils.errorHandle(pair.second, mvpView = mvpView)
                            }
                            .map { pair ->
                                val result = BaseResult<Boolean>()
                                result.code = pair.second.code
                                result.message = pair.second.message
                                if (pair.second.data is Boolean) {
                                    result.data = pair.second.data as Boolean
                                }
                                result
                            }
                            .doOnError { PresenterUtils.onError(it) }
                            .subscribe({

                                // Runs for every parsed response, whatever its code, after
                                // errorHandle has seen it. The record stores the local path plus a
                                // formatted publish time.
                                LogUtils.logd("feedback postfeekback detail=${it.data}")
                                feedbackContent = text
                                feedbackPath = this@run
                                PracticeRecordHolder.record?.apply {
                                    this.feedbackPath = this@PraticeFreebackModel.feedbackPath
                                    this.feedbackContent = this@PraticeFreebackModel.feedbackContent
                                    feedbackTimeShow = "发布时间：${
                                        System.currentTimeMillis().formatMillis("yyyy/MM/dd HH:mm")
                                    }"
                                }
                                // Saves the local path under the record's feedbackKey, so it can
                                // be found again for that record.
                                PreferencesDataStoreManager.setVideoPath(
                                    PracticeRecordHolder.record?.feedbackKey.getEmpty(),
                                    feedbackPath
                                )
                                succee(true)
                            }, {
                                // Failures from the submit chain report false once doOnError has
                                // passed the error to PresenterUtils.onError.
                                succee(false)
                            })
                    }
                }, {
                    // An upload failure reports false and shows a toast; nothing is submitted.
                    succee(false)
                    toastException(it, "提交图片出错")
                })
        }
    }


    /**
     * Replaces the current item and prepares it without starting playback. Timeline and state
     * updates then arrive through the listener. A null or empty path does nothing.
     */
    fun playMedia(path: String?) {
        path?.takeIf { it.isNotEmpty() }?.let {
            val mediaItem = MediaItem.fromUri(it)
            playeraudio.setMediaItem(mediaItem)
            playeraudio.prepare()
        }
    }

    override fun onCleared() {
        super.onCleared()
        playeraudio.pause()
        // Accessing playeraudio here creates the player if it was never used, so that it can be
        // released.
        playeraudio.release()
    }
}
