/*
 * Action that hides the player activity's system bars when either of two conditions holds.
 */
package com.brivonia.wzhxl.widget.views

import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage

import com.brivonia.wzhxl.utils.PlaySpeetHelper

import com.melrenia.des.utils.toLongOrZero
import kotlin.jvm.internal.Ref

internal class VideoPlayViewInit16Action(
    private val isH: Ref.BooleanRef,
    private val videoPlayView: VideoPlayView,
) : () -> Unit {
    override fun invoke() {
        // isH is read from the shared Ref at call time, so later changes count; the play-time
        // check runs only when isH is false.
        if (isH.element || VoiceManage.currentService()?.getCurrentPlayTime().toLongOrZero() > VoiceManage.totalPlayTime().toLongOrZero())
            PlaySpeetHelper.hideSystemBars(videoPlayView.mActivity)
    }
}
