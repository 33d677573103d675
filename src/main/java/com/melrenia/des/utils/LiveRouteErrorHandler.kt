/*
 * Error callback that toasts the exception along with a fixed live-routing error message.
 */
package com.melrenia.des.utils

object LiveRouteErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        toastException(it, "直播路由出错")
    }
}
