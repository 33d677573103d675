/*
 * Subscribe-time consumer that shows the loading indicator with an empty message when either flag
 * is set. It always calls showPullRefreshing on a non-null view.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class EmailSendCodeShowLoading(val isShowState: Boolean, val isOnlyLoading: Boolean, val mvpView: UpdateView?) :
        (Disposable) -> Unit {
        override fun invoke(it: Disposable) {
            if (isShowState || isOnlyLoading) { //显示加载动画
                mvpView?.run {
                    showLoading("")
                }
            }
            mvpView?.run {
                showPullRefreshing()
            }
        }
    }
