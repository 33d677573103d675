/*
 * Runs the pending onServiceReady callback once, then clears it so a repeated call does not run it
 * again.
 */
package com.brivonia.meditation.business.play

import com.brivonia.meditation.business.play.manage.ManagePlay

object ServiceReadyReset : (() -> Unit) {
    override fun invoke() {
        ManagePlay.onServiceReady?.invoke()
        ManagePlay.onServiceReady = null
    }
}
