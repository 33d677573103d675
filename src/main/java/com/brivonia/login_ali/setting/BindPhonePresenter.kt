/*
 * Drives the two network steps of binding a phone number for a PhoneView: requesting a
 * verification code, then submitting that code with the number. Both methods build the same RxJava
 * chain. The request runs on the io scheduler, the raw JSON reply is parsed into a BaseResult, and
 * the results are handled on the Android main thread. The view's pull-refresh indicator is shown
 * on subscription and hidden on termination. A reply counts as success only when its code is the
 * string "1", which triggers a view callback; any other code goes through
 * PresenterUtils.errorHandle and the method's error action.
 */
package com.brivonia.login_ali.setting

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.http.userService
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toastException
import org.json.JSONObject

/**
 * Takes the view in its constructor and hands it to WanPresenter, whose nullable mvpView is what
 * every callback here talks to.
 */
class BindPhonePresenter(mView: PhoneView) : WanPresenter<PhoneView>(mView) {
    /**
     * Asks the server to send a verification code to tel. On success the view gets
     * onPhoneVerified; on any other code the server's message is shown as a hint. The call returns
     * at once and the results arrive asynchronously.
     */
    fun sendAuthCode(tel: String) {
        val reqBody = HashMap<String, Any>()
        reqBody["mobile"] = tel
        val baseResultObservable = userService.bindCode(reqBody)
        // Reads the presenter's mvpView property when it is invoked, not the local copy, because
        // that local is declared after this lambda.
        val errorAction: (BaseResult<*>) -> Unit = { result ->
            mvpView?.showHint(result.message)
        }
        // The string passed in is ignored; only the fact of success matters here.
        val action: (String?) -> Unit = {
            mvpView?.onPhoneVerified()
        }
        // Snapshot of the view taken at call time; the chain's operators keep using this reference
        // for the whole request.
        val mvpView = this.mvpView
        val dis = baseResultObservable
            .subscribeOn(Schedulers.io())
            // 解析返回的json为BaseResult
            .map { jsonStr ->
                var result = BaseResult<Any>()
                try {
                    // Only a non-empty reply starting with "{" is parsed; anything else leaves
                    // result with BaseResult's default fields.
                    if (jsonStr.isNotEmpty() && jsonStr.startsWith("{")) {
                        val jobject = JSONObject(jsonStr)
                        // Each of code, message and data is copied only when present, so a reply
                        // of {"code":"1"} yields code "1" with message and data left at their
                        // defaults.
                        if (jobject.has("code")) {
                            result.code = jobject.getString("code")
                        }
                        if (jobject.has("message")) {
                            result.message = jobject.getString("message")
                        }
                        if (jobject.has("data")) {
                            val value = jobject.getString("data")
                            if (String::class.java == String::class.java) {
                                result.data = value
                            } else {
                                //如果是字符串这里根本就没有对象数组
                                val data = value
                                if (data.startsWith("[") && data.endsWith("]")) {
                                    val list = jsonToArrayList(value, String::class.java)
                                    if (list == null || list.isEmpty()) {
                                        result.data = ArrayList<String>()
                                    } else {
                                        result.data = list
                                    }
                                } else {
                                    val entity = fromJson(value, String::class.java)
                                    if (entity == null) {
                                        result.data = value
                                    } else {
                                        result.data = entity
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Error) {
                    LogUtils.loge(e, "请求出错")
                    result = BaseResult<Any>()
                }
                // The raw reply, passed through getEmpty, travels beside the parsed result; the
                // later stages read only the second element.
                Pair(getEmpty(jsonStr), result)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val result = it.second
                PresenterUtils.errorHandle(result, false, false, true, mvpView)
            }
            .doOnSubscribe {
                if (false || false) {
                    mvpView?.showLoading("")
                }
                // Runs when the chain is subscribed; doOnTerminate hides the indicator again after
                // either completion or error.
                mvpView?.showPullRefreshing()
            }
            .doOnError {
                PresenterUtils.onError(it, false, false, mvpView, errorAction)
            }
            .doOnTerminate { mvpView?.dismissPullRefreshing() }
            .map<BaseResult<String>> {
                val result = BaseResult<String>()
                result.code = it.second.code
                result.message = it.second.message
                if (it.second.data is String) {
                    val resultstr = it.second.data as String
                    result.data = resultstr
                }
                result
            }
            .doOnNext { result ->
                val code = result.code
                val data = result.data
                // Success means exactly the string "1"; "0", "01" or a missing code all take the
                // else branch.
                if (code == "1") {
                    if (!false && (false || false) && mvpView != null) {
                        mvpView.dismissLoading()
                    }
                    // Passes data when it is a String and null otherwise; a reply without a data
                    // field calls action(null).
                    if (data is String) {
                        action(data)
                    } else {
                        action(null)
                    }
                } else {
                    PresenterUtils.errorHandle(result, false, false, true, mvpView)
                    errorAction(result)
                }
            }
            .subscribe({ result -> }
                , { e ->

                    //刷新结束或关闭进度条
                    if (false || false) {
                        mvpView?.dismissLoading()
                    }
                    // Errors raised upstream, including exceptions thrown while parsing in the
                    // first map, reach this consumer and go to toastException with the fallback
                    // text.
                    toastException(e, "网络请求出错")
                })


        // Hands the Disposable to addDisposable, the only place this method keeps a reference to
        // the running request.
        addDisposable(dis)

    }


    /**
     * Submits the received verification code together with tel. On a "1" reply the view shows tel,
     * the number the caller passed, not anything taken from the reply.
     */
    fun bindTel(code: String, tel: String) {
        val reqBody = HashMap<String, Any>()
        reqBody["mobile"] = tel
        reqBody["code"] = code
        val baseResultObservable = userService.bindMobile(reqBody)
        // Does nothing, so a failed bind gets its feedback only from PresenterUtils.errorHandle
        // and PresenterUtils.onError.
        val errorAction: (BaseResult<*>) -> Unit = {
        }
        val action: (String?) -> Unit = {
            mvpView?.showTelephone(tel)
        }
        // Same snapshot as in sendAuthCode: the chain uses this reference, while action reads the
        // property when it runs.
        val mvpView = this.mvpView
        val dis = baseResultObservable
            .subscribeOn(Schedulers.io())
            // 解析返回的json为BaseResult
            .map { jsonStr ->
                var result = BaseResult<Any>()
                try {
                    if (jsonStr.isNotEmpty() && jsonStr.startsWith("{")) {
                        val jobject = JSONObject(jsonStr)
                        if (jobject.has("code")) {
                            result.code = jobject.getString("code")
                        }
                        if (jobject.has("message")) {
                            result.message = jobject.getString("message")
                        }
                        if (jobject.has("data")) {
                            val value = jobject.getString("data")
                            if (String::class.java == String::class.java) {
                                result.data = value
                            } else {
                                //如果是字符串这里根本就没有对象数组
                                val data = value
                                if (data.startsWith("[") && data.endsWith("]")) {
                                    val list = jsonToArrayList(value, String::class.java)
                                    if (list == null || list.isEmpty()) {
                                        result.data = ArrayList<String>()
                                    } else {
                                        result.data = list
                                    }
                                } else {
                                    val entity = fromJson(value, String::class.java)
                                    if (entity == null) {
                                        result.data = value
                                    } else {
                                        result.data = entity
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Error) {
                    LogUtils.loge(e, "请求出错")
                    result = BaseResult<Any>()
                }
                // As in sendAuthCode, only the parsed result in the second slot is used
                // downstream.
                Pair(getEmpty(jsonStr), result)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val result = it.second
                PresenterUtils.errorHandle(result, false, true, true, mvpView)
            }
            .doOnSubscribe {
                // Unlike sendAuthCode, this request also shows a loading indicator when
                // subscribed, in addition to pull-refresh.
                if (false || true) {
                    mvpView?.showLoading("")
                }
                mvpView?.showPullRefreshing()
            }
            .doOnError {
                PresenterUtils.onError(it, false, true, mvpView, errorAction)
            }
            .doOnTerminate { mvpView?.dismissPullRefreshing() }
            .map<BaseResult<String>> {
                val result = BaseResult<String>()
                result.code = it.second.code
                result.message = it.second.message
                if (it.second.data is String) {
                    val resultstr = it.second.data as String
                    result.data = resultstr
                }
                result
            }
            .doOnNext { result ->
                val code = result.code
                val data = result.data
                if (code == "1") {
                    // On success the loading indicator is dismissed before the view is updated,
                    // provided the view snapshot is not null.
                    if (!false && (false || true) && mvpView != null) {
                        mvpView.dismissLoading()
                    }
                    if (data is String) {
                        action(data)
                    } else {
                        action(null)
                    }
                } else {
                    // A non-"1" code is passed to errorHandle and then to the empty errorAction.
                    PresenterUtils.errorHandle(result, false, true, true, mvpView)
                    errorAction(result)
                }
            }
            .subscribe({ result -> }
                , { e ->

                    //刷新结束或关闭进度条
                    if (true || false) {
                        // The error consumer also dismisses the loading indicator before the error
                        // is reported.
                        mvpView?.dismissLoading()
                    }
                    toastException(e, "网络请求出错")
                })


        // Registers this request's Disposable with the base presenter, as sendAuthCode does.
        addDisposable(dis)

    }
}
