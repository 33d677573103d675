/*
 * Fetches the list of hot search keys from the course service and passes it to a callback. The raw
 * response string is parsed on an IO thread into a loose BaseResult, where data holds either a
 * HotKeyBean list or the raw text. On the main thread that result is copied into a typed
 * BaseResult that keeps data only when it is a list. A code of "1" then hands the list to
 * onSuccess, and any other code goes to PresenterUtils.errorHandle. Stream errors go through
 * PresenterUtils.onError and end in a toast, and DismissRefreshTask runs on termination.
 */
package com.brivonia.wzhxl.ui.search

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.model.box.HotKeyBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toastException
import org.json.JSONObject
import app.update.UpdateView

class SearchPresent(mView: UpdateView) : WanPresenter<UpdateView>(mView) {

    fun loadHotKeys(hotKeyBusinessType: String, onSuccess: ((datas: MutableList<HotKeyBean>?) -> Unit)?) {
        val map = HashMap<String, String>()
        // An empty type adds no entry, so the request is sent with an empty map.
        if (!hotKeyBusinessType.isNullOrEmpty()) {
            map["businessType"] = hotKeyBusinessType
        }
        // Settings of the list request: no loading state, no view, errors are toasted
        val isHasNet = false
        val isShowState = false
        val isOnlyLoading = false
        val isToast = true
        val mvpView: UpdateView? = null
        val errorAction: ((BaseResult<*>) -> Unit)? = null
        val actionString: ((String, BaseResult<MutableList<HotKeyBean>>) -> Unit)? = null
        // A null onSuccess makes a successful load do nothing.
        val action: ((MutableList<HotKeyBean>?) -> Unit)? = { onSuccess?.invoke(it) }
        Http.courseService.getHotkeys(map)
                .subscribeOn(Schedulers.io())
                .map {
                    // An empty response body leaves this result unfilled, and the pair still moves
                    // downstream.
                    val result = BaseResult<Any>()
                    if (it.isNotEmpty()) {
                        // Text that is not a JSON object throws here, and the stream then takes
                        // its error path.
                        val jsonObject = JSONObject(it)
                        if (jsonObject.has("code")) {
                            // getString turns a numeric code into text, so both 1 and "1" later
                            // match the success check.
                            val code = jsonObject.getString("code")
                            result.code = code
                        }
                        if (jsonObject.has("message")) {
                            val message = jsonObject.getString("message")
                            result.message = message
                        }
                        if (jsonObject.has("data")) {
                            // getString returns an array as its JSON text, which is why the check
                            // below looks for brackets.
                            val data = jsonObject.getString("data")
                            if (data.startsWith("[") && data.endsWith("]")) {
                                val datas = jsonToArrayList(data, HotKeyBean::class.java)
                                // A null or empty parse is stored as an empty list, so success
                                // passes an empty list rather than null.
                                if (datas != null && datas.isNotEmpty()) {
                                    result.data = datas
                                } else {
                                    result.data = ArrayList<HotKeyBean>()
                                }
                            } else {
                                // Non-array data is kept as a string, and the typed copy below
                                // does not take it.
                                result.data = data
                            }
                        }
                    }
                    // The raw string is paired with the result so that actionString can get both.
                    it to result
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    if (isShowState || isOnlyLoading) {
                        mvpView?.showLoading("")
                    }
                    mvpView?.showPullRefreshing()
                }
                .doOnError { PresenterUtils.onError(it, isShowState, isOnlyLoading, mvpView, errorAction) }
                .doOnTerminate(DismissRefreshTask(mvpView))
                .map { result ->
                    BaseResult<MutableList<HotKeyBean>>().apply {
                        this.code = result.second.code
                        this.message = result.second.message
                        // Only list data is copied, and its elements are cast without being
                        // checked.
                        if (result.second.data is MutableList<*>) {
                            this.data = result.second.data as MutableList<HotKeyBean>
                        }
                    }.also { state ->
                        actionString?.invoke(result.first, state)
                    }
                }
                .doOnNext { result ->
                    if (result.code == "1") {
                        if (!isHasNet && (isShowState || isOnlyLoading)) {
                            mvpView?.dismissLoading()
                        }
                        // A list is passed on as it is, and any other data arrives at the callback
                        // as null.
                        if (result.data is MutableList<*>) {
                            action?.invoke(result.data as MutableList<HotKeyBean>)
                        } else {
                            action?.invoke(null)
                        }
                    } else {
                        // Any code other than "1", for example "0", is handed to errorHandle with
                        // toasting on.
                        PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
                        errorAction?.invoke(result)
                    }
                }
                .subscribe({ }, { e ->
                    if (isOnlyLoading) {
                        mvpView?.dismissLoading()
                    }
                    // Errors reaching the subscriber, including JSON parse failures from the first
                    // map, are toasted with this fixed fallback text.
                    toastException(e, "网络请求出错")
                })
    }
}
