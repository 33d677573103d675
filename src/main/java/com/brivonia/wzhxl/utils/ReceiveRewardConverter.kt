/*
 * Copies code and message from the parsed pair's result into a typed BaseResult<TaskListBean>.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.TaskListBean

object ReceiveRewardConverter : Function1<Pair<String, BaseResult<Any>>, BaseResult<TaskListBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<TaskListBean> {
        return BaseResult<TaskListBean>().also { result ->
            result.code = it.second.code
            result.message = it.second.message
            // Data of any other type, such as a list or raw text, leaves data unset.
            if (it.second.data is TaskListBean) {
                result.data = it.second.data as TaskListBean
            }
        }
    }
}
