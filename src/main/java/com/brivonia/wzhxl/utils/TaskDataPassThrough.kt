/*
 * Stores the task list through FarmHelper.updatePointTaskList as a side effect, then returns the
 * config result given at construction unchanged, so the task result itself goes nowhere else.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.ActivityConfigBean
import com.melrenia.des.common.model.box.TaskListBean

class TaskDataPassThrough(private val configdata: BaseResult<ActivityConfigBean>) : Function1<BaseResult<List<TaskListBean>>, BaseResult<ActivityConfigBean>> {
    override fun invoke(taskData: BaseResult<List<TaskListBean>>): BaseResult<ActivityConfigBean> {
        FarmHelper.updatePointTaskList(taskData)
        return configdata
    }
}
