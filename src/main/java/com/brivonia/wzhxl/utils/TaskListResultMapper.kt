/*
 * Narrows the parser's loosely typed result to a task-list result, copying code and message.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.TaskListBean

internal object TaskListResultMapper :
    (Pair<String, BaseResult<Any>>) -> BaseResult<List<TaskListBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<TaskListBean>> {
        return BaseResult<List<TaskListBean>>().apply {
            code = it.second.code
            message = it.second.message
            // Only list data is kept, and its elements are cast unchecked. A non-list such as a
            // string is dropped, and a wrong element type shows up only when read.
            if (it.second.data is MutableList<*>) {
                @Suppress("UNCHECKED_CAST")
                data = it.second.data as MutableList<TaskListBean>
            }
        }
    }
}
