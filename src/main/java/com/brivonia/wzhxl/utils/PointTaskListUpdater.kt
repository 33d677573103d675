/*
 * Passes a task-list result through unchanged. It refreshes FarmHelper's point task list only when
 * no retry is pending, and logs the shared delay.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.TaskListBean
import com.melrenia.des.common.model.box.UserTaskBean
import com.melrenia.des.utils.LogUtils
import kotlin.jvm.internal.Ref

internal class PointTaskListUpdater(
    private val currentTask: Ref.ObjectRef<UserTaskBean?>,
    private val delay: Ref.IntRef,
) : (BaseResult<List<TaskListBean>>) -> BaseResult<List<TaskListBean>> {
    override fun invoke(it: BaseResult<List<TaskListBean>>): BaseResult<List<TaskListBean>> {
        // A nonzero count means CompleteTaskMatcher is mid-retry, so the refresh waits. A null
        // currentTask throws here.
        if (currentTask.element!!.count == 0)
            FarmHelper.updatePointTaskList(it)
       LogUtils.logd(FarmHelper.tag + " delay ${delay.element}")
        return it
    }
}
