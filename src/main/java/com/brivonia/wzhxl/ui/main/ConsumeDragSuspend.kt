/*
 * Swallows horizontal drags by consuming every change, so later pointer handlers do not receive
 * them.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class ConsumeDragSuspend {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectHorizontalDragGestures { change, _ ->
            change.consume()
        }
    }
}
