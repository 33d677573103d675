/*
 * Ignores the pair's first element and passes its BaseResult, with the state, loading and toast
 * flags and the view, to PresenterUtils.errorHandle.
 */
package com.brivonia.meditation.business.mine.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class LoginByWechatErrorHandler(
  // 是否展示加载失败的布局
  private val isShowState: Boolean,
  // 是否只关闭加载框
  private val isOnlyLoading: Boolean,
  private val isToast: Boolean,
  private val mvpView: UpdateView?
) : Function1<Pair<String, BaseResult<Any>>, Unit> {
  override fun invoke(pair: Pair<String, BaseResult<Any>>) {
    PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView
    )
  }
}
