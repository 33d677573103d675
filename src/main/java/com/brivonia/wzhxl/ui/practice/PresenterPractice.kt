/*
 * Sends three course-service requests through Http.instance and turns each raw JSON string
 * response into a typed BaseResult that is delivered to a callback on the Android main thread.
 * Each method builds the same RxJava chain. The response is parsed on an io thread into a Pair of
 * the response and a loosely typed BaseResult<Any>, then the chain switches to the main thread and
 * narrows data to the expected type. The callback runs when code is "1", and the error path runs
 * otherwise. The view flags are local constants, so the loading branches are skipped and only the
 * pull-refresh indicator is toggled. Every subscription is handed to addDisposable.
 */
package com.brivonia.wzhxl.ui.practice

import com.brivonia.wzhxl.model.PracticeVideoBean
import com.brivonia.wzhxl.model.PratcieTeamDetailBean
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toastException
import com.melrenia.des.widget.dialog.ToastDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * mView goes to WanPresenter; the methods read it back as mvpView, which may be null, so every
 * view call uses ?.
 */
class PresenterPractice(mView: PracticeActions?) : WanPresenter<PracticeActions>(mView) {

    /**
     * Requests one team's details by teamId. On code "1" the callback gets the parsed
     * PratcieTeamDetailBean, or null when data did not parse to that type. For any other code,
     * errorAction calls the callback with null and shows the message. errorAction is also handed
     * to PresenterUtils.onError on a stream error.
     */
    fun getTeamDetail(teamId: String, callback: (PratcieTeamDetailBean?) -> Unit) {
        val observable = Http.instance
            .courseService
            .getTeamDetail(hashMapOf("teamId" to teamId))
        val errorAction: (BaseResult<*>) -> Unit = {
            callback(null)
            ToastDialog.show(it.message)
        }
        val action: (PratcieTeamDetailBean?) -> Unit = { callback(it) }
        // mvpView is read once, so every later step in the chain uses this same reference.
        val view = mvpView
        // With isShowState and isOnlyLoading both false, showLoading and dismissLoading are never
        // reached in this chain; isToast is only passed on to PresenterUtils.
        val isShowState = false
        val isOnlyLoading = false
        val isToast = true
        val isHasNet = false
        // actionString is null, so its invoke in the second map does nothing.
        val actionString: ((String, BaseResult<PratcieTeamDetailBean>) -> Unit)? = null
        val disposable = observable
            .subscribeOn(Schedulers.io())
            .map { response: String ->
                try {
                    val result = BaseResult<Any>()
                    // Only a non-empty body that starts with { is parsed; anything else passes on
                    // a BaseResult with nothing set.
                    if (response.isNotEmpty() && response.startsWith("{")) {
                        val jsonObject = JSONObject(response)
                        if (jsonObject.has("code")) {
                            result.code = jsonObject.getString("code")
                        }
                        if (jsonObject.has("message")) {
                            result.message = jsonObject.getString("message")
                        }
                        if (jsonObject.has("data")) {
                            val data = jsonObject.getString("data")
                            // data is read as a string. A bracketed value is parsed as a list,
                            // otherwise as one bean, and if that parse returns null the raw string
                            // is kept. Example: data [] becomes an empty ArrayList, which later
                            // fails the bean check, so the callback gets null even on code "1".
                            if (data.startsWith("[") && data.endsWith("]")) {
                                val list = data.jsonToArrayList(PratcieTeamDetailBean::class.java)
                                if (!list.isNullOrEmpty()) {
                                    result.data = list
                                } else {
                                    result.data = ArrayList<Any>()
                                }
                            } else {
                                val bean = data.fromJson(PratcieTeamDetailBean::class.java)
                                if (bean != null) {
                                    result.data = bean
                                } else {
                                    result.data = data
                                }
                            }
                        }
                    }
                    // The first element of the pair is the response after getEmpty; only
                    // actionString would ever receive it.
                    Pair(response.getEmpty(), result)
                } catch (e: Error) {
                    LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
                    Pair(response.getEmpty(), BaseResult<Any>())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { pair ->
                PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, view)
            }
            .doOnSubscribe {
                // The pull-refresh indicator is shown on subscribe whatever the flags are; the
                // showLoading branch is skipped for the values above.
                if (isShowState || isOnlyLoading) {
                    view?.showLoading("")
                }
                // 显示下拉刷新
                view?.showPullRefreshing()
            }
            .doOnError { throwable ->
                PresenterUtils.onError(throwable, isShowState, isOnlyLoading, view, errorAction)
            }
            .doOnTerminate { // 关闭下拉刷新
                // doOnTerminate runs on both completion and error, so the indicator shown at
                // subscribe is dismissed on either path.
                view?.dismissPullRefreshing()
            }
            .map { pair ->
                val result = BaseResult<PratcieTeamDetailBean>()
                result.code = pair.second.code
                result.message = pair.second.message
                // Only a single bean survives narrowing; a list or raw string from the first map
                // leaves result.data unset.
                if (pair.second.data is PratcieTeamDetailBean) {
                    result.data = pair.second.data as PratcieTeamDetailBean
                }
                actionString?.invoke(pair.first, result)
                result
            }
            .doOnNext { o ->
                if (o.code == "1") {
                    //进行业务处理
                    if (!isHasNet && (isShowState || isOnlyLoading)) {
                        view?.dismissLoading()
                    }
                    // Code "1" is the success value. A success whose data is not a bean still
                    // calls back, with null.
                    if (o.data is PratcieTeamDetailBean) {
                        action(o.data as PratcieTeamDetailBean)
                    } else {
                        action(null)
                    }
                } else {
                    // For any other code, PresenterUtils.errorHandle runs on the narrowed result,
                    // then errorAction passes null to the callback and shows the message.
                    PresenterUtils.errorHandle(o, isShowState, isOnlyLoading, isToast, view)
                    errorAction(o)
                }
            }
            .subscribe({
            }, { throwable ->
                if (isOnlyLoading || isShowState) {
                    view?.dismissLoading()
                }
                // All results are consumed in doOnNext, so the success consumer is empty; errors
                // are toasted with a fixed message.
                throwable.toastException("\u7f51\u7edc\u8bf7\u6c42\u51fa\u9519")
            })
        addDisposable(disposable)
    }

    /**
     * Sends an IM message built from the caller's map. On code "1" the raw data string is passed
     * to the callback.
     */
    fun praticeSendMsg(
        hashMap: HashMap<String, String>,
        errorAction: ((BaseResult<*>) -> Unit)?,
        callback: (String?) -> Unit
    ) {
        // This writes into the caller's own map, so source=Android stays in it after the call.
        hashMap["source"] = "Android"
        val observable = Http.instance
            .courseService.sendImMessage(hashMap)
        // The wrapper lets the chain invoke errorAction without a null check. When errorAction is
        // null, a non-"1" code reaches only PresenterUtils.errorHandle.
        val resultErrorAction: (BaseResult<*>) -> Unit = {
            errorAction?.invoke(it)
        }
        val action: (String?) -> Unit = { callback(it) }
        val view = mvpView
        val isShowState = false
        val isOnlyLoading = false
        val isToast = true
        val isHasNet = false
        val actionString: ((String, BaseResult<String>) -> Unit)? = null
        val disposable = observable
            .subscribeOn(Schedulers.io())
            .map { response: String ->
                try {
                    val result = BaseResult<Any>()
                    if (response.isNotEmpty() && response.startsWith("{")) {
                        val jsonObject = JSONObject(response)
                        if (jsonObject.has("code")) {
                            result.code = jsonObject.getString("code")
                        }
                        if (jsonObject.has("message")) {
                            result.message = jsonObject.getString("message")
                        }
                        if (jsonObject.has("data")) {
                            // data is taken through getString with no typed parsing, so an object
                            // value such as {"id":5} arrives as its JSON text.
                            result.data = jsonObject.getString("data")
                        }
                    }
                    Pair(response.getEmpty(), result)
                } catch (e: Error) {
                    LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
                    Pair(response.getEmpty(), BaseResult<Any>())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { pair ->
                PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, view)
            }
            .doOnSubscribe {
                if (isShowState || isOnlyLoading) {
                    view?.showLoading("")
                }
                // 显示下拉刷新
                view?.showPullRefreshing()
            }
            .doOnError { throwable ->
                PresenterUtils.onError(throwable, isShowState, isOnlyLoading, view, resultErrorAction)
            }
            .doOnTerminate { // 关闭下拉刷新
                view?.dismissPullRefreshing()
            }
            .map { pair ->
                val result = BaseResult<String>()
                result.code = pair.second.code
                result.message = pair.second.message
                // Any data that is not a String is dropped here, and the callback later receives
                // null.
                if (pair.second.data is String) {
                    result.data = pair.second.data as String
                }
                actionString?.invoke(pair.first, result)
                result
            }
            .doOnNext { o ->
                if (o.code == "1") {
                    //进行业务处理
                    if (!isHasNet && (isShowState || isOnlyLoading)) {
                        view?.dismissLoading()
                    }
                    if (o.data is String) {
                        action(o.data as String)
                    } else {
                        action(null)
                    }
                } else {
                    PresenterUtils.errorHandle(o, isShowState, isOnlyLoading, isToast, view)
                    resultErrorAction(o)
                }
            }
            .subscribe({
            }, { throwable ->
                if (isOnlyLoading || isShowState) {
                    view?.dismissLoading()
                }
                throwable.toastException("\u7f51\u7edc\u8bf7\u6c42\u51fa\u9519")
            })
        addDisposable(disposable)
    }

    /**
     * Loads practice videos for practiceId and courseId, with type fixed to "2". On code "1" the
     * callback gets the list, including an empty list when data is [].
     */
    fun videoList(practiceId: String, courseId: String, callback: (List<PracticeVideoBean>?) -> Unit) {
        val observable = Http.instance.courseService.getVideoList(
            hashMapOf("practiceId" to practiceId, "courseId" to courseId, "type" to "2")
        )
        val action: (List<PracticeVideoBean>?) -> Unit = { callback(it) }
        // this request runs without a view and without an error action
        val view: PracticeActions? = null
        val errorAction: ((BaseResult<*>) -> Unit)? = null
        val isShowState = false
        val isOnlyLoading = false
        val isToast = true
        val isHasNet = false
        val actionString: ((String, BaseResult<List<PracticeVideoBean>>) -> Unit)? = null
        // The returned disposable is kept and passed to addDisposable like the others.
        val disposable = observable
            .subscribeOn(Schedulers.io())
            .map { response: String ->
                val result = BaseResult<Any>()
                // There is no startsWith check or try block here. A non-empty body that is not a
                // JSON object makes JSONObject throw inside map, which sends the error on to
                // doOnError and the error subscriber.
                if (response.isNotEmpty()) {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.has("code")) {
                        result.code = jsonObject.getString("code")
                    }
                    if (jsonObject.has("message")) {
                        result.message = jsonObject.getString("message")
                    }
                    if (jsonObject.has("data")) {
                        val data = jsonObject.getString("data")
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val list = data.jsonToArrayList(PracticeVideoBean::class.java)
                            if (!list.isNullOrEmpty()) {
                                result.data = list
                            } else {
                                result.data = ArrayList<Any>()
                            }
                        } else {
                            // A data value that is not an array stays a string, fails the
                            // MutableList check below, and gives the callback null.
                            result.data = data
                        }
                    }
                }
                // The raw response is kept as it is, without getEmpty.
                Pair(response, result)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { pair ->
                PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, view)
            }
            .doOnSubscribe {
                if (isShowState || isOnlyLoading) {
                    view?.showLoading("")
                }
                // 显示下拉刷新
                view?.showPullRefreshing()
            }
            .doOnError { throwable ->
                PresenterUtils.onError(throwable, isShowState, isOnlyLoading, view, errorAction)
            }
            .doOnTerminate { // 关闭下拉刷新
                view?.dismissPullRefreshing()
            }
            .map { pair ->
                val result = BaseResult<List<PracticeVideoBean>>()
                result.code = pair.second.code
                result.message = pair.second.message
                // The element type is not checked here. The list came from jsonToArrayList with
                // PracticeVideoBean, so its elements are taken as that type.
                if (pair.second.data is MutableList<*>) {
                    @Suppress("UNCHECKED_CAST")
                    result.data = pair.second.data as MutableList<PracticeVideoBean>
                }
                actionString?.invoke(pair.first, result)
                result
            }
            .doOnNext { o ->
                if (o.code == "1") {
                    //进行业务处理
                    if (!isHasNet && (isShowState || isOnlyLoading)) {
                        view?.dismissLoading()
                    }
                    if (o.data is MutableList<*>) {
                        @Suppress("UNCHECKED_CAST")
                        action(o.data as MutableList<PracticeVideoBean>)
                    } else {
                        action(null)
                    }
                } else {
                    PresenterUtils.errorHandle(o, isShowState, isOnlyLoading, isToast, view)
                    // errorAction is null, so a non-"1" code is handled only by
                    // PresenterUtils.errorHandle and the callback is not called.
                    errorAction?.invoke(o)
                }
            }
            .subscribe({
            }, { throwable ->
                if (isOnlyLoading) {
                    // isOnlyLoading is false and view is null, so only the toast below has an
                    // effect.
                    view?.dismissLoading()
                }
                throwable.toastException("\u7f51\u7edc\u8bf7\u6c42\u51fa\u9519")
            })
        addDisposable(disposable)
    }
}
