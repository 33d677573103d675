/*
 * Builds a PlayerView without controls for the given item and starts playback on it; tablets get
 * RESIZE_MODE_FIT, so the whole frame shows, and other devices get RESIZE_MODE_ZOOM, which fills
 * the view and crops what overflows.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.content.Context
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils

internal class PlayerViewFactory(
    private val model: PageVideoModel,
    private val item: VideoDetailBean
) : (Context) -> PlayerView {
    override fun invoke(ctx: Context): PlayerView {
        return PlayerView(ctx).apply {
            useController = false
            if (DensityUtil.isTabletDevice(ctx)) {
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            } else {
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }


            // The resize mode is already set when startPlay runs here.
            model.startPlay(this, item)
            LogUtils.logd("AndroidView startPlay ")
        }
    }
}
