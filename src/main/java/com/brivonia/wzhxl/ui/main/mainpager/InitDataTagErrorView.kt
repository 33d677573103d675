/*
 * Sends a parsed result to PresenterUtils.errorHandle, resolving a view to show it on.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.app.Activity
import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

class InitDataTagErrorView(
    private val mvpView: UpdateView?
) : Function1<Pair<String, BaseResult<Any?>>, Unit> {
    override fun invoke(it: Pair<String, BaseResult<Any?>>) {
        var view = mvpView
        // With no supplied view, the top activity is used only if it is still alive, meaning not
        // finishing or destroyed, and implements UpdateView. Otherwise null is passed on.
        if (view == null) {
            val activity: Activity? = AppManager.topActivity()
            if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is UpdateView) {
                view = activity
            }
        }
        PresenterUtils.errorHandle(it.second, mvpView = view)
    }
}
