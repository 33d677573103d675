/*
 * Forwards the boolean it receives to the activity's setLaunchReported.
 */
package com.melrenia.des.activity

internal class LaunchReportCallback(private val activity: BaseMainActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.setLaunchReported(p1)
    }
}
