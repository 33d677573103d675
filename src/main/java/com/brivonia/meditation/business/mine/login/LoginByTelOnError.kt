/*
 * Passes a Throwable, both display flags, the view and the optional error callback to
 * PresenterUtils.onError, which decides the UI response.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult
import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

/**
 * Constructor order is isShowState then isOnlyLoading, the reverse of LoginByTelNetworkError.
 */
class LoginByTelOnError(
  private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?,
  private val errorAction: ((BaseResult<*>) -> Unit)?
) : Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
  }
}
