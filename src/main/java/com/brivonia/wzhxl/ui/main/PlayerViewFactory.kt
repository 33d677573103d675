/*
 * Builds the PlayerView for an AndroidView host. It hides the built-in controller, fits the video
 * inside the view's bounds, and starts the model's current video on the new view straight away.
 */
package com.brivonia.wzhxl.ui.main

import android.content.Context
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.melrenia.des.utils.LogUtils

internal class PlayerViewFactory(
    private val activity: ComposeMainActivity
) : (Context) -> PlayerView {
    override fun invoke(ctx: Context): PlayerView {
        return PlayerView(ctx).apply {
            setUseController(false) //设置是否显示播放控制器
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            // With no current video, the view is returned idle, and the log line below still runs.
            activity.pageVideoModel.getCurrentVideo()?.let {
                activity.pageVideoModel.startPlay(this, it)
            }
            LogUtils.logd("AndroidView startPlay ")
        }
    }
}
