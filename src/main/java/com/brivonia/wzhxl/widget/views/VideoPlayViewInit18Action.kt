package com.brivonia.wzhxl.widget.views

import com.melrenia.des.utils.viewGone

import com.melrenia.des.utils.viewVisible

internal class VideoPlayViewInit18Action(
    private val videoPlayView: VideoPlayView,
) : (Float) -> Unit {
    /**
     * Applies the chosen speed and shows the controls with the seek bar hidden, then reports it as
     * code 80.
     */
    override fun invoke(res: Float) {
        videoPlayView.setSpeetText(res)
        videoPlayView.mVideoBinding?.controlLayout?.viewVisible()
        videoPlayView.mVideoBinding?.seekBar?.viewGone()
        videoPlayView.clearView()
        videoPlayView.onClickListener?.invoke(80, res)
    }
}
