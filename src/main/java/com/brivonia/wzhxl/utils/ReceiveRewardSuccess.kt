/*
 * Accepts a typed reward result and returns without using it.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.TaskListBean

object ReceiveRewardSuccess : Function1<BaseResult<TaskListBean>, Unit> {
    override fun invoke(result: BaseResult<TaskListBean>) {
    }
}
