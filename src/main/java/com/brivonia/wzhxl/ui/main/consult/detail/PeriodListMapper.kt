/*
 * Takes a combined detail and period-list pair and decides from the course type whether more
 * network work is needed. Types other than "4" and "7" pass straight through. Both "4" and "7"
 * mark the detail as started, and only "7" fetches its stage detail. That reply is parsed, checked
 * for errors on the main thread, retyped and handed with the original pair to PeriodDetailMapper.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.brivonia.wzhxl.service.Http
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.getEmpty
import app.scheduler.MainThreadSchedulers
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import kotlin.Pair

class PeriodListMapper(
    private val courseId: String?,
    private val presenter: DownLoadPresenter
) : (Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>>) -> ObservableSource<out Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>>> {
    
    override fun invoke(pairDetail: Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>>): ObservableSource<out Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>>> {
        // Example: courseType "7" builds the map and queries the stage detail, while "4" also
        // builds the map and marks the detail started but returns the pair as is.
        if (pairDetail.first?.data?.courseType.getEmpty() == "4"
            || pairDetail.first?.data?.courseType.getEmpty() == "7"
        ) {
            val map = HashMap<String, String>()
            // A null courseId or trainStageId leaves that key out of the request instead of
            // sending an empty value.
            courseId?.let { map["courseId"] = it }
            pairDetail.first?.data?.trainStageId?.let { map["stageId"] = it }
            
            // The detail object is mutated in place before branching, so this holds for both "4"
            // and "7".
            pairDetail.first?.data?.isStart = true
            return if (pairDetail.first?.data?.courseType.getEmpty() == "7") {
                // A failed request becomes an empty string rather than an error, so
                // StageDetailParser still receives text and request errors never reach doOnError.
                Http.courseService
                    .getStageDetail(map)
                    .subscribeOn(Schedulers.io())
                    .onErrorReturnItem("")
                    .map(StageDetailParser::invoke)
                    .observeOn(MainThreadSchedulers.getMainScheduler())
                    .doOnNext(PairErrorHandler(presenter)::invoke)
                    .map(PairToStageDetail::invoke)
                    .doOnError(ThrowableErrorHandler::invoke)
                    .flatMap { t -> PeriodDetailMapper(presenter, pairDetail).invoke(t) }
            } else {
                Observable.just(pairDetail)
            }
        } else {
            
            // 返回课程
            return Observable.just(pairDetail)
        }
    }
}
