/*
 * Error callback that forwards the throwable, the isShowState and isOnlyLoading flags, the view
 * and the optional errorAction to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

internal class ReliefSubjectOnError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((Any?) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
