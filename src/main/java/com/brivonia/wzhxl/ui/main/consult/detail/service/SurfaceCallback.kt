/*
 * Ties the SurfaceView's surface lifecycle to the owning PlayAliImpl. The player renders into the
 * holder once it exists, is told when the size or format changes, and drops the display when the
 * surface is destroyed. Each callback reads playAli.player when it fires, so it reaches the
 * instance most recently set by reset().
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service

import android.view.SurfaceHolder
import com.melrenia.des.utils.LogUtils

internal class SurfaceCallback(private val playAli: PlayAliImpl) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        playAli.player?.setDisplay(holder)
        LogUtils.logd("${playAli.tag} SurfaceView SurfaceHolder surfaceCreated $holder mMediaPlayer=${VoiceManage.currentPlayer()}")
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        playAli.player?.surfaceChanged()
        LogUtils.logd("${playAli.tag} SurfaceView SurfaceHolder surfaceChanged $width $height")
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        playAli.player?.setDisplay(null)
        LogUtils.logd("${playAli.tag} SurfaceView SurfaceHolder surfaceDestroyed   $holder")
    }

}
