/*
 * Records once the window bounds of the first tab title as the popup anchor, and only in light
 * theme.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.melrenia.des.utils.LogUtils
import kotlin.jvm.internal.Ref

internal class PopupPositionListener(
    private val index: Int,
    private val viewModel: MainModel,
    private val title: Ref.ObjectRef<HomeMainPageConfigBean>,
    private val popupPosition: MutableState<Rect?>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Runs on every layout callback but writes only while no bottom is stored (null counts as
        // 0), so the first non-zero bottom sticks; a measurement with bottom 0 leaves the slot
        // open for the next pass.
        if (index == 0 && !viewModel.isDarkTheme() && (popupPosition.value?.bottom ?: 0F) == 0F) {
            val rec = coordinates.boundsInWindow()
            popupPosition.value = rec
            LogUtils.logd("Column onGloballyPositioned positionInWindow=${rec.bottom} $index:${title.element.name}:${coordinates.size.width}")
        }
    }
}
