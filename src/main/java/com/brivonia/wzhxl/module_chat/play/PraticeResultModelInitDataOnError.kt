/*
 * Error callback that passes each throwable unchanged to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.module_chat.play

import com.melrenia.des.utils.PresenterUtils

object PraticeResultModelInitDataOnError:(Throwable)->Unit{
    override fun invoke(p1: Throwable) {
        PresenterUtils.onError(p1)
    }
}
