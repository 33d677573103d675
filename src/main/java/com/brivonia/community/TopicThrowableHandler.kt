/*
 * Passes any thrown error to PresenterUtils.onError with its default arguments.
 */
package com.brivonia.community

import com.melrenia.des.utils.PresenterUtils

internal object TopicThrowableHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
