/*
 * Error callback for the bind request that closes loading when a loading or state view was
 * requested, then passes the throwable to toastException with a fixed message.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.utils.toastException
import kotlin.jvm.functions.Function1

/** bindWechat 请求异常时关闭 loading 并提示。 */
class BindWechatToastErrorHandler(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        p1.toastException("网络请求出错")
    }
}
