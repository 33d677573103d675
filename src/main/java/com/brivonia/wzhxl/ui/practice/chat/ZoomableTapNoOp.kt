/*
 * Tap handler that ignores the position and does nothing; one shared instance.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.ui.geometry.Offset

internal data object ZoomableTapNoOp : (Offset) -> Unit {
    override fun invoke(offset: Offset) = Unit
}
