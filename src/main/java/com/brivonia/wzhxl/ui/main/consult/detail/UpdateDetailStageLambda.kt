/*
 * Runs after UpdateDetailLambda's stage lookup and, on every branch, emits the course detail it
 * was built with. The stage result only sets the expire time and, for type "7", starts one more
 * request.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.brivonia.wzhxl.model.StageDetailBean
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Once the stage of a course is known, copies its expire time onto the course detail
 * and, for course type "7", loads the stage detail before passing the course detail on.
 */
internal class UpdateDetailStageLambda(
    private val pairDetail: BaseResult<CourseDetailBean>,
    private val presenter: DownLoadPresenter
) : (BaseResult<StageDetailBean>) -> ObservableSource<out BaseResult<CourseDetailBean>> {
    override fun invoke(stageDetail: BaseResult<StageDetailBean>): ObservableSource<out BaseResult<CourseDetailBean>> {
        return if (stageDetail.data?.id.toBooleanNonNull()) {
            // An expire time already on the course detail is kept; only a null or empty one takes
            // the stage's value.
            if (pairDetail.data?.expireTime.isNullOrEmpty()) {
                pairDetail.data?.expireTime = stageDetail.data?.expireTime
            }

            val params = hashMapOf("stageId" to stageDetail.data?.id!!)
            if (pairDetail.data?.courseType.getEmpty() == "7") {
                // The second response is parsed and passed to the presenter's view, then dropped
                // by the final map, which emits pairDetail in its place.
                Http.courseService.getStageDetail(params)
                    .subscribeOn(Schedulers.io()).onErrorReturnItem("").map(AsyncErrorParseLambda)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(AsyncErrorNotifyLambda(presenter)).map(AsyncErrorMapLambda)
                    .doOnError(AsyncErrorHandleLambda).map {
                        pairDetail
                    }
            } else {
                Observable.just(pairDetail)
            }
        } else {
            Observable.just(pairDetail)
        }
    }
}
