/*
 * Presenter that loads and saves settings for a SettingView by running three RxJava request chains
 * with the same shape. Each chain does the network call on the io scheduler and parses the raw
 * string body into a BaseResult<Any> from its "code", "message" and "data" keys. It then switches
 * to the main thread, runs PresenterUtils.errorHandle, and narrows the result to a typed
 * BaseResult. Code "1" counts as success. Loading and pull-refresh indicators are shown when the
 * chain is subscribed and cleared in several later stages. Only getNoticeSettings hands data back
 * to a caller, through its onSuccess callback; the two update methods report nothing to their
 * callers.
 */
package com.brivonia.login_ali.setting

import io.reactivex.functions.Action
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.NotifySettingBean
import com.melrenia.des.common.model.PostNotifySettingBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toastException
import app.update.UpdateView
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.HashMap

/**
 * Each public method starts its own subscription and drops the Disposable that subscribe returns,
 * so no method here can cancel a request that is in flight.
 */
class NotifyPresenter(mView: SettingView) : WanPresenter<SettingView>(mView) {
    /**
     * Calls onSuccess with the NotifySettingBean when the code is "1" and "data" parsed into a
     * bean; for other codes it calls onSuccess with null.
     */
    fun getNoticeSettings(onSuccess: (NotifySettingBean?) -> Unit) {
        // The failure path reuses onSuccess with null, so callers must read null as "settings not
        // loaded" rather than as empty settings.
        val errorAction: (BaseResult<*>) -> Unit = { onSuccess(null) }
        val action: (NotifySettingBean?) -> Unit = { onSuccess(it) }
        // mvpView is read once, when the method is called, so every stage of the chain uses that
        // same reference.
        val mvpView = this.mvpView
        userService.getNoticeSettings(HashMap()).subscribeOn(Schedulers.io()).map { s ->
            // Parse the raw response; "data" becomes a bean, a list or the plain string
            try {
                val baseResult = BaseResult<Any>()
                // A body that is empty or does not start with "{" is not parsed, so the BaseResult
                // keeps whatever code, message and data it was created with.
                if (s.isNotEmpty() && s.startsWith("{")) {
                    val json = JSONObject(s)
                    if (json.has("code")) {
                        baseResult.code = json.getString("code")
                    }
                    if (json.has("message")) {
                        baseResult.message = json.getString("message")
                    }
                    if (json.has("data")) {
                        // getString returns a nested object or array as its JSON text, and the
                        // checks below look at that text, e.g. {"a":1} goes to fromJson and [..]
                        // goes to the list branch.
                        val data = json.getString("data")
                        // These two classes are different, so data always goes to the array check
                        // or the bean parse.
                        if (NotifySettingBean::class.java == String::class.java) {
                            baseResult.data = data
                        } else if (data.startsWith("[") && data.endsWith("]")) {
                            // An array gives an ArrayList, and the later `is NotifySettingBean`
                            // check rejects it, so array data ends up as null in the typed result.
                            val list = data.jsonToArrayList(NotifySettingBean::class.java)
                            if (list != null && !list.isEmpty()) {
                                baseResult.data = list
                            } else {
                                baseResult.data = ArrayList<Any>()
                            }
                        } else {
                            val bean = data.fromJson(NotifySettingBean::class.java)
                            if (bean != null) {
                                baseResult.data = bean
                            } else {
                                // When fromJson returns null, the raw text is kept, and the typed
                                // step drops it as well.
                                baseResult.data = data
                            }
                        }
                    }
                }
                // getEmpty is applied to the body, but downstream only pair.second is read.
                Pair(s.getEmpty(), baseResult)
            } catch (e: Error) {
                LogUtils.loge(e, "请求出错")
                Pair(s.getEmpty(), BaseResult<Any>())
            }
        }.observeOn(AndroidSchedulers.mainThread()).doOnNext { pair -> PresenterUtils.errorHandle(pair.second, false, true, true, mvpView) }.doOnSubscribe({
            if (false || true) {
                mvpView?.showLoading("")
            }
            // The subscribe hook shows loading with an empty message and also turns on the
            // pull-refresh state.
            mvpView?.showPullRefreshing()
        }).doOnError { e -> PresenterUtils.onError(e, false, true, mvpView, errorAction) }.doOnTerminate(GetNoticeSettingsDismissAction(mvpView)).map {
            // Copies code and message into a typed result; data is copied only when it is already
            // a NotifySettingBean.
            val rs = BaseResult<NotifySettingBean>()
            val second = it.second
            rs.code = second.code
            rs.message = second.message
            val data = second.data
            if (data is NotifySettingBean) {
                rs.data = data
            }
            rs
        }.doOnNext { result ->
            if (result.code == "1") {
                if (!false && (false || true)) {
                    // Loading is dismissed here only on success; for other codes this method
                    // leaves the dismissal to errorHandle.
                    mvpView?.dismissLoading()
                }
                val data = result.data
                if (data is NotifySettingBean) {
                    action(data)
                } else {
                    action(null)
                }
            } else {
                // Non-success codes go through errorHandle and then errorAction, which calls
                // onSuccess(null).
                PresenterUtils.errorHandle(result, false, true, true, mvpView)
                errorAction(result)
            }
        }.subscribe({

        }, {
            // The error consumer dismisses loading and then toasts the exception, using the given
            // fallback text.
            if (true || false) {
                mvpView?.dismissLoading()
            }
            it.toastException("网络请求出错")
        })
    }

