/*
 * Ties an optional player's display to the surface lifecycle: it attaches on creation, detaches on
 * destruction and passes size or format changes on to the player.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.view.SurfaceHolder
import com.aliyun.player.AliPlayer

class PlayerSurfaceCallback(private val player: AliPlayer?) : SurfaceHolder.Callback {
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
        player?.surfaceChanged()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The player is cut loose from a surface that no longer exists.
        player?.setDisplay(null)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        player?.setDisplay(holder)
    }
}
