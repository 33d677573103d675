package com.brivonia.wzhxl.widget.views

import com.melrenia.des.base.WanActivity

internal class VideoPlayViewMActivityInit(private val videoPlayView: VideoPlayView) :
    () -> WanActivity<*> {
    /**
     * The cast throws if the view's context is not a WanActivity.
     */
    override fun invoke() = videoPlayView.context as WanActivity<*>
}
