/*
 * Layout callback that stores a measured element's position in the window and its pixel size in
 * two states, for placing a popup.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntSize

/*** 委派 — 弹窗位置测量更新 */
class PopupPositionUpdater(
    private val popupPositionPref: MutableState<Offset>,
    private val popupPositionPrefSize: MutableState<IntSize>,
) : (LayoutCoordinates) -> Unit {
    /**
     * This runs again on each new placement, so both states follow moves and resizes.
     */
    override fun invoke(it: LayoutCoordinates) {
        popupPositionPref.value = it.positionInWindow()
        popupPositionPrefSize.value = it.size
    }
}
