/*
 * Forwards every Throwable unchanged to PresenterUtils.onError, adding no handling of its own.
 */
package com.brivonia.wzhxl.ui.main.consult

import com.melrenia.des.utils.PresenterUtils

/** downloadCoolVideo 请求出错时交给 `PresenterUtils.onError` 处理 */
object CoolVideoErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        PresenterUtils.onError(p1)
    }
}
