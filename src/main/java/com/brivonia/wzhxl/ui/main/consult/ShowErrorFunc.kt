/*
 * Reports a failed result through PresenterUtils.errorHandle, aimed at the given view or else at a
 * usable top activity.
 */
package com.brivonia.wzhxl.ui.main.consult

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class ShowErrorFunc(private val mvpView: UpdateView?) : Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        // Without mvpView, the top activity is used only if it is an UpdateView that is neither
        // finishing nor destroyed. Otherwise null is passed.
        val uView = mvpView ?: run {
            AppManager.topActivity()?.let { activity ->
                if (activity is UpdateView && !activity.isFinishing && !activity.isDestroyed) {
                    activity
                } else {
                    null
                }
            }
        }
        PresenterUtils.errorHandle(pair.second, mvpView = uView)
    }
}
