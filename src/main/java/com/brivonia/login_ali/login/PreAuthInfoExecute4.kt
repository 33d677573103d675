/*
 * Error consumer for the pre-auth request. It adds no logic of its own and passes the throwable,
 * both loading flags, the view and the optional errorAction to PresenterUtils.onError.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PreCodeBean
import com.melrenia.des.utils.PresenterUtils

internal class PreAuthInfoExecute4(private val isShowState: Boolean,
                                   private val isOnlyLoading: Boolean,
                                   private val mvpView: UpdateView?,
                                   private val errorAction: ((BaseResult<*>) -> Unit)?
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }

}
