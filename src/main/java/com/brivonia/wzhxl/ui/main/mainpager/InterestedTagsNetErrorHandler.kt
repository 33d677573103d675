/*
 * Network-error handler that closes the loading dialog under the same flag test that opens it,
 * then toasts the throwable with a fixed message.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import com.melrenia.des.utils.toastException

/**
 * The constructor takes isOnlyLoading before isShowState, the reverse of the sibling handlers, so
 * positional calls must follow this order.
 */
class InterestedTagsNetErrorHandler(

    private val isOnlyLoading: Boolean,

    private val isShowState: Boolean,

    private val mvpView: UpdateView?

) : Function1<Throwable, Unit> {

    /**

     * 网络请求异常处理器

     */

    override fun invoke(throwable: Throwable) {

        if (isOnlyLoading || isShowState) {

            mvpView?.dismissLoading()

        }

        toastException(

            throwable,

            "网络请求出错"

        )

    }

}
