/*
 * For a stage detail result, it either runs checkPreClassAllFinish for that stage and folds the
 * Boolean answer into the held course detail, or emits the held pair unchanged. The request runs
 * on the io scheduler and is parsed there. It then switches to the main thread before
 * DetailErrorHandler reports through the presenter, so the mapping and isStart update also run on
 * the main thread.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.brivonia.wzhxl.model.StageDetailBean
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.toBooleanNonNull
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.HashMap
import kotlin.jvm.functions.Function1

internal class PeriodDetailMapper(
    private val presenter: DownLoadPresenter,
    private val pairDetail: Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>>
) : Function1<BaseResult<StageDetailBean>, ObservableSource<out Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>>>> {
    override fun invoke(it: BaseResult<StageDetailBean>): ObservableSource<out Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>>> {
        // The request is made only when toBooleanNonNull on the stage id returns true.
        return if (it.data?.id.toBooleanNonNull()) {
            // A failed request is replaced with an empty body before parsing, so the chain carries
            // on with an empty result instead of ending in an error.
            val params = HashMap<String, String>()
            params["stageId"] = it.data?.id!!
            // Loads the stage's start flag and copies it onto the course detail
            Http.instance.courseService.checkPreClassAllFinish(params)
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem("")
                .map(DetailBooleanParser::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(DetailErrorHandler(presenter)::invoke)
                .map(DetailBooleanMapper::invoke)
                .doOnError(DetailErrorConsumer::invoke)
                .map(DetailStartUpdater(pairDetail)::invoke)
        } else {
            // Without a request, isStart keeps whatever value the course detail already had.
            Observable.just(pairDetail)
        }

    }


}
