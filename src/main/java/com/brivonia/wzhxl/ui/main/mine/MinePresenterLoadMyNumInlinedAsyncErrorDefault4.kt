/*
 * Passes each error to PresenterUtils.onError; a null throwable throws at the !! assertion.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.utils.PresenterUtils

object MinePresenterLoadMyNumInlinedAsyncErrorDefault4 : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        PresenterUtils.onError(e!!)
    }
}
