/*
 * Layout callback that stores the title area's height in pixels into titleHeight, which the pages
 * receive and which is turned into top padding through pxToDp.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import com.melrenia.des.utils.LogUtils

internal class TitleHeightListener(
    private val titleHeight: MutableState<Int>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Written on every callback, so the value follows resizes, and anything reading it
        // recomposes.
        titleHeight.value = coordinates.size.height
        LogUtils.logd("VideoPage HorizontalPager ${coordinates.size.height}")
    }
}
