/*
 * Reacts to a thrown error by dismissing the view's loading indicator when either flag is set and
 * a view exists, then showing an error toast in every case.
 */
package com.brivonia.community

import app.update.UpdateView
import com.melrenia.des.utils.toastException

internal class AnswerDetailErrorToast(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) {
            if (mvpView != null) {
                mvpView.dismissLoading()
            }
        }
        toastException(e, "网络请求出错")
    }
}
