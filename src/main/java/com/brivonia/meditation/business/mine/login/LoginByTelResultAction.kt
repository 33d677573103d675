/*
 * Routes a login response by code: "1" is success and hands the String data, or null when data is
 * not a String, to action; any other code goes to PresenterUtils.errorHandle first, then
 * errorAction.
 */
package com.brivonia.meditation.business.mine.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class LoginByTelResultAction(
  private val isHasNet: Boolean,
  // 是否展示加载失败的布局
  private val isShowState: Boolean,
  // 是否只关闭加载框
  private val isOnlyLoading: Boolean,
  private val mvpView: UpdateView?,
  private val action: ((String?) -> Unit)?,
  private val isToast: Boolean,
  private val errorAction: ((BaseResult<String>) -> Unit)?
) : Function1<BaseResult<String>, Unit> {
  override fun invoke(result: BaseResult<String>) {
    if (result.code == "1") {
      // On success the dialog is closed only when isHasNet is false and a loading flag is set;
      // isHasNet=true leaves it to other code.
      if ((!isHasNet) && (isShowState || isOnlyLoading)) {
        mvpView?.dismissLoading()
      }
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
