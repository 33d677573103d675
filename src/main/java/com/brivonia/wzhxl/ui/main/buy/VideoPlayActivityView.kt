/*
 * View contract for the video play screen. It adds fetch-lifecycle, missing-video and play-list
 * callbacks to UpdateView.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.chad.library.adapter.base.entity.MultiItemEntity
import app.update.UpdateView

interface VideoPlayActivityView : UpdateView {
    fun onFetchStart()
    fun onDataLoaded(data: Any?)
    fun onFetchFailed()
    fun onVideoNotExist()

    fun showPlayList(playList: List<MultiItemEntity>)
}
