/*
 * Turns a fetched course detail into a play-URL request for a course opened through a
 * JsCallPlayBean, and is used as a function from a CourseDetailBean to an observable. It first
 * makes the course type agree between the detail and the bean. Most types go straight to
 * ConsultPresenter, which picks a period and then fetches its URL. Types 4 and 7 first load a
 * stage detail from the course service, and type 7 may load a second one. These stages add periods
 * and a display name to the same CourseDetailBean, and the start flag is saved to the local store
 * before the presenter is called. The detail object is changed in place throughout, so each later
 * step sees the earlier changes.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.brivonia.wzhxl.model.StageDetailBean
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.ui.main.consult.detail.service.LocalCourseStore
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toBooleanNonNull
import app.scheduler.MainThreadSchedulers
import org.json.JSONObject
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers

    /**
     * Constructor values are fixed for one play request and passed unchanged to the presenter.
     * jsCallPlayBean may be null, in which case the period, package, daily and course ids reach
     * the presenter as null or are left out of the request map.
     */
    internal class DetailPlayMapper(
        private val jsCallPlayBean: JsCallPlayBean?,
        private val presenter: ConsultPresenter,
        private val isNewOne: Boolean,
        private val source: Int,
        private val retry: Int
    ) : (CourseDetailBean) -> ObservableSource<out Pair<CourseDetailBean?, PeriodBean?>> {
        /**
         * Returns whatever the presenter's getPeriodPlayUrl returns. The branches differ only in
         * how much the detail is enriched before that call and in whether the package and daily
         * ids are forwarded.
         */
        override fun invoke(detail: CourseDetailBean): ObservableSource<out Pair<CourseDetailBean?, PeriodBean?>> {
            // Set before any branch, so a detail taking the direct branch reaches the presenter
            // with isStart already true.
            detail.isStart=true
            // The type is synced in both directions. If the detail has no type it takes the bean's
            // type, otherwise the detail's type overwrites the bean's. Example: detail null and
            // bean "7" gives "7" on both; detail "4" and bean "7" gives "4" on both.
            if (detail.courseType.isNullOrEmpty()) {
                detail.courseType=jsCallPlayBean?.courseType
            } else {
                jsCallPlayBean?.courseType=detail.courseType
            }
            // Any type other than "4" and "7" skips the stage lookup, and the presenter works from
            // the detail as it arrived, with the caller's package and daily ids.
            return if (detail.courseType.getEmpty() != "4" && detail.courseType.getEmpty() != "7") {
                // Called before getPeriodPlayUrl because the period it returns is an argument to
                // that request.
                val period = presenter.onSuccessDetail(
                    detail,
                    jsCallPlayBean?.periodId,
                    false,
                    isNewOne,
                    source,
                    jsCallPlayBean
                )
                presenter.getPeriodPlayUrl(
                    jsCallPlayBean?.periodId,
                    jsCallPlayBean?.packageId,
                    jsCallPlayBean?.dailyId,
                    detail,
                    period,
                    isNewOne,
                    source,
                    retry
                )
            } else {
                // Types 4 and 7 first fetch a stage detail keyed by course id and the detail's
                // trainStageId. A key whose value is null is left out of the map, not sent empty.
                Http.instance.courseService.getCourseDetail(
                    HashMap<String, String>().apply {
                        jsCallPlayBean?.courseId?.let { this["courseId"] = it }
                        detail.trainStageId?.let { this["stageId"] = it }
                    }
                )
                    .subscribeOn(Schedulers.io())
                    .onErrorReturnItem("")
                    /*解析返回的JSON*/
                    .map { json ->
                        try {
                            // The body is parsed by hand into a BaseResult<Any>. Code and message
                            // are copied when present. Data becomes a list for a bracketed array,
                            // a StageDetailBean when it parses as one, or else the raw string. A
                            // failed request arrives as an empty string from onErrorReturnItem,
                            // fails the startsWith check, and leaves the result at its defaults.
                            val result = BaseResult<Any>()
                            if (json.isNotEmpty() && json.startsWith("{")) {
                                val jsonObject = JSONObject(json)
                                if (jsonObject.has("code")) {
                                    result.code = jsonObject.getString("code")
                                }
                                if (jsonObject.has("message")) {
                                    result.message = jsonObject.getString("message")
                                }
                                if (jsonObject.has("data")) {
                                    val data = jsonObject.getString("data")
                                    if (StageDetailBean::class.java as Class<*> == String::class.java) {
                                        result.data = data
                                    } else if (data.startsWith("[") && data.endsWith("]")) {
                                        val list = data.jsonToArrayList(StageDetailBean::class.java)
                                        // An array that parses to nothing is still stored as an
                                        // empty list, which the later map drops like any payload
                                        // that is not an object.
                                        result.data = if (!list.isNullOrEmpty()) list else ArrayList<Any>()
                                    } else {
                                        // When fromJson gives null the raw string is kept, and it
                                        // later counts as no data.
                                        result.data = data.fromJson(StageDetailBean::class.java) ?: data
                                    }
                                }
                            }
                            // The raw body travels with the result, but only the result half is
                            // read downstream.
                            Pair(json.getEmpty(), result)
                        } catch (e: Error) {
                            LogUtils.loge(e, "请求出错")
                            Pair(json.getEmpty(), BaseResult<Any>())
                        }
                    }
                    .observeOn(MainThreadSchedulers.getMainScheduler())
                    .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = presenter.mvpView) }
                    .map { rawJson ->
                        val stageResult = BaseResult<StageDetailBean>()
                        // By now the chain runs on the main thread and errorHandle has already
                        // seen the result. Here the loosely typed result is narrowed to
                        // BaseResult<StageDetailBean>, copying code and message unchanged.
                        stageResult.code = rawJson.second.code
                        stageResult.message = rawJson.second.message
                        val data = rawJson.second.data
                        // Only an object payload is kept. A list or an unparsed raw string leaves
                        // stageResult.data null, so the later steps keep the existing periods and name.
                        if (data is StageDetailBean) {
                            stageResult.data = data
                        }
                        stageResult
                    }
                    .doOnError { throwable -> PresenterUtils.onError(throwable) }
                    /*保存章节 类型为7时 再请求阶段详情*/
                    .flatMap { stageResult ->
                        if (!stageResult.data?.studyList.isNullOrEmpty()) {
                            // Stage periods replace the detail's periods only when the stage
                            // returned a non-empty studyList. An empty or missing list keeps the
                            // course's own periods.
                            detail.periods = stageResult.data?.studyList
                        }
                        // The display name falls back in order: the detail's own replaceName, then
                        // the stage's, then a fixed label written one character per line.
                        if (detail.replaceName.isNullOrEmpty()) {
                            detail.replaceName = stageResult.data?.replaceName
                        }
                        if (detail.replaceName.isNullOrEmpty()) {
                            detail.replaceName = "课\n后\n练\n习"
                        }
                        // Only type 7, with a stage id for which toBooleanNonNull holds, makes the
                        // second request. Type 4, or type 7 without such an id, moves on with the
                        // detail as it stands.
                        if (detail.courseType.getEmpty() == "7" && stageResult.data?.id.toBooleanNonNull()) {
                            Http.instance.courseService.getStageDetail(HashMap<String, String>().apply {
                                this["stageId"] = stageResult.data?.id!!
                            })
                                .subscribeOn(Schedulers.io())
                                .onErrorReturnItem("")
                                /*解析返回的JSON*/
                                .map { json ->
                                    try {
                                        // Same parsing as the first request, applied to the
                                        // stage-detail response. An empty or failed response again
                                        // ends with no StageDetailBean.
                                        val result = BaseResult<Any>()
                                        if (json.isNotEmpty() && json.startsWith("{")) {
                                            val jsonObject = JSONObject(json)
                                            if (jsonObject.has("code")) {
                                                result.code = jsonObject.getString("code")
                                            }
                                            if (jsonObject.has("message")) {
                                                result.message = jsonObject.getString("message")
                                            }
                                            if (jsonObject.has("data")) {
                                                val data = jsonObject.getString("data")
                                                if (StageDetailBean::class.java as Class<*> == String::class.java) {
                                                    result.data = data
                                                } else if (data.startsWith("[") && data.endsWith("]")) {
                                                    val list = data.jsonToArrayList(StageDetailBean::class.java)
                                                    result.data = if (!list.isNullOrEmpty()) list else ArrayList<Any>()
                                                } else {
                                                    result.data = data.fromJson(StageDetailBean::class.java) ?: data
                                                }
                                            }
                                        }
                                        Pair(json.getEmpty(), result)
                                    } catch (e: Error) {
                                        LogUtils.loge(e, "请求出错")
                                        Pair(json.getEmpty(), BaseResult<Any>())
                                    }
                                }
                                .observeOn(MainThreadSchedulers.getMainScheduler())
                                .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = presenter.mvpView) }
                                .map { rawJson ->
                                    val stageResult = BaseResult<StageDetailBean>()
                                    stageResult.code = rawJson.second.code
                                    stageResult.message = rawJson.second.message
                                    val data = rawJson.second.data
                                    if (data is StageDetailBean) {
                                        stageResult.data = data
                                    }
                                    stageResult
                                }
                                .doOnError { throwable -> PresenterUtils.onError(throwable) }
                                .map { stageResult ->
                                    if (!stageResult.data?.studyList.isNullOrEmpty()) {
                                        // Only the second stage's studyList is merged. Its name is
                                        // not read, so the name chosen earlier stays, and the same
                                        // detail instance is emitted.
                                        detail.periods = stageResult.data?.studyList
                                    }
                                    detail
                                }
                        } else {
                            detail.isStart = true
                            Observable.just(detail)
                        }
                    }
                    .observeOn(MainThreadSchedulers.getMainScheduler())
                    .flatMap { d ->
                        detail.periods = d.periods
                        detail.isStart = d.isStart
                        // If a locally stored detail with the same detailid exists, it gets the
                        // current start flag and is written back through LocalCourseStore's
                        // updateDb.
                        LocalCourseStore.findLocalCourseDetail(detail.detailid)?.let {
                            it.isStart = d.isStart
                            with(LocalCourseStore) { it.updateDb() }
                        }
                        // If the detail is not marked started, the caller's bean gets status 1
                        // before the presenter reads it.
                        if (!detail.isStart.toBooleanNonNull()) {
                            jsCallPlayBean?.status = 1
                        }
                        /*展示 获取播放链接*/
                        val period = presenter.onSuccessDetail(
                            detail,
                            jsCallPlayBean?.periodId,
                            false,
                            isNewOne,
                            source,
                            jsCallPlayBean
                        )
                        // Unlike the direct branch, package and daily ids are passed as null here,
                        // so only the caller's period id is forwarded along with the enriched
                        // detail.
                        presenter.getPeriodPlayUrl(
                            jsCallPlayBean?.periodId,
                            null,
                            null,
                            detail,
                            period,
                            isNewOne,
                            source,
                            retry
                        )
                    }
            }
        }
    }
