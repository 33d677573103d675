/*
 * No-op PlayerView update callback; invoking it leaves the view untouched.
 */
package com.brivonia.wzhxl.ui.main

import androidx.media3.ui.PlayerView

internal object EmptyPlayerViewUpdate : (PlayerView) -> Unit {
    override fun invoke(it: PlayerView) = Unit
}
