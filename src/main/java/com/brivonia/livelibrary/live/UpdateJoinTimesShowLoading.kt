/*
 * Shows a loading indicator with empty text when either flag is set, and always starts the
 * pull-refresh state on the view.
 */
package com.brivonia.livelibrary.live

import io.reactivex.disposables.Disposable
import app.update.UpdateView

/**
 * 展示进度条
 */
internal class UpdateJoinTimesShowLoading(
  private val isShowState: Boolean,
  private val isOnlyLoading: Boolean,
  private val mvpView: UpdateView?
) : (Disposable?) -> Unit {
  override fun invoke(disposable: Disposable?) {
    if (isShowState || isOnlyLoading) {
      mvpView?.showLoading("")
    }
    mvpView?.showPullRefreshing()
  }
}
