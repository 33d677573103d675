/*
 * Lets the activity's timer text be refreshed wherever a no-argument callback is expected.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

class RefreshTimerAction(
    private val activity: CourseDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.refreshTimerText()
    }

}
