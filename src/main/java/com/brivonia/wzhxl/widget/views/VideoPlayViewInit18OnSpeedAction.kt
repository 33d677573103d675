package com.brivonia.wzhxl.widget.views

import android.view.View

import com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload

import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage

import com.melrenia.des.common.uplog.UpLogHelper

import com.melrenia.des.common.uplog.UpPropertyBean

import com.melrenia.des.utils.load

import com.melrenia.des.utils.toIntOrZero

import com.melrenia.des.utils.toLongOrZero

import com.melrenia.des.utils.viewGone

import com.melrenia.des.utils.viewInVisible

import com.melrenia.des.utils.viewVisible

/**
 * Maps panel action codes to player actions. The result is whatever the matched branch yields.
 */
internal class VideoPlayViewInit18OnSpeedAction(
    private val videoPlayView: VideoPlayView,
) : (Int, View?) -> Any? {
    override fun invoke(code: Int, v: View?): Any? {
        // A null view keeps the previously stored countTimeView.
        if (v != null) {
            videoPlayView.countTimeView = v
        }
        return when (code) {
            0 -> { //下载
                videoPlayView.onClickListener?.invoke(60, null)
                ManagePeroidDownload.addEventObserver(videoPlayView)
                VoiceManage.currentPeriod()?.apply {
                    downByBack = false
                    ManagePeroidDownload.enqueueDownload(this, position, VoiceManage.courseDetail())
                }

            }

            -1 -> {
                // Resumes a saved close timer only when no countdown is running and the stored
                // type is positive. A stored value of zero or less starts nothing.
                if (videoPlayView.closeTimeCount == 0L && VoiceManage.closeTimeType().toIntOrZero() > 0) {
                    videoPlayView.closeTimeCount = VoiceManage.closeTimeValue().toLongOrZero()
                    if (videoPlayView.closeTimeCount > 0) {
                        // Removing pending message 2 first keeps a single countdown tick queued.
                        videoPlayView.handlerVisiable.removeMessages(2)
                        videoPlayView.handlerVisiable.sendEmptyMessage(2)
                    }
                }
                ManagePeroidDownload.addEventObserver(videoPlayView)
            }

            1 -> {
            }

            2 -> {}

            10, 11, 12, 15, 30, 60 -> {
                when (code) {
                    10 -> videoPlayView.setCloseTimeHandle(0)
                    11 -> videoPlayView.setCloseTimeHandle(1)
                    12 -> videoPlayView.setCloseTimeHandle(2)
                    15, 30, 60 -> {
                        videoPlayView.setCloseTimeHandle(code)
                        // Minutes become milliseconds: 30 gives 30 * 60 * 1000 = 1,800,000. Codes
                        // 10 to 12 set a mode without a countdown.
                        videoPlayView.closeTimeCount = code * 60 * 1000L
                        videoPlayView.handlerVisiable.sendEmptyMessage(2)
                    }
                }
                UpPropertyBean().apply {
                    this.periodid = videoPlayView.upPropertyBean.periodid
                    this.courseid = videoPlayView.upPropertyBean.courseid
                    // 10, 11 and 12 are reported as 0, 1 and 2
                    this.timechose = if (code in 10..12) code - 10 else code
                    UpLogHelper.logAppPlayerIndex(
                        "app_player_coursevideo_timing",
                        "课程播放页_设置_定时_选项选择_点击",
                        this
                    )
                }
                // Yields Unit rather than the logged bean.
                Unit
            }

            20, 21 -> {//切换音视频
                if (code == 20) {//语音模式
                    videoPlayView.onClickListener?.invoke(70, 0)
                    videoPlayView.mVideoBinding?.coverImage?.viewVisible()
                    videoPlayView.mVideoBinding?.coverImage?.load(VoiceManage.currentPeriod()?.coverURL)
                    videoPlayView.mVideoBinding?.surfaceContainer?.viewInVisible()
                } else {//视频模式
                    videoPlayView.onClickListener?.invoke(70, 1)
                    videoPlayView.mVideoBinding?.coverImage?.viewGone()
                    videoPlayView.mVideoBinding?.surfaceContainer?.viewVisible()
                    // The surface is created only when the container is empty, so switching back
                    // to video does not add a second one.
                    if (videoPlayView.mVideoBinding?.surfaceContainer?.childCount == 0) {
                        videoPlayView.setSurfaceView()
                    }
                }
                // Receives the raw code 20 or 21, while the listener above gets 70 with 0 or 1.
                VoiceManage.switchVideoMode(code)
            }

            90 -> {
                UpPropertyBean().apply {
                    this.periodid = videoPlayView.upPropertyBean.periodid
                    this.courseid = videoPlayView.upPropertyBean.courseid
                    this.windowsource = 1
                    UpLogHelper.logAppPlayerIndex(
                        "app_player_coursevideo_small",
                        "课程播放页_小窗模式_点击",
                        this
                    )
                }
                videoPlayView.zoomFull()
            }

            100 -> videoPlayView.onClickListener?.invoke(100, null)
            110 -> UpLogHelper.logAppPlayerIndex(
                "app_player_coursevideo_loop_click",
                "课程播放页_设置_循环播放_点击",
                videoPlayView.upPropertyBean
            )

            else -> {}
        }
    }
}
