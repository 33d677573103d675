/*
 * Plays two videos side by side: the base model's player shows the practice's guide media from
 * PracticeRecordData.practiceDetail, and playerRecord replays the user's recording or a saved
 * record. restart, setPlaying and onCleared act on both players together. When either player
 * reaches STATE_ENDED, onPlayEnded pauses both and sets isPlayEnd. If no tip text was found during
 * init, it also runs enterEvaluation and closes the hosting activity. stopPractice chooses an exit
 * or restart dialog from how long ago the practice started.
 */
package com.brivonia.wzhxl.ui.practice.vip

import android.app.Activity
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brivonia.wzhxl.model.PracticeDialogBean
import com.brivonia.wzhxl.model.PracticeGuideConfigBean
import com.brivonia.wzhxl.utils.Camera2VideoRecorder
import com.brivonia.wzhxl.utils.CameraXVideoRecorder
import com.brivonia.wzhxl.utils.findGuideContent
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.eventPost
import com.melrenia.des.widget.dialog.ToastDialog
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class PracticePlayModel : BasePraticeModel() {
    /**
     * playTag is built from this value when the object is constructed, so changing baseTag later
     * does not change playTag.
     */
    var baseTag = "VideoRecordModel "

    /**
     * Built with the application context on first access. onCleared releases it, so it must not be
     * used after the model is cleared.
     */
    val playerRecord: ExoPlayer by lazy {
        ExoPlayer.Builder(BaseApplication.instance).build()
    }
    /**
     * Counts playback error retries for playerRecord. It is reset to 0 only when playback is given
     * up, so a later successful start logs a recovery message carrying the running count.
     */
    var retryCount = 0

    /** Set when the replay reached its end; the bottom bar then offers to play it again. */
    var isPlayEnd by mutableStateOf(false)

    /**
     * Malformed guideConfig JSON prints its stack trace and falls back to null, the same as a
     * missing config. The resulting tip text later decides whether onPlayEnded moves on to
     * evaluation automatically.
     */
    init {
        val detailBean = PracticeRecordData.practiceDetail

        setTipText(findGuideContent(
            if (detailBean?.guideConfig != null) {
                try {
                    Gson().fromJson<List<PracticeGuideConfigBean>>(
                        detailBean.guideConfig, object : TypeToken<List<PracticeGuideConfigBean>>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else null, "5"
        ))
    }

    /**
     * prepare() is what takes a player out of STATE_IDLE after an error. On a player that is
     * already prepared it has no effect, so both players rewind to the start and resume.
     */
    fun restart() {
        getPlayer().seekTo(0, 0)
        getPlayer().prepare()
        getPlayer().play()
        playerRecord.seekTo(0, 0)
        playerRecord.prepare()
        playerRecord.play()
    }


    /**
     * The view is bound before any media is loaded, so it shows the guide video as soon as
     * preparation finishes.
     */
    fun onPlayReady(playerView: PlayerView) {
        playerView.setPlayer(getPlayer())
        val detailBean = PracticeRecordData.practiceDetail

        setPlayerView(detailBean?.path)
    }

    var playTag = baseTag + " PLAYTAG CameraXVideoRecorder "

    fun setPlayerView(path: String?) {
        LogUtils.logd(" $playTag setPlayerView $path ")
        // With no path, no listener is attached and nothing plays, so this player can never
        // trigger onPlayEnded.
        if (path.isNullOrEmpty()) {
            return
        }
        // Only STATE_ENDED leads to any action here. Errors on the guide player are logged and
        // never retried, unlike on playerRecord.
        getPlayer().addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                LogUtils.logd("$playTag prepare isPlaying $isPlaying   ")
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                LogUtils.logd(" $playTag prepare onPlaybackStateChanged $playbackState")
                if (playbackState == Player.STATE_ENDED) {
                    onPlayEnded()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                LogUtils.logd(
                    "$playTag prepare onPlayerError ${error.errorCode}   "
                )
                LogUtils.loge(error, "$playTag")
            }
        })
        val mediaItem = MediaItem.fromUri(path!!)
        getPlayer().setMediaItem(mediaItem)
        // Setting playWhenReady before prepare() makes playback start as soon as enough media is
        // buffered.
        getPlayer().playWhenReady = true
        getPlayer().prepare()
    }


    /**
     * Both players are paused, so the shorter video stops the other one. For example, with a 30 s
     * guide and a 40 s recording, both stop at 30 s. If the view is null, or its context is not an
     * Activity, the finish step is skipped.
     */
    private fun onPlayEnded() {
        playerRecord.pause()
        getPlayer().pause()
        if (getTipText().isNullOrEmpty()) {
            enterEvaluation()
            (getPlayerView()?.context as Activity?)?.finish()
        }
        isPlayEnd = true
        LogUtils.logd("$playTag onEndPlay isPlayEnd $isPlayEnd   ")
    }

    fun enterEvaluation() {
        UpLogHelper.logDpTrainPlay(
            "dptrain_practice_record_enter_post", "练习中_进入评估_点击", PracticeRecordData.upPropertyBean
        )
        // The event with code 1500 is posted only when a jsPracticeBean exists. The upload bean is
        // queued in every case.
        if (PracticeRecordData.jsPracticeBean != null) eventPost(1500, PracticeRecordData.jsPracticeBean)
        PracticeRecordData.addUploadBean()
    }

    /** A saved record's video (route data); when set it plays instead of the local recording. */
    var recordUrl: String? = null

    fun setPlayerViewRecord(playerView: PlayerView) {
        var url: String?
        var urlSource = "camerax"
        // A saved record's url comes first. Otherwise the Camera2 path is used only when it is
        // non-empty and the file still exists; in every other case the CameraX path is played and
        // urlSource stays "camerax".
        url = Camera2VideoRecorder.videoPath
        if (!recordUrl.isNullOrEmpty()) {
            url = recordUrl
            urlSource = "record"
        } else if (url.isNullOrEmpty()) {
            url = CameraXVideoRecorder.filePath
        } else {
            if (File(url).exists()) {
                urlSource = "camera2"
            } else {
                url = CameraXVideoRecorder.filePath
            }
        }
        UpLogHelper.appLog(
            "PracticePlayModel 播放文件 $urlSource $url", "600030"
        )
        LogUtils.logd(" $playTag setPlayerViewRecord $urlSource $url ")
        // The chosen source is logged before this check, so an empty path still leaves a log
        // entry.
        if (url.isNullOrEmpty()) return
        // Shows the size in MB: 5,242,880 bytes logs 5.0. A remote recordUrl is not a local file,
        // so File.length() reports 0 for it.
        LogUtils.logd(" $playTag setPlayerViewRecord 文件大小 ${File(url).length() / 1024f / 1024f} ")
        val mediaItem = MediaItem.fromUri(url)

        playerRecord.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                LogUtils.logd(" $playTag setPlayerViewRecord onIsPlayingChanged $isPlaying")
                // The recovery message is sent only after at least one retry has happened.
                if (isPlaying && retryCount > 0) {
                    UpLogHelper.appLog(
                        "PracticePlayModel 恢复播放成功 retryPlay=$retryCount ", "600030"
                    )
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                LogUtils.logd(" $playTag setPlayerViewRecord onPlaybackStateChanged $playbackState")
                if (playbackState == Player.STATE_ENDED) {
                    onPlayEnded()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                LogUtils.logd(
                    "$playTag setPlayerViewRecord onPlayerError ${error.errorCode}   ${error.errorCodeName}:${error.message} "
                )
                LogUtils.loge(error, "$playTag")
                // Retry playback after a short delay, giving up after more than 3 attempts
                viewModelScope.launch {
                    // Trace: errors 1 to 3 each wait 1 s and replay from the start. The 4th error
                    // shows a toast, resets the count and ends playback as if the video had
                    // finished. The coroutine runs in viewModelScope, which is cancelled when the
                    // model is cleared.
                    retryCount++
                    if (retryCount > 3) {
                        UpLogHelper.appLog(
                            "PracticePlayModel 播放文件 出错 大于3次放弃播放 retryPlay=$retryCount ${error.errorCodeName}:${error.message} ",
                            "600030"
                        )
                        ToastDialog.show("播放失败，请稍候再试")
                        retryCount = 0
                        onPlayEnded()
                        return@launch
                    }
                    UpLogHelper.appLog(
                        "PracticePlayModel 播放文件 出错 retryPlay=$retryCount ${error.errorCodeName}:${error.message} ",
                        "600030"
                    )
                    delay(1000)
                    playerRecord.seekTo(0, 0)
                    playerRecord.prepare()
                    playerRecord.play()
                }

            }
        })

        // The view, the media and playWhenReady are all set before prepare(), so the recording
        // starts playing on its own once buffered.
        playerView.setPlayer(playerRecord)
        playerRecord.setMediaItem(mediaItem)
        playerRecord.playWhenReady = true
        playerRecord.prepare()
    }

    override fun stopPractice() {
        super.stopPractice()
        // getStartTime() must be positive, and more than 2000 ms must have passed, before any
        // dialog is shown.
        val duration = System.currentTimeMillis() - getStartTime()

        if (duration > 2000 && getStartTime() > 0) {
            val dialogBean = PracticeDialogBean()

            // For example, leaving 90,000 ms after the start with a limit of 60,000 gives dialog
            // type "3" (restart). Leaving after 10,000 ms gives type "4" (confirm exit).
            if (duration > getDurationLimit()) {
                dialogBean.tip = "离开练习太久啦！为保证练习状态和效果，请重新开始练习"
                dialogBean.bottonOne = "重新开始练习"
                dialogBean.type = "3"
            } else {
                dialogBean.tip = "现在退出，本次练习记录不作保存。确认退出吗？"
                dialogBean.bottonOne = "继续练习"
                dialogBean.type = "4"
            }
            LogUtils.logd("$baseTag  onResume $duration")
            setDialogBean(dialogBean)
            // The exit request is raised only after the dialog bean has been set.
            setExitRequested(true)
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Both players are released here, and neither may be used afterwards.
        getPlayer().release()
        playerRecord.release()
    }

    override fun setPlaying(isPause: Boolean) {
        // The same pause or play is applied to both players so they stay in step.
        if (isPause) {
            getPlayer().pause()
            playerRecord.pause()
        } else {
            getPlayer().play()
            playerRecord.play()
        }
    }
}
