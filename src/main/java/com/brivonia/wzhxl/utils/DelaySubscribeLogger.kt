/*
 * Logs a fixed line whenever the delayed task-list subscription emits; the result is ignored.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.TaskListBean
import com.melrenia.des.utils.LogUtils

internal object DelaySubscribeLogger : (BaseResult<List<TaskListBean>>) -> Unit {
    override fun invoke(it: BaseResult<List<TaskListBean>>) {
        LogUtils.logd(FarmHelper.tag + " delay subscribe")
    }
}
