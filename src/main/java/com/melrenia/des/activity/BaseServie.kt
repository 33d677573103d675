/*
 * Gives a Service an UpdateView whose callbacks do nothing, so subclasses override only the ones
 * they need; toast is the one callback here with a body, and it shows a ToastDialog.
 */
package com.melrenia.des.activity

import android.app.Service
import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import io.reactivex.disposables.Disposable

abstract class BaseServie : Service(), UpdateView {

    override fun dispose() {
    }

    override fun showLoading(content: String) {
    }

    override fun dismissLoading() {
    }

    override fun showStateView(code: String?, message: String?) {
    }

    override fun showPullRefreshing() {
    }

    override fun dismissPullRefreshing() {
    }

    /**
     * Disposables passed here are neither kept nor disposed.
     */
    override fun addDisposable(subscription: Disposable) {
    }

    override fun loginAgain() {
    }

    override fun showUpdate(e: BaseResult<*>) {
    }

    override fun toast(content: String) {
        com.melrenia.des.widget.dialog.ToastDialog.show(content)
    }

}
