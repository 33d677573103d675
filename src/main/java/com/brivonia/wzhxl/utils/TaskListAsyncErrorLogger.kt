/*
 * Passes each thrown error straight to the shared presenter error routine.
 */
package com.brivonia.wzhxl.utils

import com.brivonia.wzhxl.model.ActivityInfoBean
import com.melrenia.des.utils.PresenterUtils

val TaskListAsyncErrorLogger = { e:Throwable->
    PresenterUtils.onError(e)
}
