/*
 * Forwards the parsed result of a failed collect request to PresenterUtils.errorHandle, together
 * with a view to report on.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class CollectAsyncErrorHandle(private val mvpView: UpdateView?) :
    (Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        // The lambda runs only when mvpView is null. It picks the top activity only if that
        // activity is neither finishing nor destroyed and implements UpdateView; otherwise the
        // view is null.
        val view: UpdateView? = mvpView ?: {
            val activity = AppManager.topActivity()
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                if (activity is UpdateView) {
                    activity as UpdateView
                } else null
            } else null
        }()
        // Only the BaseResult half of the pair is used; the string key is ignored.
        PresenterUtils.errorHandle(pair.second, mvpView = view)
    }
}
