/*
 * Copies code and message into a task-list result; data carries over only if it is a mutable list,
 * with its elements unchecked.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.TaskListBean

val TaskListAsyncListErrorMapper2 = {it:Pair<String,BaseResult<Any>>->
    val result = BaseResult<List<TaskListBean>>()
    result.code = it.second.code
    result.message = it.second.message
    if (it.second.data is MutableList<*>) {
        result.data = it.second.data as MutableList<TaskListBean>
    }

    result
}
