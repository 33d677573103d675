package com.brivonia.wzhxl.utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.box.TaskListBean
import d5.h_2

internal object CompleteTaskListRequest :
    (String) -> h_2<out BaseResult<List<TaskListBean>>> {
    override fun invoke(it: String): h_2<out BaseResult<List<TaskListBean>>> {
        // Sends the argument as configId. The handlers are chained in this order: parser, error
        // handler with no view, mapper, reporter.
        return userService.getTaskList(
            mapOf("configId" to it)
        )
            .X(Schedulers.io())
            .J(TaskListJsonParser)
            .M(AndroidSchedulers.mainThread())
            .s(TaskListErrorHandler(null))
            .J(TaskListResultMapper)
            .q(TaskListErrorReporter)
    }
}
