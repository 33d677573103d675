/*
 * Routes a typed result by its code. Code "1" counts as success and its data goes to the optional
 * action. Any other code goes first to PresenterUtils.errorHandle and then to the optional error
 * callback.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/**
 * 请求成功
 */
internal class UpdateJoinTimesHandleSuccess(private val isHasNet: Boolean,
                                            private val isShowState: Boolean,
                                            private val isOnlyLoading: Boolean,
                                            private val mvpView: UpdateView?,
                                            private val action: ((String?) -> Unit)?,
                                            private val isToast: Boolean,
                                            private val errorAction: ((BaseResult<String>) -> Unit)?) : (BaseResult<String>) -> Unit {
  override fun invoke(result: BaseResult<String>) {
    if (result.code == "1") {
      // Loading is dismissed here only when isHasNet is false and a state or loading view was
      // requested.
      if (!isHasNet && (isShowState || isOnlyLoading)) {
        mvpView?.dismissLoading()
      }
      // A missing data still counts as success: code "1" with no String data calls action(null).
      if (result.data is String) {
        action?.invoke(result.data as String)
      } else {
        action?.invoke(null)
      }
    } else {
      PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
      errorAction?.invoke(result)
    }
  }
}
