/*
 * Routes taps on the player area to two handlers. A double tap goes to the press handler, which
 * also gets the play state, and a single tap goes to the release handler. Both handlers share the
 * seek-bar visibility flag and the pending hide job.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PlayerTapGestureSuspend(
    private val activity: ComposeMainActivity,
    private val coroutineScope: CoroutineScope,
    private val isPlay: State<Boolean>,
    private val isSeekShow: MutableState<Boolean>,
    private val hideJob: MutableState<Job?>
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onDoubleTap = PlayerTapPressLambda(activity, coroutineScope, isPlay, isSeekShow, hideJob),
            onTap = PlayerTapReleaseLambda(coroutineScope, isSeekShow, hideJob)
        )
    }
}
