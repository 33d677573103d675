/*
 * Maps an (Int, Int) status pair from a file upload to a toast on the presenter's view, and
 * dismisses loading whichever branch runs.
 */
package com.brivonia.meditation.business.mine.setting

internal class UpLoadFileMessageCallback(
    private val presenter: SettingPresenter
) : (Int, Int) -> Unit {
    override fun invoke(first: Int, second: Int) {
        when {
            // The pairs (-2,-2), (-1,4) and (-1,-1) each select one fixed toast message.
            first == -2 && second == -2 -> {
                presenter.mvpView?.toast("未找到相关日志提交")
            }
            first == -1 && second == 4 -> {
                presenter.mvpView?.toast("日志提交成功")
            }
            first == -1 && second == -1 -> {
                presenter.mvpView?.toast("日志提交失败，请重试")
            }
            // Any first value of -100 shows second as a backend code: (-100, 500) toasts a message
            // ending in 500. Unmatched pairs such as (0, 0) show no toast.
            first == -100 -> {
                presenter.mvpView?.toast("后台返回码:$second")
            }
        }
        presenter.mvpView?.dismissLoading()
    }
}
