/*
 * Layout callback that writes the measured pixel height into the heightHalf state, overwriting the
 * previous value on every measurement.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * 内容块测量回调：把测量得到的高度写入 `heightHalf` 状态。
 */
internal class HeightHalfMeasurer(
    private val heightHalf: MutableState<Int>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        heightHalf.value = coordinates.size.height
    }
}
