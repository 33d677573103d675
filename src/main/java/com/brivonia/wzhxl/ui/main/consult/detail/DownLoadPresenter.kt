/*
 * Loads a course's detail and its period list, keeps only the periods that can be downloaded, and
 * also fetches one period's play address or a refreshed course detail. Each request returns a raw
 * string body, which is parsed with JSONObject into a BaseResult on the io scheduler. The result
 * then goes through PresenterUtils.errorHandle on the main thread and is converted to a typed
 * BaseResult. getPeriodList runs the detail and list requests together, zips them, and filters on
 * an io thread before calling back on the main thread. The detail's buyed flag decides whether
 * non-free periods count. Only getPeriodPlayUrl registers its subscription with addDisposable; the
 * other two discard theirs.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.brivonia.wzhxl.service.Http
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.FileSizeUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import app.update.UpdateView
import java.util.ArrayList
import java.util.HashMap
import kotlin.Pair
import org.json.JSONObject

class DownLoadPresenter(view: DownLoadPresenterApi? = null) : WanPresenter<DownLoadPresenterApi>(view) {
    /**
     * Action that hides the pull-to-refresh indicator of the given view. It does nothing when the
     * view is null. getPeriodPlayUrl uses it as doOnTerminate, so it runs on both completion and
     * error.
     */
    class DismissRefreshRunnable
    (private val view: UpdateView?) : Action {

        override fun run() {
            view?.dismissPullRefreshing()
        }
    }

    /**
     * Merges the downloadable periods of [it] into [oldList] and returns the downloadable
     * periods of the merged list.
     */
    internal fun filterDownloadablePeriods(
        detailBean: CourseDetailBean?,
        it: List<PeriodBean>?,
        oldList: MutableList<PeriodBean>
    ): List<PeriodBean> {
        // A period qualifies when its mediaType is 1, 2 or 6, it is not locked, its status is 1
        // and its duration is positive. When the course is not bought, it must also have isFree ==
        // 1. A null input list skips the merge, and the result is just the filtered oldList.
        val list = it?.filter {
            val download = it.mediaType == 2 || it.mediaType == 1 || it.mediaType == 6
            val open = !it.locked.toBooleanNonNull()
            val status = it.status.toIntOrZero() == 1
            val canPlay = if (!detailBean?.buyed.toBooleanNonNull()) {
                it.isFree == 1
            } else {
                true
            }
            download && open && status && it.duration > 0L && canPlay
        }
        // Merges by periodId, using the first match in oldList. Unmatched items are inserted at
        // their own index, or appended when that index is past the end. Example: oldList [A, B]
        // and new [A, C, B] gives [A, C, B], because C at index 1 < size 2 is inserted there.
        // Matched items are not inserted; the existing entry is kept and updated.
        list?.forEachIndexed { index, newItem ->
            val oldItem = oldList.firstOrNull { oldItem ->
                oldItem.periodId == newItem.periodId
            }
            // The size comes from playVo.size via toLongOrZero. It is copied to both entries so
            // the old entry reflects the latest size.
            newItem.size = newItem.playVo?.size.toLongOrZero()
            oldItem?.size = newItem.playVo?.size.toLongOrZero()
            if (oldItem == null) {
                // A period that is new to oldList starts with its download flag cleared.
                newItem.isDownload = 0
                if (index < oldList.size) {
                    oldList.add(index, newItem)
                } else {
                    oldList.add(newItem)
                }
            } else {
                updateLoadingString(oldItem)
            }
            // Runs for matched items too, even though those new objects are not added to oldList.
            updateLoadingString(newItem)
        }
        // The same predicate is applied again to the merged list. Old entries that no longer
        // qualify are left out of the returned list but stay in oldList, which is mutated in
        // place.
        return oldList.filter {
            val download = it.mediaType == 2 || it.mediaType == 1 || it.mediaType == 6
            val open = !it.locked.toBooleanNonNull()
            val status = it.status.toIntOrZero() == 1
            val canPlay = if (!detailBean?.buyed.toBooleanNonNull()) {
                it.isFree == 1
            } else {
                true
            }
            (download && open && status && it.duration > 0L && canPlay)
        }.toMutableList()
    }

    fun getPeriodList(
        courseId: String?,
        packageId: String?,
        dailyId: String?,
        stageId: String?,

        onSuccess: ((Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>>) -> Unit)?
    ) {
        // A null id is omitted, and so is a packageId, dailyId or stageId of "0"; courseId is sent
        // even when it is "0". Only the list request gets stageId.
        val listParams = HashMap<String, String>()
        if (courseId != null) {
            listParams["courseId"] = courseId
        }
        if (packageId != null && packageId != "0") {
            listParams["packageId"] = packageId
        }
        if (dailyId != null && dailyId != "0") {
            listParams["dailyId"] = dailyId
        }
        if (stageId != null && stageId != "0") {
            listParams["stageId"] = stageId
        }
        val detailParams = HashMap<String, String>()
        if (courseId != null) {
            detailParams["courseId"] = courseId
        }
        if (packageId != null && packageId != "0") {
            detailParams["packageId"] = packageId
        }
        if (dailyId != null && dailyId != "0") {
            detailParams["dailyId"] = dailyId
        }

        // onErrorReturnItem turns a network failure into an empty body. The detail side therefore
        // still emits a result with no code or data, and the zip can complete.
        val detailObservable =
            Http.instance.courseService.getCourseDetail(detailParams)
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem("")
                .map { body ->
                    try {
                        val result = BaseResult<Any>()
                        // A body that is empty or does not start with "{" leaves the result with
                        // no code, message or data.
                        if (body.isNotEmpty() && body.startsWith("{")) {
                            val json = JSONObject(body)
                            if (json.has("code")) {
                                result.code = json.getString("code")
                            }
                            if (json.has("message")) {
                                result.message = json.getString("message")
                            }
                            if (json.has("data")) {
                                val data = json.getString("data")
                                val dataClass: Class<*> = CourseDetailBean::class.java
                                // dataClass is always CourseDetailBean here, so the String branch
                                // is never taken. A JSON array, or a parse that falls back to the
                                // raw string, leaves data that the later map discards, because it
                                // keeps only a CourseDetailBean.
                                if (dataClass == String::class.java) {
                                    result.data = data
                                } else if (data.startsWith("[") && data.endsWith("]")) {
                                    val list = data.jsonToArrayList(CourseDetailBean::class.java)
                                    result.data = if (list.isNullOrEmpty()) ArrayList<CourseDetailBean>() else list
                                } else {
                                    result.data = data.fromJson(CourseDetailBean::class.java) ?: data
                                }
                            }
                        }
                        // Only the second element of the pair, the result, is read downstream.
                        Pair(body.empty, result)
                    } catch (e: Throwable) {
                        LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
                        Pair(body.empty, BaseResult<Any>())
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                .map {
                    val result = BaseResult<CourseDetailBean>()
                    result.code = it.second.code
                    result.message = it.second.message
                    if (it.second.data is CourseDetailBean) {
                        result.data = it.second.data as CourseDetailBean
                    }
                    result
                }
                .doOnError { it.printStackTrace() }

        // This side has no onErrorReturnItem. A network error here ends the zip with an error,
        // which is only printed, and onSuccess is not called.
        val listObservable =
            Http.instance.courseService.getPeriodList(listParams)
                .subscribeOn(Schedulers.io())
                .map { body ->
                    try {
                        val result = BaseResult<Any>()
                        if (body.isNotEmpty() && body.startsWith("{")) {
                            val json = JSONObject(body)
                            if (json.has("code")) {
                                result.code = json.getString("code")
                            }
                            if (json.has("message")) {
                                result.message = json.getString("message")
                            }
                            if (json.has("data")) {
                                // If jsonToArrayList returns null, an empty list is used instead.
                                result.data = json.getString("data").jsonToArrayList(PeriodBean::class.java)
                                    ?: ArrayList<PeriodBean>()
                            }
                        }
                        Pair(body.empty, result)
                    } catch (e: Throwable) {
                        LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
                        Pair(body.empty, BaseResult<Any>())
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                .map {
                    val result = BaseResult<List<PeriodBean>>()
                    result.code = it.second.code
                    result.message = it.second.message
                    // Items that are not PeriodBean are dropped; missing data stays null.
                    result.data = (it.second.data as? List<*>)?.filterIsInstance<PeriodBean>()
                    result
                }
                .doOnError { it.printStackTrace() }

        // Emits one pair once both requests have each produced a result.
        Observable.zip(
            detailObservable,
            listObservable,
            BiFunction<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>, Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>>> { detail, list ->
                Pair(detail, list)
            }
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .map { result ->
                result.second.data = filterDownloadablePeriods(result.first.data, result.second.data, ArrayList())
                result
            }
            .flatMap { Observable.just(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess?.invoke(it) }, { it.printStackTrace() })
    }

    fun getPeriodPlayUrl(
        periodId: Long?,
        packageId: String? = null,
        dailyId: String? = null,
        retry: Int = 0,
        onSuccess: ((PeriodBean) -> Unit)?,
    ) {
        val params = HashMap<String, String>()
        if (periodId != null) {
            // periodId is omitted when null; retry is always sent, and the format is always mp4.
            params["periodId"] = periodId.toString()
        }
        if (packageId != null && packageId != "0") {
            params["packageId"] = packageId
        }
        if (dailyId != null && dailyId != "0") {
            params["dailyId"] = dailyId
        }
        params["retry"] = retry.toString()
        params["formats"] = "mp4"

        // The callback runs only when the response parsed into a PeriodBean. Failures and empty
        // bodies never call it.
        val onResult: (BaseResult<PeriodBean>) -> Unit = { result ->
            result.data?.let { onSuccess?.invoke(it) }
        }
        // The view is captured once at call time and used for error handling and for dismissing
        // the refresh indicator.
        val view = mvpView

        val disposable = Http.instance.courseService.getPeriodPlayUrl(params)
            .subscribeOn(Schedulers.io())
            .map { body ->
                try {
                    val result = BaseResult<Any>()
                    if (body.isNotEmpty() && body.startsWith("{")) {
                        val json = JSONObject(body)
                        if (json.has("code")) {
                            result.code = json.getString("code")
                        }
                        if (json.has("message")) {
                            result.message = json.getString("message")
                        }
                        if (json.has("data")) {
                            val data = json.getString("data")
                            result.data = data.fromJson(PeriodBean::class.java) ?: data
                        }
                    }
                    Pair(body.empty, result)
                } catch (e: Error) {
                    LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
                    Pair(body.empty, BaseResult<Any>())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { PresenterUtils.errorHandle(it.second, false, false, true, view) }
            // no loading indicator is shown for this request
            .doOnSubscribe { }
            .doOnError { it.printStackTrace() }
            .doOnTerminate(DismissRefreshRunnable(view))
            .map {
                val result = BaseResult<PeriodBean>()
                result.code = it.second.code
                result.message = it.second.message
                if (it.second.data is PeriodBean) {
                    result.data = it.second.data as PeriodBean
                }
                result
            }
            .doOnNext { onResult(it) }
            .subscribe({ }, { it.printStackTrace() })
        // Registered so the presenter can dispose of the request along with its other
        // subscriptions.
        addDisposable(disposable)
    }

    /**
     * Sets the progress label to zero downloaded over the formatted total size; it reads size, so
     * size must be set first.
     */
    fun updateLoadingString(it: PeriodBean) {
        it.loadingString = "0.00M/" + FileSizeUtil.FormetFileSize(it.size)
    }

    /**
     * Re-requests the detail for the given bean's course, package and daily ids, using the same
     * rules for null and "0" as getPeriodList.
     */
    fun updateDetail(
        courseDetailBean: CourseDetailBean?,
        onSuccess: ((CourseDetailBean?) -> Unit)?
    ) {
        val params = HashMap<String, String>()
        if (courseDetailBean?.detailid != null) {
            params["courseId"] = courseDetailBean?.detailid!!
        }
        if (courseDetailBean?.packageId != null && courseDetailBean?.packageId != "0") {
            params["packageId"] = courseDetailBean?.packageId!!
        }
        if (courseDetailBean?.dailyId != null && courseDetailBean?.dailyId != "0") {
            params["dailyId"] = courseDetailBean?.dailyId!!
        }

        Http.instance.courseService.getCourseDetail(params)
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem("")
            .map { body ->
                try {
                    val result = BaseResult<Any>()
                    if (body.isNotEmpty() && body.startsWith("{")) {
                        val json = JSONObject(body)
                        if (json.has("code")) {
                            result.code = json.getString("code")
                        }
                        if (json.has("message")) {
                            result.message = json.getString("message")
                        }
                        if (json.has("data")) {
                            val data = json.getString("data")
                            val dataClass: Class<*> = CourseDetailBean::class.java
                            if (dataClass == String::class.java) {
                                result.data = data
                            } else if (data.startsWith("[") && data.endsWith("]")) {
                                val list = data.jsonToArrayList(CourseDetailBean::class.java)
                                result.data = if (list.isNullOrEmpty()) ArrayList<CourseDetailBean>() else list
                            } else {
                                result.data = data.fromJson(CourseDetailBean::class.java) ?: data
                            }
                        }
                    }
                    Pair(body.empty, result)
                } catch (e: Error) {
                    LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
                    Pair(body.empty, BaseResult<Any>())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
            .map {
                val result = BaseResult<CourseDetailBean>()
                result.code = it.second.code
                result.message = it.second.message
                if (it.second.data is CourseDetailBean) {
                    result.data = it.second.data as CourseDetailBean
                }
                result
            }
            .doOnError { it.printStackTrace() }
            .flatMap { Observable.just(it) }
            .subscribe(
                { result -> onSuccess?.invoke(result.data ?: courseDetailBean) },
                { onSuccess?.invoke(null) }
            )
    }
}
