/*
 * Logs the view model's target position and animates the list to it.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.lazy.LazyListState
import com.melrenia.des.utils.LogUtils

internal class ToPositionEffect(
    private val compose: PraticeChatCompose,
    private val listState: LazyListState
) {
    suspend fun run() {
        LogUtils.logd("LaunchedEffect toPosition ${compose.viewCheckModel.toPosition()}")
        // Negative positions are skipped, so the list only moves for an index of 0 or above.
        if (compose.viewCheckModel.toPosition() >= 0) {
            listState.animateScrollToItem(
                index = compose.viewCheckModel.toPosition()
            )
        }
    }
}
