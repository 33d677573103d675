/*
 * Forwards any throwable from the like request to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.module_chat.play

import com.melrenia.des.utils.PresenterUtils

internal object LikeAsyncListReporter : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = PresenterUtils.onError(e)
}
