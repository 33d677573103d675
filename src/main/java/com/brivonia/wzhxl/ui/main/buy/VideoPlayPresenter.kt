package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.WanPresenter

/**
 * Adds nothing to WanPresenter<*>. It only binds it to VideoPlayPresenterView.
 */
class VideoPlayPresenter(private val videoPlayView: VideoPlayPresenterView) :
    WanPresenter<VideoPlayPresenterView>(videoPlayView)
