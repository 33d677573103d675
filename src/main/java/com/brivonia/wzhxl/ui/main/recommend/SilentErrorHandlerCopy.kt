/*
 * Error consumer that passes the stream's Throwable unchanged to PresenterUtils.onError and adds
 * no UI context.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

object SilentErrorHandlerCopy : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
