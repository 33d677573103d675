/*
 * Maps a log-upload outcome pair to a toast on the presenter's view, then always dismisses
 * loading.
 */
package com.brivonia.login_ali.setting

private class UploadLogResultHandler(private val presenter: SettingPresenter) :
    (Int, Int) -> Unit {

    override fun invoke(result: Int, responseCode: Int) {
        // Only four cases show a toast. -2/-2 means no logs were found, -1/4 means success, and
        // -1/-1 means failure with a retry prompt. Result -100 shows the backend code whatever its
        // value. Any other pair, for example -1/0, shows no toast at all.
        when {
            result == -2 && responseCode == -2 -> {
                presenter.mvpView?.toast("未找到相关日志提交")
            }

            result == -1 && responseCode == 4 -> {
                presenter.mvpView?.toast("日志提交成功")
            }

            result == -1 && responseCode == -1 -> {
                presenter.mvpView?.toast("日志提交失败，请重试")
            }

            result == -100 -> {
                presenter.mvpView?.toast("后台返回码:$responseCode")
            }
        }
        presenter.mvpView?.dismissLoading()
    }
}
