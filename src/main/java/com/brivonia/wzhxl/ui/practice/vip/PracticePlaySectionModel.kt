/*
 * Runs the playback stage of a practice session. The init block parses the guide config JSON and
 * sets the tip text. attachPlayerView binds the view to the shared player from BasePraticeModel,
 * then queues the practice video followed by the user's own recording. A listener on that player
 * handles the end of playback: it either enters evaluation and finishes the activity, or marks the
 * model as submitting. stopPractice picks an exit dialog based on how long it has been since the
 * start time.
 */
package com.brivonia.wzhxl.ui.practice.vip

import android.app.Activity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.PlaybackException
import androidx.media3.ui.PlayerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brivonia.wzhxl.model.PracticeDialogBean
import com.brivonia.wzhxl.model.PracticeGuideConfigBean
import com.brivonia.wzhxl.utils.Camera2VideoRecorder
import com.brivonia.wzhxl.utils.CameraXVideoRecorder
import com.brivonia.wzhxl.utils.findGuideContent
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.eventPost
import java.io.File

class PracticePlaySectionModel : BasePraticeModel() {
    private val logTag = "${PracticePlaySectionModel::class.java.simpleName} "
    val playTag = "$logTag PLAYTAG "

    init {
        // If guideConfig is absent or is not a valid list, configList stays null and is still
        // passed to findGuideContent with key "5".
        val configList = PracticeRecordData.practiceDetail?.guideConfig?.let {
            try {
                Gson().fromJson<List<PracticeGuideConfigBean>>(
                    it,
                    object : TypeToken<List<PracticeGuideConfigBean>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        setTipText(findGuideContent(configList, "5"))
    }

    fun enterEvaluation() {
        UpLogHelper.logDpTrainPlay(
            "dptrain_practice_record_enter_post",
            "练习中_进入评估_点击",
            PracticeRecordData.upPropertyBean
        )
        PracticeRecordData.jsPracticeBean?.let {
            eventPost(1500, it)
        }
        // This runs after the log and the optional event post, so the upload bean is added whether
        // or not jsPracticeBean exists.
        PracticeRecordData.addUploadBean()
    }

    fun preparePlayback() {
        val url = PracticeRecordData.practiceDetail?.path

        val link = url
        LogUtils.logd("$playTag prepare $link   ")
        // Without a practice path, no listener is added, nothing is queued and the player is never
        // prepared.
        if (link.isNullOrEmpty()) {
            return
        }
        getPlayer().addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                LogUtils.logd("$playTag isPlaying $isPlaying   ")
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                LogUtils.logd(" $playTag onPlaybackStateChanged $playbackState")
                // STATE_ENDED fires only after the last queued item. When a recording is queued,
                // that is the end of the recording, not the end of the practice video.
                if (playbackState == Player.STATE_ENDED) {
                    LogUtils.logd(" $playTag STATE_ENDED ")
                    // Empty tip text means the user goes straight to evaluation and the hosting
                    // activity closes. setSubmitting(true) runs in both cases.
                    if (getTipText().isNullOrEmpty()) {
                        enterEvaluation()
                        (getPlayerView()?.context as Activity?)?.finish()
                    }
                    setSubmitting(true)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                LogUtils.logd("$playTag onPlayerError ${error.errorCode}   ")
                LogUtils.loge(error, playTag)
                UpLogHelper.appLog(
                    "PracticePlaySectionModel播放文件 出错  ${error.errorCodeName}:${error.message}",
                    "600030"
                )
            }
        })
        LogUtils.logd(" $playTag setPlayerView $link ")
        val mediaItem = MediaItem.fromUri(link)
        // The practice video is item 0 and the recording is item 1; skipToNext jumps from one to
        // the other.
        getPlayer().addMediaItem(mediaItem)
        // Fall back to the CameraX recording when the Camera2 file is missing
        var upLoadcation = "camerax"
        var path = Camera2VideoRecorder.videoPath
        // For example, an empty Camera2 path or one pointing at a deleted file switches to the
        // CameraX path, and the log label stays "camerax".
        if (path.isNullOrEmpty() || !File(path).exists()) {
            path = CameraXVideoRecorder.filePath
        }else{
            upLoadcation =  "camera2"
        }
        UpLogHelper.appLog(
            "PracticePlaySectionModel播放文件 $upLoadcation $path",
            "600030"
        )
        LogUtils.logd(" $playTag setPlayerViewRecord $path ")
        // The CameraX path can also be null or empty, and then only the practice video plays.
        if (path?.isNotEmpty() == true) {
            val mediaItem = MediaItem.fromUri(path)
            getPlayer().addMediaItem(mediaItem)
        }
        getPlayer().playWhenReady = true
        // With repeat off, playback can reach STATE_ENDED, which the listener depends on.
        getPlayer().repeatMode = Player.REPEAT_MODE_OFF
        getPlayer().prepare()

    }

    fun restartPlayback() {
        getPlayer().seekTo(0, 0)
        // Calling prepare again lets the player restart from item 0 if it had gone idle, for
        // example after an error.
        getPlayer().prepare()
        getPlayer().play()
    }

    fun attachPlayerView(playerView: PlayerView) {
        setPlayerView(playerView)
        LogUtils.logd("$logTag setPlayerView ")
        playerView.player = getPlayer()
        preparePlayback()
    }

    fun pausePlayback() {
        getPlayer().pause()
        setSubmitting(true)
    }

    fun skipToNext() {
        getPlayer().seekToNextMediaItem()
    }

    override fun stopPractice() {
        val startTime = getStartTime()
        // Zero means no start time was recorded, so no dialog is built. For example, start 1000
        // and now 31000 give 30000 ms; against a 60000 ms limit that is type "3", and anything
        // past the limit is type "4".
        if (startTime != 0L) {
            val duration = System.currentTimeMillis() - startTime
            val dialogBean = PracticeDialogBean()
            if (duration <= getDurationLimit()) {
                dialogBean.tip = "现在退出，将不计为一次完整练习。确认退出吗？"
                dialogBean.bottonOne = "继续练习"
                dialogBean.type = "3"
            } else {
                dialogBean.tip = "离开视频练习太久啦！为保证练习状态和效果，请重新开始练习"
                dialogBean.bottonOne = "重新播放视频"
                dialogBean.type = "4"
            }
            LogUtils.logd("$logTag  onResume $duration")
            setDialogBean(dialogBean)
            setExitRequested(true)
            setPlaying(true)
        }
        // Practicing is cleared even when no dialog is shown.
        setPracticing(false)
    }
}
