/*
 * Turns horizontal drags into a shift of the shared progress state. Each drag delta is divided by
 * the display width and added to the progress, and the result is passed to the page video model as
 * a preview seek text.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils

class PlayerHorizontalDragSuspend(
    private val activity: ComposeMainActivity,
    private val progress: MutableState<Float>
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectHorizontalDragGestures { change, dragAmount ->
            val screenWidth = DensityUtil.getDisplayWidth(activity)
            // A 540 px drag on a 1080 px wide display adds 0.5 to progress. Progress is not
            // clamped here, so it can go below 0 or above 1.
            progress.value = progress.value + dragAmount / screenWidth
            // progress is scaled to milliseconds of one minute
            val more = progress.value * 60 * 1000
            // No seek call is made during the drag; only the preview is updated.
            activity.pageVideoModel.previewSeekText(more)
            LogUtils.logd("Dragging: $dragAmount screenWidth=$screenWidth progress=${progress.value} playermore=$more")
        }
    }
}
