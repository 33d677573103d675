/*
 * Hands only the BaseResult half of a parsed response pair, with the three display flags and the
 * view, to PresenterUtils.errorHandle; the raw response string is dropped.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/**
 * 处理请求的结果
 */
internal class UserApplyInteractionHandleResult(
  private val isShowState: Boolean,
  private val isOnlyLoading: Boolean,
  private val isToast: Boolean,
  private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
  override fun invoke(pair: Pair<String, BaseResult<Any>>) {
    PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
  }
}
