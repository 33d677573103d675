/*
 * Builds the Observable that fetches the point task list for a config id. The request runs on the
 * io scheduler and the raw string is parsed into a Pair there; the later steps run on the main
 * thread.
 */
package com.brivonia.wzhxl.utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.box.TaskListBean
import io.reactivex.Observable

internal object CompleteTaskListRequest :
    (String) -> Observable<BaseResult<List<TaskListBean>>> {
    override fun invoke(it: String): Observable<BaseResult<List<TaskListBean>>> {
        // The null view makes TaskListErrorHandler fall back to the top activity. The mapper then
        // narrows data to a task list, and doOnError reports failures but still lets them reach
        // the subscriber.
        return userService.getPointTaskList(
            hashMapOf("configId" to it)
        )
            .subscribeOn(Schedulers.io())
            .map(TaskListJsonParser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(TaskListErrorHandler(null))
            .map(TaskListResultMapper)
            .doOnError(TaskListErrorReporter)
    }
}
