/*
 * Sends five requests through mqttService, each with a map of string parameters (none, a message,
 * an id, an id plus a message, or an order number plus a type), and hands the parsed data to a
 * caller callback. Every method builds the same RxJava chain. The request runs on the io
 * scheduler, and parseResult turns the JSON text into a BaseResult. The rest runs on the main
 * thread, where PresenterUtils handles result codes and errors and the view's pull-refresh
 * indicator is shown on subscribe and dismissed in doFinally. Each subscription is passed to
 * addDisposable.
 */
package com.brivonia.wzhxl.module_chat.chat

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.http.mqttService
import com.melrenia.des.common.model.AgreetBean
import com.melrenia.des.common.model.WordListBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * Each call below does nothing when mqttService or its request call returns null, so
 * onSuccess may never run.
 */
class PresenterWord(mView: ChatListView) : WanPresenter<ChatListView>(mView) {

    /**
     * Sends an empty map. Parsing asks for WordListBean, so a bracketed data value becomes a list
     * that successAction casts to List<WordListBean>.
     */
    fun getWords(onSuccess: (List<WordListBean>) -> Unit) {
        val map = HashMap<String, String>()
        mqttService?.getHistoryList(map)?.let { observable ->
            val errorAction: (Any?) -> Unit = { (it as? List<WordListBean>)?.let(onSuccess) }
            val successAction: (Any) -> Unit = { onSuccess(it as List<WordListBean>) }
            // Read once here, so every callback in the chain uses this one view reference.
            val view = mvpView
            // An upstream error reaches PresenterUtils.onError twice: first in doOnError with
            // errorAction, then in the subscribe error consumer with an empty callback. An
            // exception thrown by successAction or errorAction reaches only the second.
            addDisposable(
                observable
                    .subscribeOn(Schedulers.io())
                    .map { parseResult(it, WordListBean::class.java) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { PresenterUtils.errorHandle(it.second, false, false, true, view) }
                    .doOnSubscribe { view?.showPullRefreshing() }
                    .doOnError { PresenterUtils.onError(it, false, false, view, errorAction) }
                    .doFinally { view?.dismissPullRefreshing() }
                    .map { it.second }
                    .doOnNext { result ->
                        val data = result.data
                        // Non-null data goes to onSuccess through the cast. With null data, the
                        // whole BaseResult is handed to errorAction instead.
                        if (data != null) successAction(data) else errorAction(result)
                    }
                    .subscribe({ }, { PresenterUtils.onError(it, false, false, view) { } })
            )
        }
    }


    fun createWord(word: String, onSuccess: (WordListBean) -> Unit) {
        val map = HashMap<String, String>()
        // The word is sent under the message key.
        map["message"] = word
        mqttService?.getReportList(map)?.let { observable ->
            val errorAction: (Any?) -> Unit = { (it as? WordListBean)?.let(onSuccess) }
            // Parsing a non-bracketed data value goes through fromJson into one WordListBean,
            // which this cast expects.
            val successAction: (Any) -> Unit = { onSuccess(it as WordListBean) }
            val view = mvpView
            addDisposable(
                observable
                    .subscribeOn(Schedulers.io())
                    .map { parseResult(it, WordListBean::class.java) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { PresenterUtils.errorHandle(it.second, false, false, true, view) }
                    .doOnSubscribe { view?.showPullRefreshing() }
                    .doOnError { PresenterUtils.onError(it, false, false, view, errorAction) }
                    .doFinally { view?.dismissPullRefreshing() }
                    .map { it.second }
                    .doOnNext { result ->
                        val data = result.data
                        if (data != null) successAction(data) else errorAction(result)
                    }
                    .subscribe({ }, { PresenterUtils.onError(it, false, false, view) { } })
            )
        }
    }


    fun deleteWord(id: Int, onSuccess: (Any) -> Unit) {
        val map = HashMap<String, String>()
        // The id is sent as its decimal string, e.g. 42 becomes "42".
        map["id"] = id.toString()
        mqttService?.deleteWord(map)?.let { observable ->
            val errorAction: (Any?) -> Unit = { (it as? BaseResult<*>)?.data?.let(onSuccess) }
            // Any non-null data is passed on as is, with no cast.
            val successAction: (Any) -> Unit = { onSuccess(it) }
            val view = mvpView
            addDisposable(
                observable
                    .subscribeOn(Schedulers.io())
                    .map { parseResult(it, Any::class.java) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { PresenterUtils.errorHandle(it.second, false, false, true, view) }
                    .doOnSubscribe { view?.showPullRefreshing() }
                    .doOnError { PresenterUtils.onError(it, false, false, view, errorAction) }
                    .doFinally { view?.dismissPullRefreshing() }
                    .map { it.second }
                    .doOnNext { result ->
                        val data = result.data
                        // With null data, errorAction reads data from this same BaseResult, finds
                        // it null and does not call onSuccess.
                        if (data != null) successAction(data) else errorAction(result)
                    }
                    .subscribe({ }, { PresenterUtils.onError(it, false, false, view) { } })
            )
        }
    }


    fun updateWord(word: String, id: Int, onSuccess: (Any) -> Unit) {
        val map = HashMap<String, String>()
        map["id"] = id.toString()
        map["message"] = word
        // The id and the new message text go together in one map.
        mqttService?.getChapterList(map)?.let { observable ->
            val errorAction: (Any?) -> Unit = { (it as? BaseResult<*>)?.data?.let(onSuccess) }
            val successAction: (Any) -> Unit = { onSuccess(it) }
            val view = mvpView
            addDisposable(
                observable
                    .subscribeOn(Schedulers.io())
                    .map { parseResult(it, Any::class.java) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { PresenterUtils.errorHandle(it.second, false, false, true, view) }
                    .doOnSubscribe { view?.showPullRefreshing() }
                    .doOnError { PresenterUtils.onError(it, false, false, view, errorAction) }
                    .doFinally { view?.dismissPullRefreshing() }
                    .map { it.second }
                    .doOnNext { result ->
                        val data = result.data
                        if (data != null) successAction(data) else errorAction(result)
                    }
                    .subscribe({ }, { PresenterUtils.onError(it, false, false, view) { } })
            )
        }
    }


    /**
     * type defaults to "0". Both values are already strings, so toString leaves them unchanged.
     */
    fun agreementCreate(orderNo: String, type: String = "0", onSuccess: (AgreetBean) -> Unit) {
        val map = HashMap<String, String>()
        map["orderNo"] = orderNo.toString()
        map["type"] = type.toString()
        mqttService?.getPlanList(map)?.let { observable ->
            val errorAction: (Any?) -> Unit = { (it as? AgreetBean)?.let(onSuccess) }
            val successAction: (Any) -> Unit = { onSuccess(it as AgreetBean) }
            val view = mvpView
            // Unlike the word calls, the start handler gets isOnlyLoading as true, so it calls
            // showLoading before showPullRefreshing. The final error consumer also passes true as
            // the first flag to onError.
            addDisposable(
                observable
                    .subscribeOn(Schedulers.io())
                    .map(AgreementCreateParser)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(AgreementCreateSuccessHandler(false, true, true, view))
                    .doOnSubscribe(AgreementCreateStartHandler(false, true, view))
                    .doOnError(AgreementCreateErrorHandler(false, true, view, errorAction))
                    .doFinally(DismissRefreshAction(view))
                    .map { it.second }
                    .doOnNext { result ->
                        val data = result.data
                        if (data != null) successAction(data) else errorAction(result)
                    }
                    .subscribe({ }, { PresenterUtils.onError(it, true, false, view) { } })
            )
        }

    }

    // Turns the raw JSON response into a BaseResult; a bracketed "data" value becomes a list of clazz
    private fun <T> parseResult(it: String, clazz: Class<T>): Pair<String, BaseResult<Any>> {
        // Input that is empty or does not start with an opening brace skips parsing. The returned
        // BaseResult then has none of code, message or data assigned here.
        return try {
            val result = BaseResult<Any>()
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                if (json.has("code")) {
                    // On Android, getString returns non-string values as text, e.g. a numeric code
                    // 200 becomes "200".
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    // Nested arrays and objects come back as their JSON text, which the bracket
                    // checks below inspect.
                    val data = json.getString("data")
                    // String callers get the raw text unparsed.
                    if (clazz == String::class.java) {
                        result.data = data
                    } else if (data.startsWith("[") && data.endsWith("]")) {
                        val list = jsonToArrayList(data, clazz)
                        // A null or empty parse result is replaced by a new empty ArrayList, so a
                        // bracketed value always yields a list, e.g. "[]" gives an empty one.
                        if (!list.isNullOrEmpty()) {
                            result.data = list
                        } else {
                            result.data = ArrayList<T>()
                        }
                    } else {
                        // Non-bracketed text, such as an object, goes through fromJson. A null
                        // result keeps the raw text as data.
                        val bean = fromJson(data, clazz)
                        if (bean != null) {
                            result.data = bean
                        } else {
                            result.data = data
                        }
                    }
                }
            }
            // Every chain above reads only the second element of this pair.
            Pair(it.getEmpty(), result)
        } catch (e: Error) {
            // A caught Error is logged and replaced by a fresh BaseResult, so the chain still
            // emits one item.
            LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult())
        }
    }


}
