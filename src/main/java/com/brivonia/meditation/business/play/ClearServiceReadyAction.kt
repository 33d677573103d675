/*
 * Runs ManagePlay's pending service-ready callback, if one is set, then clears it so a later call
 * does nothing.
 */
package com.brivonia.meditation.business.play

import com.brivonia.meditation.business.play.manage.ManagePlay

internal object ClearServiceReadyAction : () -> Unit {
    override fun invoke() {
        ManagePlay.onServiceReady?.invoke()
        ManagePlay.onServiceReady = null
    }
}
