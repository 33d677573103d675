/*
 * Runs after the task-list check. It logs the shared delay and retry count, then requests
 * completion of the same task type again if CompleteTaskMatcher set a positive delay.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.TaskListBean
import com.melrenia.des.common.model.box.UserTaskBean
import com.melrenia.des.utils.LogUtils
import kotlin.jvm.internal.Ref

internal class CompleteTaskDelayLogger(
    private val delay: Ref.IntRef,
    private val currentTask: Ref.ObjectRef<UserTaskBean?>,
    private val currentType: String,
) : (BaseResult<List<TaskListBean>>) -> Unit {
    override fun invoke(it: BaseResult<List<TaskListBean>>) {
        // Throws if currentTask holds null, because count is read with !!.
        LogUtils.logd(FarmHelper.tag + " delay ${delay.element}  count=${currentTask.element!!.count}")
        // Zero or less means no retry was asked for, so nothing more happens.
        if (delay.element > 0) {
            FarmHelper.completeTask(currentType)
        }
    }
}
