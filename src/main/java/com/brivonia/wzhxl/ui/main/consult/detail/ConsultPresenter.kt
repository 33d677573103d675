/*
 * Loads course and period details and play URLs for the course player, and reports play progress
 * and task completion. getDeatil is the entry point and takes one of three paths. Business type 35
 * zips three requests. Preloaded detail that already has a play URL goes straight to onLoadPlay
 * without a request. Otherwise it fetches the detail, picks the period in onSuccessDetail, then
 * asks getPeriodPlayUrl for the URL. The chosen PeriodBean is changed in place (isSelect,
 * playTime, period, playUrl) and shared with the view. Progress reports read the stage and task
 * from VoiceManage's current play bean, or take an explicit course and period.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import androidx.annotation.Keep
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.setInfo
import com.melrenia.des.utils.toLongOrZero
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Presenter for a CourseDetailView passed to WanPresenter; mvpView is nullable, so every view call
 * here is null-safe.
 */
@Keep
class ConsultPresenter(view: CourseDetailView) : WanPresenter<CourseDetailView>(view) {
    /**
     * Holds only the latest general-path detail request; getDeatil disposes it before starting
     * another, so a stale response is not delivered.
     */
    private var disposable: Disposable? = null

    /**
     * Set to the argument at the start of every getDeatil call, before any branch is chosen.
     */
    var byBuy: Boolean = false

    /**
     * Builds the play list through VoiceManage.findPlayList and marks the first period whose
     * periodId equals the given one; a null periodId matches only periods whose periodId is also
     * null. Returns null when there is no list or no match.
     */
    fun onSuccessDetail(it: CourseDetailBean, periodId: Long?, isCheckLoad: Boolean? = false, inNewOne: Boolean,source:Int,jsCallPlayBean: JsCallPlayBean?): PeriodBean? {
        val list = VoiceManage.findPlayList(it, isCheckLoad,jsCallPlayBean)
        LogUtils.logd("findPlayListisList  " + list + "= " + list?.size)

        val oldPeriodBean = list?.firstOrNull { it.periodId == periodId }
        LogUtils.logd("findPlayListisList  " + periodId + " = " + (oldPeriodBean?.title))
        oldPeriodBean?.isSelect = true


        // Only source 0 pushes the list to the view; other sources just use the returned bean.
        if (source == 0) {
            mvpView?.showPeriodList(it, oldPeriodBean, list)
        }
        return oldPeriodBean
    }


    /**
     * 通过判读时间去重新设置播放时间，
     */
    internal fun reSetPlayTime(playOne: PeriodBean?, isNewOne: Boolean, isLocal: Boolean = false) {
        // Does nothing unless the bean has a period. Example: duration 1000 gives a threshold of
        // 950.0; a period playTime of 960 restarts at 0, while 900 keeps the position.
        if (playOne?.period != null) {
            val times = playOne?.period?.playTime.toLongOrZero()
            val duration = (playOne?.period?.duration.toLongOrZero()) * 0.95;
            if (isNewOne) {
                if (times > duration) { // 大于95% 这里就重新播放
                    playOne?.playTime = 0L
                } else {
                    // Keeps the bean's own playTime, not period.playTime, normalised through
                    // toLongOrZero.
                    playOne?.playTime = playOne?.playTime.toLongOrZero()
                }
            } else {
                // When isNewOne is false, playback always starts from 0.
                playOne?.playTime = 0L
            }
            LogUtils.logd(
                "reSetPlayTime isLocal=" + isLocal + " isNewOne=" + isNewOne + " period?.playTime=" + playOne?.period?.playTime + "  duration=" + playOne?.period?.duration
                        + " 最终 " + playOne?.playTime + " "
            )
        }
    }


