/*
 * Tap handler that hides the zoomed image; the tap position is ignored.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.ui.geometry.Offset

internal class ZoomableTapDismiss(private val compose: PraticeChatCompose) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        compose.viewCheckModel.setShowZoomImage(false)
    }
}
