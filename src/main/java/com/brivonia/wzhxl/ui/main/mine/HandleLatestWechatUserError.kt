/*
 * Forwards a user-info request throwable to PresenterUtils.onError, together with the display
 * flags, the view and the optional errorAction.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

internal class HandleLatestWechatUserError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((Any?) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
