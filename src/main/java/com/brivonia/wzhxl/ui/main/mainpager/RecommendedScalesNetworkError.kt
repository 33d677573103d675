/*
 * On a thrown error, hides loading only if isOnlyLoading is set, then hands the throwable to
 * toastException with a fixed message.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.toastException
import app.update.UpdateView

class RecommendedScalesNetworkError(
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        if (isOnlyLoading) {
            mvpView?.dismissLoading()
        }
        it.toastException("网络请求出错")
    }
}
