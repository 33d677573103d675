/*
 * Runs when a subscription starts: it shows a loading dialog with empty text if either flag is
 * set, then shows pull-refresh regardless of the flags.
 */
package com.brivonia.meditation.business.mine.login

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class LoginByWechatLoadingStart(
  // 是否展示加载失败的布局
  private val isShowState: Boolean,
  // 是否只关闭加载框
  private val isOnlyLoading: Boolean,
  private val mvpView: UpdateView?
)  : Function1<Disposable, Unit> {
  override fun invoke(disposable: Disposable) {
    if (isShowState || isOnlyLoading) {
      mvpView?.showLoading("")
    }
    mvpView?.showPullRefreshing()
  }
}
