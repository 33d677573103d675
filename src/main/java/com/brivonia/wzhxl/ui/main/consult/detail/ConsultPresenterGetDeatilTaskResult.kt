/*
 * Converts a parsed pair into a BaseResult<TaskDetailBean>, carrying over code and message.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.brivonia.wzhxl.model.TaskDetailBean
import com.melrenia.des.base.BaseResult

internal object ConsultPresenterGetDeatilTaskResult:
    (Pair<String, com.melrenia.des.base.BaseResult<Any>>) -> com.melrenia.des.base.BaseResult<TaskDetailBean> {
    override fun invoke(it: Pair<String, com.melrenia.des.base.BaseResult<Any>>): com.melrenia.des.base.BaseResult<TaskDetailBean> {
        val result = BaseResult<TaskDetailBean>()
        result.code = it.second.code
        result.message = it.second.message
        val _data = it.second.data
        // Only a single TaskDetailBean is kept; list or string data leaves data null.
        if (_data is TaskDetailBean) {
            result.data = _data
        }
        return result
    }
}
