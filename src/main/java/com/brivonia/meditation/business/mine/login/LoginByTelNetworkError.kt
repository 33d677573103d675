/*
 * On a failed request, closes the loading dialog if either loading flag is set, then toasts the
 * exception with a fixed message.
 */
package com.brivonia.meditation.business.mine.login

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class LoginByTelNetworkError(
  private val isOnlyLoading: Boolean, private val isShowState: Boolean, private val mvpView: UpdateView?
) : Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    if (isOnlyLoading || isShowState) {
      mvpView?.dismissLoading()
    }
    e.toastException("网络请求出错")
  }
}
