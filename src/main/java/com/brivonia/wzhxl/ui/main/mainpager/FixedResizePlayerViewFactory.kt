/*
 * Builds a PlayerView without controls that uses RESIZE_MODE_FIT on every device, so the whole
 * frame stays visible, and starts playing the given item on it while the view is being created.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.content.Context
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.utils.LogUtils

internal class FixedResizePlayerViewFactory(
    private val model: PageVideoModel,
    private val item: VideoDetailBean
) : (Context) -> PlayerView {
    override fun invoke(ctx: Context): PlayerView {
        return PlayerView(ctx).apply {
            useController = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT

            model.startPlay(this, item)
            LogUtils.logd("AndroidView startPlay ")
        }
    }
}
