package com.brivonia.wzhxl.ui.main.consult.detail

/**
 * Callback created in [CourseDetailActivity.onNewInte]: refreshes the timer display.
 */
class NewIntentRefreshAction(
    private val activity: CourseDetailActivity,
) : Function0<Unit> {
    /**
     * Only the timer display is refreshed here.
     */
    override fun invoke() {
        activity.refreshTimerText()
    }
}
