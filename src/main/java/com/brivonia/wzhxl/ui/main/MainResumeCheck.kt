/*
 * Either reschedules handler message 999 for 2 seconds later when the activity is on its main
 * page, or calls the widget login with the application.
 */
package com.brivonia.wzhxl.ui.main

import com.brivonia.wzhxl.utils.ExtendAppWidget
import com.melrenia.des.activity.BaseApplication
import kotlinx.coroutines.CoroutineScope

internal class MainResumeCheck(private val activity: ComposeMainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.isMainPage()) {
            // Pending 999 messages are cleared first, so repeated calls leave a single message due
            // 2000 ms after the latest call.
            activity.getHandler().removeMessages(999)
            activity.getHandler().sendEmptyMessageDelayed(999, 2000)
        } else {
            ExtendAppWidget.login(BaseApplication.getApplication())
        }
    }
}
