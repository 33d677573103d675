/*
 * Each call builds a new default ExoPlayer on the application instance; nothing is cached here.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.media3.exoplayer.ExoPlayer
import com.melrenia.des.activity.BaseApplication

// 供 player 懒加载使用，创建 ExoPlayer
object PlayerInitializer : () -> ExoPlayer {
    override fun invoke(): ExoPlayer {
        return ExoPlayer.Builder(BaseApplication.instance).build()
    }
}
