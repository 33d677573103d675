package com.brivonia.wzhxl.ui.main.consult.detail

/**
 * Callback created in [CourseDetailActivity.showFloatView]: reports the leave choice
 * to [onLeave] and tells whether to go back.
 */
class FloatViewLeaveResult(
    private val onLeave: ((Boolean) -> Unit)?,
) : (Boolean, Boolean) -> Boolean {
    override fun invoke(
        isPlaying: Boolean, isYes: Boolean
    ): Boolean {
        // Declining always returns true. Confirming returns isPlaying and passes that same value
        // to onLeave.
        var shouldBacktrace = isPlaying
        if (isYes) {
            if (isPlaying) {
                onLeave?.invoke(true)
            } else {
                onLeave?.invoke(false)
            }
        } else {
            shouldBacktrace = true
        }
        return shouldBacktrace
    }
}
