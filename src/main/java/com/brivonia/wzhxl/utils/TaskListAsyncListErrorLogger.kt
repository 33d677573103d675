/*
 * Hands any throwable unchanged to the shared presenter error routine.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.common.model.box.TaskListBean
import com.melrenia.des.utils.PresenterUtils

val TaskListAsyncListErrorLogger = { e:Throwable->
    PresenterUtils.onError(e)
}
