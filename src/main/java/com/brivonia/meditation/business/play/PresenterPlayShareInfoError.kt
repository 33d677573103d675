/*
 * Acts as an error callback for share-info requests: it closes the view's loading indicator when
 * needed, then shows the exception as a toast.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.utils.toastException
import app.update.UpdateView

class PresenterPlayShareInfoError(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // With both flags false or a null view, only the toast appears.
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        toastException(e, "网络请求出错")
    }
}
