/*
 * Decides what follows a finish-task request using only the task type given at construction and
 * the app state, never the result itself.
 */
package com.brivonia.wzhxl.utils

import com.brivonia.wzhxl.model.TaskFinishBean
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils

internal class CompleteTaskCallback(
    private val currentType: String,
) : (BaseResult<TaskFinishBean>) -> Unit {
    override fun invoke(result: BaseResult<TaskFinishBean>) {
        // When isInForegroundIdle() is true, types "3", "4" and "5" are only stored in
        // FarmHelper.currentTaskType. Every other case logs and shows the notification at once.
        if (BaseApplication.getApplication().isInForegroundIdle()
            && (currentType == "3" || currentType == "4" || currentType == "5")
        ) {
            FarmHelper.currentTaskType = currentType
        } else {
            LogUtils.logd(FarmHelper.tag + " toCompleteTask end finishTask=${currentType}")
            FarmHelper.showFarmNotifyByType(currentType)
        }
    }
}
