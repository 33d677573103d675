/*
 * Handles a failed request by passing the throwable, both display flags, the view and the optional
 * error callback straight to PresenterUtils.onError; it keeps no state.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/**
 * 请求失败
 */
internal class UpdateJoinTimesOnError(private val isShowState: Boolean,
                                      private val isOnlyLoading: Boolean,
                                      private val mvpView: UpdateView?,
                                      private val errorAction: ((BaseResult<*>) -> Unit)?) : (Throwable) -> Unit {
  override fun invoke(es: Throwable) {
    PresenterUtils.onError(es, isShowState, isOnlyLoading, mvpView, errorAction)
  }
}
