/*
 * Turns a loaded course detail into an observable. Types "4" and "7" go through a stage lookup and
 * then UpdateDetailStageLambda; any other type is emitted unchanged with Observable.just.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.utils.getEmpty
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.HashMap

/**
 * For course types "4" and "7", marks the detail as started and loads its stage
 * before handing it on; other details pass through unchanged.
 */
internal class UpdateDetailLambda(
    private val courseDetailBean: CourseDetailBean?,
    private val presenter: DownLoadPresenter
) : (BaseResult<CourseDetailBean>) -> ObservableSource<out BaseResult<CourseDetailBean>> {
    override fun invoke(pairDetail: BaseResult<CourseDetailBean>): ObservableSource<out BaseResult<CourseDetailBean>> {
        return if (pairDetail.data?.courseType.getEmpty() == "4" ||  pairDetail.data?.courseType.getEmpty() == "7") {
            val params = HashMap<String, String>()
            // courseId comes from the bean passed to the constructor and stageId from the
            // response's trainStageId; a null value leaves that key out of the request.
            courseDetailBean?.detailid?.let { params["courseId"] = it }
            pairDetail.data?.trainStageId?.let { params["stageId"] = it }
            // isStart is set before the request runs, so it stays true even if the stage lookup
            // fails.
            pairDetail.data?.isStart = true
            if (pairDetail.data?.courseType.getEmpty() == "7" || pairDetail.data?.courseType.getEmpty() == "4") {
                // onErrorReturnItem turns a failed call into empty text, and the parser turns that
                // into an empty result. The chain therefore goes on to UpdateDetailStageLambda
                // instead of ending with the network error.
                Http.courseService.getStageDetail(params).subscribeOn(Schedulers.io())
                    .onErrorReturnItem("").map(AsyncErrorParseLambda)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(AsyncErrorNotifyLambda(presenter)).map(AsyncErrorMapLambda)
                    .doOnError(AsyncErrorHandleLambda).flatMap(UpdateDetailStageLambda(pairDetail, presenter))
            } else {
                Observable.just(pairDetail)
            }
        } else {
            Observable.just(pairDetail)
        }
    }
}
