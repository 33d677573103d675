/*
 * Handles a load failure by closing the loading view when either flag is set, then toasting the
 * exception with a fixed network-error message.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.toastException
import app.update.UpdateView

/**
 * 请求数据失败
 */
internal class UpdateJoinTimesOnLoadError(private val isOnlyLoading: Boolean, private val isShowState: Boolean, private val mvpView: UpdateView?) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    if (isOnlyLoading || isShowState) {
      mvpView?.dismissLoading()
    }
    toastException(e, "网络请求出错")
  }

}
