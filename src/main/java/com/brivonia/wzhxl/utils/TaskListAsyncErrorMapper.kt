/*
 * Narrows a parsed generic result to an activity-info result: code and message are copied, and
 * data only when it is already an activity bean.
 */
package com.brivonia.wzhxl.utils

import com.brivonia.wzhxl.model.ActivityInfoBean
import com.melrenia.des.base.BaseResult

val TaskListAsyncErrorMapper = {it:Pair<String,BaseResult<Any>>->
    val result = BaseResult<ActivityInfoBean>()
    result.code = it.second.code
    result.message = it.second.message
    if (it.second.data is ActivityInfoBean) {
        result.data = it.second.data as ActivityInfoBean
    }

    result
}
