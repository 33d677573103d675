/*
 * Turns a parsed (raw string, result) pair into a typed finish result, copying code and message.
 */
package com.brivonia.wzhxl.utils

import com.brivonia.wzhxl.model.TaskFinishBean
import com.melrenia.des.base.BaseResult

internal object TaskFinishResultMapper :
    (Pair<String, BaseResult<Any>>) -> BaseResult<TaskFinishBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<TaskFinishBean> {
        return BaseResult<TaskFinishBean>().apply {
            code = it.second.code
            message = it.second.message
            val dataObj = it.second.data
            // Data of any other type, such as a plain string, is dropped and no cast is attempted.
            if (dataObj is TaskFinishBean) {
                data = dataObj
            }
        }
    }
}
