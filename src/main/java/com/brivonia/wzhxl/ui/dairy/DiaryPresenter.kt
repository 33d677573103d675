/*
 * Sends diary requests through Http.instance.mainService and turns each raw string reply into a
 * typed BaseResult for the view. Each method builds one RxJava chain. The request runs on an IO
 * thread, and the reply is parsed there into a BaseResult<Any>. The rest runs on the Android main
 * thread, where PresenterUtils handles errors and the view's loading and pull-refresh indicators
 * are shown and dismissed. A second map narrows the result to the expected bean type before the
 * caller's lambda runs, and every subscription is passed to addDisposable.
 */
package com.brivonia.wzhxl.ui.dairy

import com.brivonia.community.QuestionBean
import com.brivonia.wzhxl.model.DiaryQaInfoBean
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.model.box.PostDiaryBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toastException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class DiaryPresenter(view: DiaryView):WanPresenter<DiaryView>(view) {

    /**
     * Posts the diary as a JSON body. onSuccess runs for every reply that gets through parsing,
     * with the raw reply text only when code is "1" and null otherwise, so callers must check the
     * second argument for failures. A network error never reaches onSuccess.
     */
    fun createDiary(postDiaryBean: PostDiaryBean, onSuccess: (String?, BaseResult<QuestionBean?>?) -> Unit){
        val requestBody = toJson(postDiaryBean).toRequestBody("application/json; charset=utf-8".toMediaType())
        val actionString: (String?, BaseResult<QuestionBean?>?) -> Unit = { zipResult1, zipResult2 ->
            if(zipResult2?.code == "1"){
                onSuccess(zipResult1,zipResult2)
            }else{
                onSuccess(null,zipResult2)
            }
        }
        // With all four flags false, showLoading and dismissLoading are never called in this
        // chain. Only the pull-refresh indicator is shown and hidden, and errorHandle receives
        // false for every flag.
        val isHasNet = false
        val isShowState = false
        val isOnlyLoading = false
        val isToast = false
        val mvpView = this.mvpView
        val disposable = Http.instance.mainService.createDiary(requestBody)
            .subscribeOn(Schedulers.io())
            .map { response: String ->
                // The data field becomes a bean, a list or the raw string
                try {
                    val result = BaseResult<Any>()
                    // A reply that is empty or does not begin with "{" skips parsing and keeps the
                    // fields a new BaseResult starts with.
                    if (response.isNotEmpty() && response.startsWith("{")) {
                        val json = JSONObject(response)
                        if (json.has("code")) {
                            result.code = json.getString("code")
                        }
                        if (json.has("message")) {
                            result.message = json.getString("message")
                        }
                        if (json.has("data")) {
                            // getString returns the JSON text of a nested object or array, so data
                            // is parsed again from that text below. For example, an array reply
                            // takes the list branch and an object takes the bean branch.
                            val data = json.getString("data")
                            if (QuestionBean::class.java.equals(String::class.java)) {
                                result.data = data
                            } else if (data.startsWith("[") && data.endsWith("]")) {
                                val list = jsonToArrayList(data, QuestionBean::class.java)
                                // An array that yields no items, such as [], still becomes an
                                // empty ArrayList rather than staying unset.
                                if (!list.isNullOrEmpty()) {
                                    result.data = list
                                } else {
                                    result.data = ArrayList<Any>()
                                }
                            } else {
                                val bean = fromJson(data, QuestionBean::class.java)
                                // When fromJson gives null, the raw data text is kept instead of
                                // the bean.
                                result.data = bean ?: data
                            }
                        }
                    }
                    // The first pair element is getEmpty applied to the raw reply, carried along
                    // so actionString can pass it to onSuccess.
                    Pair(getEmpty(response), result)
                } catch (e: Exception) {
                    LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
                    Pair(getEmpty(response), BaseResult<Any>())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { pair -> PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView) }
            .doOnSubscribe {
                if (isShowState || isOnlyLoading) {
                    mvpView?.showLoading("")
                }
                mvpView?.showPullRefreshing()
            }
            .doOnError { e -> PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, null) }
            .doOnTerminate(CreateDiaryDismissRefresh(mvpView))
            .map { pair ->
                val result = BaseResult<QuestionBean?>()
                result.code = pair.second.code
                result.message = pair.second.message
                if (pair.second.data is QuestionBean) {
                    result.data = pair.second.data as QuestionBean
                }
                // The caller's callback runs here on the main thread, before the success check
                // below.
                actionString(pair.first, result)
                result
            }
            .doOnNext { result ->
                if (result.code == "1") {
                    if (!isHasNet && (isShowState || isOnlyLoading)) {
                        mvpView?.dismissLoading()
                    }
                } else {
                    // A code other than "1" reaches errorHandle a second time, now with the typed
                    // result.
                    PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
                }
            }
            .subscribe({ }, { e ->
                if (isOnlyLoading || isShowState) {
                    mvpView?.dismissLoading()
                }
                toastException(e, "\u7f51\u7edc\u8bf7\u6c42\u51fa\u9519")
            })
        // Hands the subscription to the inherited addDisposable rather than dropping it.
        addDisposable(disposable)
    }


    /**
     * Fetches QA user info with an empty parameter map and reports diaryAiAnalysisRemainTimes
     * converted by toIntOrZero. The callback runs only when code is "1". When data is not a
     * DiaryQaInfoBean, toIntOrZero is applied to null.
     */
    fun qaInfo(callback: (Int) -> Unit){
        val onQaInfo: (DiaryQaInfoBean?) -> Unit = { diaryQaInfoBean ->
            callback(diaryQaInfoBean?.diaryAiAnalysisRemainTimes.toIntOrZero())
        }
        // Unlike createDiary, isToast is true here, but only the second errorHandle call uses it;
        // the first passes false.
        val isHasNet = false
        val isShowState = false
        val isOnlyLoading = false
        val isToast = true
        val mvpView = this.mvpView
        val disposable = Http.instance.mainService.getQaUserInfo(HashMap())
            .subscribeOn(Schedulers.io())
            .map { response: String ->
                // The data field becomes a bean, a list or the raw string
                try {
                    val result = BaseResult<Any>()
                    if (response.isNotEmpty() && response.startsWith("{")) {
                        val json = JSONObject(response)
                        if (json.has("code")) {
                            result.code = json.getString("code")
                        }
                        if (json.has("message")) {
                            result.message = json.getString("message")
                        }
                        if (json.has("data")) {
                            val data = json.getString("data")
                            if (DiaryQaInfoBean::class.java.equals(String::class.java)) {
                                result.data = data
                            } else if (data.startsWith("[") && data.endsWith("]")) {
                                val list = jsonToArrayList(data, DiaryQaInfoBean::class.java)
                                if (!list.isNullOrEmpty()) {
                                    result.data = list
                                } else {
                                    result.data = ArrayList<Any>()
                                }
                            } else {
                                val bean = fromJson(data, DiaryQaInfoBean::class.java)
                                result.data = bean ?: data
                            }
                        }
                    }
                    Pair(getEmpty(response), result)
                } catch (e: Error) {
                    LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
                    Pair(getEmpty(response), BaseResult<Any>())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { pair -> PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, false, mvpView) }
            .doOnSubscribe {
                if (isShowState || isOnlyLoading) {
                    mvpView?.showLoading("")
                }
                mvpView?.showPullRefreshing()
            }
            .doOnError { e -> PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, null) }
            .doOnTerminate(QaInfoDismissRefresh(mvpView))
            .map { pair ->
                val result = BaseResult<DiaryQaInfoBean?>()
                result.code = pair.second.code
                result.message = pair.second.message
                // Data that parsed as a list or stayed a raw string is dropped here, which later
                // makes onQaInfo receive null.
                if (pair.second.data is DiaryQaInfoBean) {
                    result.data = pair.second.data as DiaryQaInfoBean
                }
                result
            }
            .doOnNext { result ->
                if (result.code == "1") {
                    if (!isHasNet && (isShowState || isOnlyLoading)) {
                        mvpView?.dismissLoading()
                    }
                    if (result.data is DiaryQaInfoBean) {
                        onQaInfo(result.data as DiaryQaInfoBean)
                    } else {
                        onQaInfo(null)
                    }
                } else {
                    // On a failure code the callback is never invoked, so callers get no value at
                    // all rather than a count.
                    PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
                }
            }
            .subscribe({ }, { e ->
                if (isOnlyLoading || isShowState) {
                    mvpView?.dismissLoading()
                }
                toastException(e, "\u7f51\u7edc\u8bf7\u6c42\u51fa\u9519")
            })
        addDisposable(disposable)
    }
}
