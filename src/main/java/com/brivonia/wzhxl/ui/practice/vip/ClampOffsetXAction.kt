/*
 * Snaps the floating video box to whichever side edge its centre is nearer, keeping a 12 dp
 * margin.
 */
package com.brivonia.wzhxl.ui.practice.vip

import androidx.compose.runtime.MutableState
import com.melrenia.des.utils.dp2Px

class ClampOffsetXAction(
    private val compose: PracticeRecordCompose,
    private val screenWidth: MutableState<Int>,
    private val offsetX: MutableState<Float>,
    private val boxVideoWidth: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // Example: screen 1080, box 300, offset 500 gives a centre of 650, which is past 540, so
        // the box snaps right to 1080 - 300 - margin. Both halves use integer division.
        if (offsetX.value + boxVideoWidth.value/2 > (screenWidth.value / 2)) {
            // 中心点过半屏时贴靠右边，否则贴靠左边
            offsetX.value = (screenWidth.value.toFloat() - boxVideoWidth.value - dp2Px(compose, 12)).toFloat()
        } else {
            offsetX.value = (dp2Px(compose, 12)).toFloat()
        }
    }
}
