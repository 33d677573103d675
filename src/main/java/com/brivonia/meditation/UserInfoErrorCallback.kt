/*
 * Forwards a userinfo request failure, together with both loading flags, the view and errorAction,
 * to PresenterUtils.onError; this class does nothing else with it.
 */
package com.brivonia.meditation

import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/** Error callback for PresenterMain.userinfo. */
internal class UserInfoErrorCallback(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((Any?) -> Unit)?
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
