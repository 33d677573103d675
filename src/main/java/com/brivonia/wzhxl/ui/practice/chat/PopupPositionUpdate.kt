/*
 * Writes popup pixel coordinates, derived from viewCheckModel's offset and width, into popupX and
 * popupY.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.runtime.MutableState
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.dp2Px

suspend fun updatePopupPosition(
    compose: PraticeChatCompose,
    popupX: MutableState<Float>,
    popupY: MutableState<Float>
) {
    LogUtils.logd("onGloballyPositioned LaunchedEffect ${compose.viewCheckModel.popupOffset()}")
    // Centers a 118 dp span on the anchor: x + width/2 − 118dp/2.
    popupX.value =
        compose.viewCheckModel.popupOffset().x + compose.viewCheckModel.popupWidth() / 2 - dp2Px(
            compose,
            118
        ) / 2
    // Puts y 80 dp (6 + 74) above offset.y.
    popupY.value =
        compose.viewCheckModel.popupOffset().y - dp2Px(compose, 6) - dp2Px(compose, 74)
}