    /**
     * 完成任务
     */
    fun finishTask() {
        // The stageId is sent as the course and the taskId as the task; the method returns
        // silently if either is null or empty.
        val videoData = VoiceManage.getCurrentPlayBean()
        val courseId: String? = videoData?.stageId
        val periodId: String? = videoData?.taskId

        if (courseId == null || courseId.isEmpty() || periodId == null || periodId.isEmpty()) return


        // Runs without a toast, and is registered through addDisposable so it is cleared with the
        // presenter's other requests.
        val taskDisposable = PresenterUtils.execute<Any>(
            Http.instance.courseService.finishActionTask(hashMapOf("stageId" to courseId, "taskId" to periodId)),
            mvpView, isToast = false
        )
        addDisposable(taskDisposable)

    }

    fun getDeatil(jsCallPlayBean: JsCallPlayBean?, isNewOne: Boolean, byBuy: Boolean, source: Int = 0, retry: Int = 0, callback: ((detail: CourseDetailBean?, periodBean: PeriodBean?, error: String?) -> Unit)? = null) {

        this.byBuy = byBuy

        // Three requests are zipped, so the result comes only after all three have emitted. The
        // first two turn errors into an empty body. An error from the period list, or a list
        // without the period, reaches the error handler, which hands it to callback as the other
        // path's errors are. The task-course detail, task and period list come from course/detail,
        // actTraining/getTaskDetail and course/periodList.
        if (jsCallPlayBean?.businessType == 35){// businessType 为 35 时合并三个接口的数据
            // This path sends only courseId, through getEmpty.
            val param = HashMap<String, String>()
            param["courseId"] = jsCallPlayBean.courseId.getEmpty()

            val courseDetailObservable = with(PresenterUtils) {
                Http.instance.courseService.getCourseDetail(param)
                    .subscribeOn(Schedulers.io())
                    .onErrorReturnItem("")
                    .asyncError<CourseDetailBean>()
            }

            val taskDetailObservable = with(PresenterUtils) {
                Http.instance.courseService.getTaskDetail(
                    hashMapOf("stageId" to jsCallPlayBean.stageId.getEmpty(), "taskId" to jsCallPlayBean.taskId.getEmpty())
                ).subscribeOn(Schedulers.io())
                    .onErrorReturnItem("")
                    .asyncError<Any>()
            }

            val periodListObservable = with(PresenterUtils) {
                Http.instance.courseService.getPeriodList(
                    hashMapOf("stageId" to jsCallPlayBean.stageId.getEmpty(), "courseId" to jsCallPlayBean.courseId.getEmpty())
                ).subscribeOn(Schedulers.io())
                    .asyncListError<PeriodBean, List<PeriodBean>>()
            }

            // The task detail result is ignored; that request only has to emit for the zip to
            // fire.
            Observable.zip(courseDetailObservable, taskDetailObservable, periodListObservable) { courseDetailResult: BaseResult<CourseDetailBean>, _: BaseResult<Any>, periodListResult: BaseResult<List<PeriodBean>> ->
                jsCallPlayBean.courseDetailBean = courseDetailResult.data
                val oldPeriodBean = periodListResult.data?.firstOrNull { it.periodId == jsCallPlayBean.periodId }
                setInfo(oldPeriodBean, jsCallPlayBean.periodBean)
                return@zip oldPeriodBean!!
            }.subscribeOn(Schedulers.io()).flatMap { periodBean ->
                getPeriodPlayUrl(jsCallPlayBean.periodId, jsCallPlayBean.packageId, jsCallPlayBean.dailyId, jsCallPlayBean.courseDetailBean, periodBean, true)
                    .map { it.second }
            }
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ bean ->
                    mvpView?.showLastPlay(jsCallPlayBean.courseDetailBean!!, bean, byBuy)
                    // On success this path calls the view but never the callback; only its error
                    // handler calls the callback.
                    mvpView?.dismissLoading()
                }, {
                    LogUtils.logd("$it")
                    callback?.invoke(null, null, it.message)
                })
            return
        }


        // Shortcut with no request: the detail is already attached, the period already has a play
        // URL, and source is 0.
        if (jsCallPlayBean?.courseDetailBean != null && jsCallPlayBean?.periodBean?.playUrl.isNullOrEmpty() == false && source == 0) {
            onLoadPlay(jsCallPlayBean, isNewOne, source, byBuy, callback)
            return
        }
        val param = HashMap<String, String>()
        jsCallPlayBean?.courseId?.let { param["courseId"] = it }
        jsCallPlayBean?.dailyId?.let { param["dailyId"] = it }
        // packageId is added only when courseType, read through getEmpty, is none of 1, 3 or 5.
        if (jsCallPlayBean?.courseType.getEmpty() != "1" && jsCallPlayBean?.courseType.getEmpty() != "3" && jsCallPlayBean?.courseType.getEmpty() != "5"
        ) {
            jsCallPlayBean?.packageId?.let {
                param["packageId"] = it
            }
        }
        mvpView?.showLoading("")
        // Cancels a detail request still running, so only the newest call reaches the view and
        // callback.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
        // A failed request becomes an empty body instead of an error, so the chain goes on into
        // the parser.
        val detailDisposable = with(PresenterUtils) {
            Http.instance.courseService.getCourseDetail(param).subscribeOn(Schedulers.io()).onErrorReturnItem("")
                .asyncError<CourseDetailBean>()
        }.map {
                // Missing data becomes an empty CourseDetailBean so the chain goes on; its null
                // detailid then ends in the error callback below.
                return@map it.data ?: CourseDetailBean()
            }
            .flatMap {
                // isCheckLoad is left at its default of false on this path.
                val lastPlay = onSuccessDetail(it, jsCallPlayBean?.periodId, inNewOne = isNewOne, source = source, jsCallPlayBean = jsCallPlayBean)
                return@flatMap getPeriodPlayUrl(jsCallPlayBean?.periodId, jsCallPlayBean?.packageId, jsCallPlayBean?.dailyId, it, lastPlay, isNewOne, source, retry)
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                mvpView?.dismissLoading()
                // Success needs both a detailid and a periodId; otherwise the callback gets a
                // message that contains both values.
                if (it.first?.detailid != null && it.second?.periodId != null) {
                    callback?.invoke(it.first, it.second, null)
                } else {
                    callback?.invoke(null, null, "接口出错courseId=" + it.first?.detailid + " periodId=" + it.second?.periodId.toString())
                }
            }, {
                callback?.invoke(null, null, it.message)
            })
        // Kept for cancellation by the next call, and also registered with the presenter's other
        // requests.
        disposable = detailDisposable
        addDisposable(detailDisposable)
    }


    /**
     * 获取播放地址
     */
    fun getPeriodPlayUrl(
        periodId: Long?, packageId: String? = null,
        dailyId: String? = null, detailBean: CourseDetailBean? = null, lastPlay: PeriodBean? = null,
        isNewOne: Boolean, source: Int = 0, retry: Int = 0
    ): Observable<Pair<CourseDetailBean?, PeriodBean?>> {
        // retry and formats=mp4 are always sent; periodId, packageId and dailyId are sent only
        // when present.
        val paramPeriod = HashMap<String, String>()
        periodId?.let { paramPeriod["periodId"] = it.toString() }
        packageId?.let { paramPeriod["packageId"] = it }
        dailyId?.let { paramPeriod["dailyId"] = it }
        paramPeriod["retry"] = retry.toString()
        paramPeriod["formats"] = "mp4"
        // A request is made only when a period was found.
        if (lastPlay != null) {
            return with(PresenterUtils) {
                Http.instance.courseService.getPeriodPlayUrl(paramPeriod).subscribeOn(Schedulers.io()).onErrorReturnItem("")
                    .asyncError<PeriodBean>()
            }.map {
                    // A response without data yields an empty PeriodBean rather than an error.
                    return@map it.data ?: PeriodBean()
                }.observeOn(AndroidSchedulers.mainThread())
                // lastPlay is changed in place on the main thread, so every holder of this
                // bean sees the new URL and position; source 0 then shows it (starts playing).
                .map(PeriodPlayUrlSuccess(lastPlay, this, isNewOne, source, retry, detailBean ?: CourseDetailBean()))
        }
        // Without lastPlay the pair is emitted at once; in getDeatil its null second value leads
        // to the error callback.
        return Observable.just(Pair<CourseDetailBean?, PeriodBean?>(detailBean, lastPlay))
    }


    fun onLoadPlay(jsCallPlayBean: JsCallPlayBean, isNewOne: Boolean, source: Int, byBuy: Boolean, callback: ((detail: CourseDetailBean?, periodBean: PeriodBean?, error: String?) -> Unit)?) {
        // Relies on the caller having checked that courseDetailBean is non-null, as getDeatil does
        // before calling this; unlike the network path, isCheckLoad is passed through here.
        val oldPeriodBean = onSuccessDetail(jsCallPlayBean.courseDetailBean!!, jsCallPlayBean.periodId, jsCallPlayBean.isCheckLoad, isNewOne, source,jsCallPlayBean)
        setInfo(oldPeriodBean, jsCallPlayBean?.periodBean)

        // Position is settled before period is cleared on the next line; with period null, later
        // reSetPlayTime calls on this bean do nothing.
        reSetPlayTime(oldPeriodBean, isNewOne, true)
        oldPeriodBean?.period = null
        // Falls back to the URL carried by jsCallPlayBean when the matched period has none.
        if (oldPeriodBean?.playUrl.isNullOrEmpty() == true && jsCallPlayBean?.periodBean?.playUrl.isNullOrEmpty() == false) {
            oldPeriodBean?.playUrl = jsCallPlayBean?.periodBean?.playUrl
        }
        // oldPeriodBean may be null here if no period matched.
        mvpView?.showLastPlay(jsCallPlayBean!!.courseDetailBean!!, oldPeriodBean, byBuy)

        // The callback always receives a null error on this path, even when oldPeriodBean is null.
        callback?.invoke(jsCallPlayBean.courseDetailBean, oldPeriodBean, null)
    }


    /**
     * 上报任务播放进度
     */
    fun postActionPlayRecord(playTime: String?, isImmediate: Boolean = false, callback: (Any) -> Unit) {

        val param = HashMap<String, String>()
        val videoData = VoiceManage.getCurrentPlayBean()
        videoData?.stageId?.let { param["stageId"] = it }
        playTime?.let { param["playTime"] = it }
        // Each report is stamped with the current time in epoch milliseconds.
        param["recordDate"] = "${System.currentTimeMillis()}"
        if (isImmediate) {
            param["isImmediate"] = "1"
        }
        // Nothing is sent when the current play bean has no taskId; stageId and playTime are
        // optional.
        videoData?.taskId?.let {
            param["taskId"] = it
            LogUtils.logd("postRecord 上报播放进度 10s   periodId=$it playTime=${playTime}  ")

            // The callback runs through execute's result lambda, with Unit in place of a null
            // bean.
            PresenterUtils.execute<Any>(Http.instance.courseService.getActionPlayRecord(param), mvpView, isToast = false) { bean ->
                callback.invoke(bean ?: Unit)
            }
        }
    }

    /**
     * 上报课时播放进度
     */
    fun postRecord(courseId: String?, periodId: Long?, playTime: String?, isImmediate: Boolean = false, callback: (Any) -> Unit) {
        // Unlike the task report, this one sends no recordDate and takes its ids from the
        // arguments, not from VoiceManage.
        val param = HashMap<String, String>()
        courseId?.let { param["courseId"] = it }
        playTime?.let { param["playTime"] = it }
        if (isImmediate) {
            param["isImmediate"] = "1"
        }
        // Nothing is sent without a periodId, which is sent as its decimal string.
        periodId?.let {
            param["periodId"] = it.toString()
            LogUtils.logd("postRecord 上报播放进度 10s   periodId=$it playTime=${playTime}  ")


            // The callback receives Unit when the response bean is null.
            PresenterUtils.execute<Any>(Http.instance.courseService.recordPlay(param), mvpView, isToast = false) { bean ->
                callback.invoke(bean ?: Unit)
            }


        }


    }


}
