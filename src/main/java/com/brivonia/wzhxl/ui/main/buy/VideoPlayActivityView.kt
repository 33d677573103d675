package com.brivonia.wzhxl.ui.main.buy

import entity.ListItem
import app.update.UpdateView

/**
 * View contract for the playback screen: fetch start, loaded and failed, plus showing the
 * playlist.
 */
interface VideoPlayActivityView : UpdateView {
    fun onFetchStart()
    fun onDataLoaded(data: Any?)
    fun onFetchFailed()

    fun showPlayList(playList: List<ListItem>)
}
