/*
 * Looks for the task being completed in a freshly fetched list and drives a retry counter that
 * other steps share through Ref holders. A finished match resets the count and shows the
 * notification. An unfinished match raises the count and asks for a retry. The list is always
 * returned unchanged.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.TaskListBean
import com.melrenia.des.common.model.box.UserTaskBean
import com.melrenia.des.utils.toBooleanNonNull
import kotlin.jvm.internal.Ref

internal class CompleteTaskMatcher(
    private val currentTask: Ref.ObjectRef<UserTaskBean?>,
    private val currentType: String,
    private val delay: Ref.IntRef,
) : (BaseResult<List<TaskListBean>>) -> BaseResult<List<TaskListBean>> {
    override fun invoke(it: BaseResult<List<TaskListBean>>): BaseResult<List<TaskListBean>> {
        // A match needs id, taskId and taskType all equal. With null data or no match, count and
        // delay stay as they were.
        val isFinish = it.data?.firstOrNull {
            currentTask.element?.id == it?.userTask?.id && currentTask.element?.taskId == it?.userTask?.taskId && currentTask.element?.taskType == it?.userTask?.taskType
        }
        if (isFinish != null) {
            if (toBooleanNonNull(isFinish.userTask?.finishStatus)) {
                currentTask.element!!.count = 0
                FarmHelper.showFarmNotifyByType(currentType)
            } else {
                // not finished yet: retry up to 3 times
                currentTask.element!!.count ++
                if (currentTask.element!!.count < 3) {
                    // Example: the first two misses take count to 1 and then 2, each setting delay
                    // to 100. The third miss takes it to 3, and it is reset to 0 without touching
                    // delay.
                    delay.element = 100
                } else {
                    currentTask.element!!.count = 0
                }
            }
        }
        return it
    }
}
