/*
 * Layout callback that copies a node's measured pixel height and width into two shared states, so
 * the drag and snap code can read the box size.
 */
package com.brivonia.wzhxl.ui.practice.vip

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class BoxVideoSizeListener(
    private val boxVideoHeight: MutableState<Int>,
    private val boxVideoWidth: MutableState<Int>
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(p: LayoutCoordinates) {
        boxVideoHeight.value = (p.size.height)
        boxVideoWidth.value = (p.size.width)
    }
}