    /**
     * Serializes post with toJson and sends it as the request body; action is an empty lambda, so
     * a successful response has no effect beyond the indicators.
     */
    fun updateNoticeSettings(post: PostNotifySettingBean) {
        // The body is sent with the JSON media type in UTF-8.
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), post.toJson())
        val action: (String?) -> Unit = {}
        val mvpView = this.mvpView
        userService.updateNoticeSetting(body).subscribeOn(Schedulers.io()).map { s ->
            // Parse the raw response; "data" is kept as the plain string
            try {
                val baseResult = BaseResult<Any>()
                if (s.isNotEmpty() && s.startsWith("{")) {
                    val json = JSONObject(s)
                    if (json.has("code")) {
                        baseResult.code = json.getString("code")
                    }
                    if (json.has("message")) {
                        baseResult.message = json.getString("message")
                    }
                    if (json.has("data")) {
                        val data = json.getString("data")
                        // The target type is String, so data is stored as its raw text.
                        if (String::class.java == String::class.java) {
                            baseResult.data = data
                        } else if (data.startsWith("[") && data.endsWith("]")) {
                            val list = data.jsonToArrayList(String::class.java)
                            if (list != null && !list.isEmpty()) {
                                baseResult.data = list
                            } else {
                                baseResult.data = ArrayList<Any>()
                            }
                        } else {
                            val parsed = data.fromJson(String::class.java)
                            if (parsed != null) {
                                baseResult.data = parsed
                            } else {
                                baseResult.data = data
                            }
                        }
                    }
                }
                Pair(s.getEmpty(), baseResult)
            } catch (e: Error) {
                LogUtils.loge(e, "请求出错")
                Pair(s.getEmpty(), BaseResult<Any>())
            }
        }.observeOn(AndroidSchedulers.mainThread()).doOnNext { pair -> PresenterUtils.errorHandle(pair.second, false, true, true, mvpView) }.doOnSubscribe({
            if (false || true) {
                mvpView?.showLoading("")
            }
            mvpView?.showPullRefreshing()
        }).doOnError { e -> PresenterUtils.onError(e, false, true, mvpView, null) }.doOnTerminate(UpdateNoticeSettingsDismissAction(mvpView)).map {
            val rs = BaseResult<String>()
            val second = it.second
            rs.code = second.code
            rs.message = second.message
            val data = second.data
            // A "data" value from the parse step is a String, so it is copied; a body without
            // "data" leaves rs.data unset.
            if (data is String) {
                rs.data = data
            }
            rs
        }.doOnNext { result ->
            if (result.code == "1") {
                // On code "1", only loading is dismissed, because action ignores its argument.
                if (!false && (false || true)) {
                    mvpView?.dismissLoading()
                }
                val data = result.data
                if (data is String) {
                    action(data)
                } else {
                    action(null)
                }
            } else {
                // Non-success codes are handled only by errorHandle; no callback follows.
                PresenterUtils.errorHandle(result, false, true, true, mvpView)
            }
        }.subscribe({

        }, {
            if (true || false) {
                mvpView?.dismissLoading()
            }
            it.toastException("网络请求出错")
        })
    }

    /**
     * Calls updatePersonalizedRecSetting with an empty parameter map; it uses the same pipeline as
     * updateNoticeSettings, with its own dismiss action.
     */
    fun updateSelfSettings() {
        val action: (String?) -> Unit = {}
        val mvpView = this.mvpView
        userService.updatePersonalizedRecSetting(HashMap()).subscribeOn(Schedulers.io()).map { s ->
            // Parse the raw response; "data" is kept as the plain string
            try {
                val baseResult = BaseResult<Any>()
                // A body that is empty or not an object leaves the result as it was created, the
                // same as in the other two parsers.
                if (s.isNotEmpty() && s.startsWith("{")) {
                    val json = JSONObject(s)
                    if (json.has("code")) {
                        baseResult.code = json.getString("code")
                    }
                    if (json.has("message")) {
                        baseResult.message = json.getString("message")
                    }
                    if (json.has("data")) {
                        val data = json.getString("data")
                        // The target type is String, so data is kept as raw text.
                        if (String::class.java == String::class.java) {
                            baseResult.data = data
                        } else if (data.startsWith("[") && data.endsWith("]")) {
                            val list = data.jsonToArrayList(String::class.java)
                            if (list != null && !list.isEmpty()) {
                                baseResult.data = list
                            } else {
                                baseResult.data = ArrayList<Any>()
                            }
                        } else {
                            val parsed = data.fromJson(String::class.java)
                            if (parsed != null) {
                                baseResult.data = parsed
                            } else {
                                baseResult.data = data
                            }
                        }
                    }
                }
                Pair(s.getEmpty(), baseResult)
            } catch (e: Error) {
                LogUtils.loge(e, "请求出错")
                Pair(s.getEmpty(), BaseResult<Any>())
            }
        }.observeOn(AndroidSchedulers.mainThread()).doOnNext { pair -> PresenterUtils.errorHandle(pair.second, false, true, true, mvpView) }.doOnSubscribe({
            if (false || true) {
                mvpView?.showLoading("")
            }
            mvpView?.showPullRefreshing()
        }).doOnError { e -> PresenterUtils.onError(e, false, true, mvpView, null) }.doOnTerminate(UpdateSelfSettingsDismissAction(mvpView)).map {
            val rs = BaseResult<String>()
            val second = it.second
            rs.code = second.code
            rs.message = second.message
            val data = second.data
            // Only String data survives the narrowing; with no "data" key, rs.data stays unset.
            if (data is String) {
                rs.data = data
            }
            rs
        }.doOnNext { result ->
            if (result.code == "1") {
                if (!false && (false || true)) {
                    mvpView?.dismissLoading()
                }
                val data = result.data
                if (data is String) {
                    action(data)
                } else {
                    action(null)
                }
            } else {
                // Non-success codes go through errorHandle with the same flags as the earlier
                // check.
                PresenterUtils.errorHandle(result, false, true, true, mvpView)
            }
        }.subscribe({

        }, {
            // Dismisses loading before the toast, so the indicator does not stay up after a failed
            // request.
            if (true || false) {
                mvpView?.dismissLoading()
            }
            it.toastException("网络请求出错")
        })
    }

    /**
     * Stores the view it was given, which may be null, and clears pull-refresh on it when the
     * getNoticeSettings chain terminates.
     */
    private class GetNoticeSettingsDismissAction(private val mvpView: UpdateView?) : Action {
        override fun run() {
            this.mvpView?.dismissPullRefreshing()
        }
    }

    /**
     * Terminate hook for updateNoticeSettings; it clears pull-refresh on the view it was created
     * with.
     */
    private class UpdateNoticeSettingsDismissAction(private val mvpView: UpdateView?) : Action {
        override fun run() {
            this.mvpView?.dismissPullRefreshing()
        }
    }

    /**
     * Terminate hook for updateSelfSettings; it acts on the view captured when that method was
     * called.
     */
    private class UpdateSelfSettingsDismissAction(private val mvpView: UpdateView?) : Action {
        override fun run() {
            this.mvpView?.dismissPullRefreshing()
        }
    }
}
