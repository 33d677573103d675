/*
 * Sends the parsed BaseResult of a userinfo response to PresenterUtils.errorHandle, along with the
 * stored flags and view.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/** Passes the parsed result of PresenterMain.userinfo to PresenterUtils.errorHandle. */
internal class UserInfoPairErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : Function1<Pair<String, BaseResult<Any>>, Unit> {

    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        // The pair's first element, the raw response text, is not used here.
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
