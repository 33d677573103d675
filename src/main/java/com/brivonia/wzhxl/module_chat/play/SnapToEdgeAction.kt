/*
 * Runs when a drag ends and snaps the video box horizontally against one side of the screen,
 * choosing the side by where the box's center lies. The vertical position is left unchanged.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.runtime.MutableState
import com.melrenia.des.utils.dp2Px

class SnapToEdgeAction(
    private val activity: PraticeResultActivity,
    private val screenWidth: MutableState<Int>,
    private val offsetX: MutableState<Float>,
    private val boxVideoWidth: MutableState<Int>
) : () -> Unit {

    // Moves the video box to the nearer horizontal screen edge, keeping a 12dp margin.
    override fun invoke() {
        val screenCenter = screenWidth.value / 2

        // The box center is compared with the screen center using integer halves. For example, a
        // screen 1080 wide, a box 300 wide and an offset of 500 give 650 > 540, so x becomes 1080
        // - 300 - 12dp in pixels.
        if (offsetX.value + boxVideoWidth.value / 2 > screenCenter) {
            offsetX.value =
                (
                        screenWidth.value.toFloat() -
                                boxVideoWidth.value -
                                activity.dp2Px(12)
                        )
        } else {
            offsetX.value = activity.dp2Px(12).toFloat()
        }
    }
}
