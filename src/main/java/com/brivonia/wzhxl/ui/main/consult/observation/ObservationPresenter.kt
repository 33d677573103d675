/*
 * Loads a course's detail and turns it into an ObserCourseBean holding the chapter that contains
 * the requested period and that chapter's media periods, then passes it to the caller's callback.
 * When the play bean asks for offline loading, the detail comes from LocalCourseStore and the work
 * runs synchronously. Otherwise an HTTP request is parsed on the io scheduler and observed on the
 * main scheduler, which drives the view's loading and pull-refresh states. buildObserCourse writes
 * the detail into the shared ObserVoiceManage.courseDetail and changes period objects in place.
 */
package com.brivonia.wzhxl.ui.main.consult.observation

import com.brivonia.wzhxl.model.ObserCourseBean
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.ui.main.consult.detail.service.LocalCourseStore
import com.brivonia.wzhxl.ui.main.consult.detail.service.ObserVoiceManage
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.sortPeriod
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toastException
import app.scheduler.MainThreadSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class ObservationPresenter(private val observationView: ObservationContract) :
    WanPresenter<ObservationContract>(observationView) {

    /**
     * Example: requesting periodId 10, whose parentId is 5, selects period 5 as the chapter. The
     * siblings are every period with parentId 5 and mediaType 1, 2, 3, 4 or 6. Any exception is
     * caught and toasted, and onSuccess is then not called.
     */
    private fun buildObserCourse(
        obserDetail: CourseDetailBean?,
        jsCallPlayBean: JsCallPlayBean?,
        onSuccess: ((ObserCourseBean) -> Unit)
    ) {
        try {
            // This is stored before any lookup, so the shared detail is set even when it is null
            // or a later step throws.
            ObserVoiceManage.courseDetail = obserDetail

            // 小节id
            val periodId = jsCallPlayBean?.periodId.toLongOrZero()
            var siblingList: List<PeriodBean>? = null
            // 课程下的小节信息
            val period =
                obserDetail?.periods?.firstOrNull { it.periodId != null && it.periodId == periodId }
            // 课程对应章节信息
            val chapter = obserDetail?.periods?.firstOrNull { period?.parentId == it.periodId }
            siblingList = obserDetail?.periods
                ?.filter {
                    // When chapter is null, this compares against null, so periods with a null
                    // parentId count as siblings.
                    val isSibling = it.parentId == chapter?.periodId
                    val isMedia = it.mediaType == 6 || it.mediaType == 1 || it.mediaType == 2
                    val isMedia2 = it.mediaType == 4 || it.mediaType == 3
                    // 属于同一章节，才设置相关属性值
                    if (isSibling) {
                        it.canDownload = obserDetail.canDownload
                        it.businessType = obserDetail.businessType
                        // Only a period that isn't already owned takes the course's buyed value,
                        // so ownership set per period is kept.
                        if (!it.userOwn.toBooleanNonNull()) {
                            it.userOwn = obserDetail.buyed
                        }
                    }
                    isSibling && (isMedia || isMedia2)
                }?.toList()

            // sortPeriod is called only for a non-empty list; a null or empty list is stored as it
            // is.
            if (siblingList.isNullOrEmpty().not()) {
                siblingList = siblingList?.let { sortPeriod(it) }
            }

            val obserCourseBean = ObserCourseBean()
            obserCourseBean.chapterInfo = chapter
            obserCourseBean.periodSiblingList = siblingList

            onSuccess.invoke(obserCourseBean)
        } catch (e: Exception) {
            e.toastException("观察课出错")
        }
    }

    /**
     * A null courseId is sent as the string "null", because toString on a nullable value gives
     * that text.
     */
    fun obserGetPeriodDetail(jsCallPlayBean: JsCallPlayBean?, onSuccess: ((ObserCourseBean) -> Unit)) {

        val paramsMap = HashMap<String, String>()
        paramsMap["courseId"] = jsCallPlayBean?.courseId.toString()
        // 开启离线加载
        if (jsCallPlayBean?.isCheckLoad.toBooleanNonNull()) {
            if (jsCallPlayBean?.courseDetailBean == null) {
                // The local detail is loaded only when the bean has none yet, and it is stored
                // back on the bean for later calls.
                val localDetail = LocalCourseStore.findLocalCourseDetail(jsCallPlayBean?.courseId, true)
                jsCallPlayBean?.courseDetailBean = localDetail
            }

            buildObserCourse(jsCallPlayBean?.courseDetailBean, jsCallPlayBean, onSuccess)
        } else {
            val view = mvpView
            // These flags are fixed: the loading indicator is always shown on subscribe, and
            // because hasNet is false it is dismissed on a successful response.
            val checkLoad = true
            val checkLoadCover = false
            val isToast = true
            val hasNet = false

            val disposable = Http.courseService.getCourseDetail(paramsMap)
                .subscribeOn(Schedulers.io())
                .map { response ->
                    // 解析原始响应为通用结果
                    try {
                        val baseResult = BaseResult<Any>()
                        // An empty or non-object body leaves baseResult with its default code,
                        // message and data.
                        if (response.isNotEmpty() && response.startsWith("{")) {
                            val json = JSONObject(response)
                            if (json.has("code")) {
                                baseResult.code = json.getString("code")
                            }
                            if (json.has("message")) {
                                baseResult.message = json.getString("message")
                            }
                            if (json.has("data")) {
                                val data = json.getString("data")
                                val dataType: Class<*> = CourseDetailBean::class.java
                                if (dataType == String::class.java) {
                                    baseResult.data = data
                                } else if (data.startsWith("[") && data.endsWith("]")) {
                                    val list = data.jsonToArrayList(CourseDetailBean::class.java)
                                    if (!list.isNullOrEmpty()) {
                                        baseResult.data = list
                                    } else {
                                        baseResult.data = ArrayList<CourseDetailBean>()
                                    }
                                } else {
                                    val bean = data.fromJson(CourseDetailBean::class.java)
                                    if (bean != null) {
                                        baseResult.data = bean
                                    } else {
                                        baseResult.data = data
                                    }
                                }
                            }
                        }
                        Pair(response.getEmpty(), baseResult)
                    } catch (e: Error) {
                        LogUtils.loge(e, "请求出错")
                        Pair(response.getEmpty(), BaseResult<Any>())
                    }
                }
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .doOnSubscribe {
                    if (checkLoad || checkLoadCover) {
                        view?.showLoading("")
                    }
                    view?.showPullRefreshing()
                }.doOnError {
                    PresenterUtils.onError(it, checkLoad, checkLoadCover, view, null)
                }.doFinally {
                    view?.dismissPullRefreshing()
                }.map {
                    // The untyped result is narrowed here, and data is kept only when it is a
                    // single CourseDetailBean.
                    BaseResult<CourseDetailBean>().also { result ->
                        result.code = it.second.code
                        result.message = it.second.message
                        if (it.second.data is CourseDetailBean) {
                            result.data = it.second.data as CourseDetailBean
                        }
                    }
                }.doOnNext {
                    // Code "1" counts as success. Even with null data, buildObserCourse still runs
                    // and passes a bean with no chapter and no siblings.
                    if (it.code == "1") {
                        if (hasNet.not() && (checkLoad || checkLoadCover)) {
                            view?.dismissLoading()
                        }
                        if (it.data is CourseDetailBean) {
                            buildObserCourse(it.data as CourseDetailBean, jsCallPlayBean, onSuccess)
                        } else {
                            buildObserCourse(null, jsCallPlayBean, onSuccess)
                        }

                    } else {
                        // Any other code goes to PresenterUtils.errorHandle, and onSuccess is not
                        // called.
                        PresenterUtils.errorHandle(it, checkLoad, checkLoadCover, isToast, view)
                    }
                }.subscribe({
                }, {
                    // This handler runs after doOnError has already seen the same throwable, and
                    // it hides the loading indicator before showing the toast.
                    if (checkLoadCover || checkLoad) {
                        view?.dismissLoading()
                    }
                    it.toastException("网络请求出错")
                })
            // The subscription is handed to the presenter's addDisposable so that WanPresenter can
            // manage it.
            addDisposable(disposable)
        }
    }
}
