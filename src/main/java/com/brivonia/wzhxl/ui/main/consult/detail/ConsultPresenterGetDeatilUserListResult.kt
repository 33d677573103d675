/*
 * Turns a parsed pair into a BaseResult<List<TaskUserInfoBean>>, copying code and message from it.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.brivonia.wzhxl.model.TaskUserInfoBean
import com.melrenia.des.base.BaseResult

internal object ConsultPresenterGetDeatilUserListResult:
    (Pair<String, BaseResult<Any>>) -> BaseResult<List<TaskUserInfoBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<TaskUserInfoBean>> {
        val result = BaseResult<List<TaskUserInfoBean>>()
        result.code = it.second.code
        result.message = it.second.message
        val _data = it.second.data
        // Any MutableList passes, with an unchecked cast; the parser's raw-string data does not
        // pass and leaves data null.
        if (_data is MutableList<*>) {
            result.data = _data as MutableList<TaskUserInfoBean>
        }
        return result
    }
}
