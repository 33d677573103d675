/*
 * Implements the login provider registered under the route and runs the verify-token login itself,
 * while most overrides pass their arguments straight to top-level helpers. startVerify opens the
 * one-key login on the top activity, and the token it returns is posted to loginByVerifyToken.
 * When that reply has code "1", a second request to fetchMergedData fetches the user. Each reply
 * is parsed by hand into a BaseResult, passed to errorHandle on the main thread and then narrowed
 * to BaseResult<UserInfoBean>. A user found at the end is cached, bound to the push channel and
 * passed to onUserLoggedIn; otherwise onLoginResult(false) is called.
 */
package com.brivonia.commonlibrary

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.arouter.LoginByALiProvider
import com.melrenia.des.common.http.fetchMergedData
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.eventPostLogin
import com.melrenia.des.utils.firstRegister
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isProfess
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.widget.dialog.ToastDialog
import app.update.UpdateView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * ARouter registers this class under the given path, so callers reach it by that route rather than
 * by building it directly.
 */
@Route(path = "/common/WzhLogin")
class AuthLoginProvider : LoginByALiProvider {
    /**
     * Nothing is prepared here and the class keeps no fields, so every method below works only on
     * its arguments and on global singletons.
     */
    override fun init(context: Context?) {
    }

    override fun onJsLogin(mJsCallShareBaseBean: JsCallBean) {
        launchMiniProgram(mJsCallShareBaseBean)
    }

    /**
     * secent is turned into an Int by toIntOrZero, and a null postString is replaced by getEmpty's
     * value, before both go to subscribeMessage.
     */
    override fun toWechatSubscribeByAuth(secent: String, postString: String?) {
        subscribeMessage(secent.toIntOrZero(), postString.getEmpty())
    }

    override fun onAuthState(state: Int) {
        // Passes the application context rather than an activity, so this call does not depend on
        // which screen is on top.
        loginWechat(BaseApplication.getApplication(), state)
    }

    override fun startAliAuth(activity: Activity) {
        openWechatApp(activity)
    }

    override fun shareWechatDialog(
        mJsCallShareBean: JsCallShareBean,
        mActivity: FragmentActivity,
        jsCallParamsBean: JsCallParamsBean?,
        onShareChose: Function1<Int, Unit>?
    ) {
        // onShareChose may be null and is passed on as it is.
        showShareDialog(mJsCallShareBean, mActivity, jsCallParamsBean, onShareChose)
    }

    /** The page's Ali verification: the one-key login opens on the top screen and its token comes back through verifyAuthToken. */
    override fun startVerify(jsCallBean: JsCallBean?) {
        // If there is no top activity or no provider is found, nothing happens and no login result
        // is reported.
        AppManager.topActivity()?.let { ARouterUtil.getALiLoginProvider()?.startLogin(it, 0) }
    }

    override fun verifyAuthToken(verifyToken: String) {
        val hashMap = hashMapOf<String, String>(
            "verifyToken" to verifyToken
        )
        // The oaid key is sent only when a non-empty value is stored; a missing or empty value
        // leaves verifyToken as the only entry in the map.
        val oaid = spf.getString("spf_safe_oaid_Only", "")
        if (!oaid.isNullOrEmpty()) {
            hashMap["oaid"] = oaid
        }
        // Both network requests run on the io scheduler, and each step after an observeOn runs on
        // the main thread.
        userService.loginByVerifyToken(hashMap)
            .subscribeOn(Schedulers.io())
            .map { body: String ->
                try {
                    // Only Error is caught here. An Exception from JSON parsing leaves this map as
                    // a stream error and reaches doOnError and then the subscriber's error
                    // callback.
                    val baseResult = BaseResult<Any>()
                    // A body that is empty or does not start with a brace is not parsed, so the
                    // result stays as newly built, with no code, message or data set.
                    if (body.isNotEmpty() && body.startsWith("{")) {
                        val obj = JSONObject(body)
                        if (obj.has("code")) {
                            baseResult.code = obj.getString("code")
                        }
                        if (obj.has("message")) {
                            baseResult.message = obj.getString("message")
                        }
                        if (obj.has("data")) {
                            // getString returns a nested object or array as JSON text, so the
                            // bracket test below can tell a list from a single user.
                            val dataStr = obj.getString("data")
                            if (UserInfoBean::class.java == String::class.java) {
                                baseResult.data = dataStr
                            } else if (dataStr.startsWith("[") && dataStr.endsWith("]")) {
                                val list =
                                    dataStr.jsonToArrayList<UserInfoBean>(UserInfoBean::class.java)
                                // A parsed list that is null or empty is stored as an empty
                                // ArrayList rather than as null.
                                if (list.isNullOrEmpty()) {
                                    baseResult.data = ArrayList<Any>()
                                } else {
                                    baseResult.data = list
                                }
                            } else {
                                val bean = dataStr.fromJson(UserInfoBean::class.java)
                                if (bean != null) {
                                    baseResult.data = bean
                                } else {
                                    // When the text does not map to a UserInfoBean, the raw string
                                    // is kept as data instead.
                                    baseResult.data = dataStr
                                }
                            }
                        }
                    }
                    // The raw body travels along with the parsed result; a null body is replaced
                    // by getEmpty's value.
                    return@map body.getEmpty() to baseResult
                } catch (e: Error) {
                    LogUtils.loge(e, "请求出错")
                    return@map body.getEmpty() to BaseResult<Any>()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                triple: Pair<String, BaseResult<Any>> ->
                    // Falls back to the top activity when it can show the error
                    var mvpView: UpdateView? = null
                    val activity = AppManager.topActivity()
                    // The top activity is passed for error display only while it is alive and is
                    // an UpdateView; otherwise errorHandle gets a null view.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is UpdateView) {
                        mvpView = activity
                    }
                    // Every reply, whether it succeeded or not, is passed to errorHandle before it
                    // is narrowed.
                    PresenterUtils.errorHandle(triple.second, mvpView = mvpView)
                }
            .map {
                triple: Pair<String, BaseResult<Any>> ->
                    val baseResult = BaseResult<UserInfoBean>()
                    baseResult.code = triple.second.code
                    baseResult.message = triple.second.message
                    // Only a single UserInfoBean survives this step. For example, data "[{...}]"
                    // parses as a list, ends up here as null data, and later leads to
                    // onLoginResult(false).
                    if (triple.second.data is UserInfoBean) {
                        baseResult.data = triple.second.data as UserInfoBean
                    }
                    baseResult
                }
            .doOnError { throwable: Throwable ->
                PresenterUtils.onError(throwable)
            }
            .flatMap { baseMd5InfoBeanBaseResult ->
                firstRegister(baseMd5InfoBeanBaseResult.data)
                // firstRegister is called for its side effect, and the result is passed on
                // unchanged.
                Observable.just(baseMd5InfoBeanBaseResult)
            }
            .flatMap { baseMd5InfoBeanBaseResult ->
                if (baseMd5InfoBeanBaseResult.code == "1") {
                    // Code "1" is the only success case. It starts a second request with needAuth
                    // set to "1", and that reply goes through the same parsing, errorHandle call
                    // and narrowing as the first.
                    fetchMergedData(hashMapOf<String, String>("needAuth" to "1"))
                        .subscribeOn(Schedulers.io())
                        .map { body: String ->
                            try {
                                val baseResult: BaseResult<Any> = BaseResult<Any>()
                                if (body.isNotEmpty() && body.startsWith("{")) {
                                    val obj = JSONObject(body)
                                    if (obj.has("code")) {
                                        baseResult.code = obj.getString("code")
                                    }
                                    if (obj.has("message")) {
                                        baseResult.message = obj.getString("message")
                                    }
                                    if (obj.has("data")) {
                                        val dataStr = obj.getString("data")
                                        if (UserInfoBean::class.java == String::class.java) {
                                            baseResult.data = dataStr
                                        } else if (dataStr.startsWith("[") && dataStr.endsWith("]")) {
                                            val list =
                                                dataStr.jsonToArrayList<UserInfoBean>(
                                                    UserInfoBean::class.java
                                                )
                                            if (list.isNullOrEmpty()) {
                                                baseResult.data = ArrayList<Any>()
                                            } else {
                                                baseResult.data = list
                                            }
                                        } else {
                                            val bean = dataStr.fromJson(UserInfoBean::class.java)
                                            if (bean != null) {
                                                baseResult.data = bean
                                            } else {
                                                baseResult.data = dataStr
                                            }
                                        }
                                    }
                                }
                                return@map body.getEmpty() to baseResult
                            } catch (e: Error) {
                                LogUtils.loge(e, "请求出错")
                                return@map body.getEmpty() to BaseResult<Any>()
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            triple: Pair<String, BaseResult<Any>> ->
                                var mvpView: UpdateView? = null
                                val activity = AppManager.topActivity()
                                if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is UpdateView) {
                                    mvpView = activity
                                }
                                PresenterUtils.errorHandle(triple.second, mvpView = mvpView)
                            }
                        .map {
                            triple: Pair<String, BaseResult<Any>> ->
                                val baseResult = BaseResult<UserInfoBean>()
                                baseResult.code = triple.second.code
                                baseResult.message = triple.second.message
                                if (triple.second.data is UserInfoBean) {
                                    baseResult.data = triple.second.data as UserInfoBean
                                }
                                // Errors from this inner request go through the inner doOnError
                                // and then straight to the subscriber's error callback. The outer
                                // doOnError sits above the flatMap and does not see them.
                                baseResult
                            }
                        .doOnError { throwable: Throwable ->
                            PresenterUtils.onError(throwable)
                        }
                } else {
                    // Any other code shows the server's message and emits a result with no data,
                    // which the subscriber turns into onLoginResult(false).
                    ToastDialog.show(baseMd5InfoBeanBaseResult.message)
                    Observable.just(BaseResult<UserInfoBean>())
                }
            }
            .doOnNext { userInfoBeanBaseResult ->
                if (userInfoBeanBaseResult.data != null) {
                    // In both branches this step runs on the main thread. The inner request
                    // observes on it, and the other branch emits synchronously from it.
                    UserInfoCache.saveUser(userInfoBeanBaseResult.data)
                    // The push account binding gets the userKey of the same user that was just
                    // cached.
                    AliChannelUtils.updateAccountBinding(userInfoBeanBaseResult.data?.userKey)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userInfoBeanBaseResult ->
                if (userInfoBeanBaseResult.data != null) {
                    onUserLoggedIn(userInfoBeanBaseResult.data)
                } else {
                    // A result with no user reports a failed login to the login provider. This
                    // covers a code other than "1", a missing data object and list data.
                    ARouterUtil.getALiLoginProvider()?.onLoginResult(false)
                }
            }, { error ->
                error.toastException("一键登录出错")
            })
    }

    /**
     * Opens the main screen only when isProfess() returns true; the login event is posted every
     * time, with the user passed on as given.
     */
    fun onUserLoggedIn(it: UserInfoBean?) {
        if (isProfess()) {
            ARouterUtil.openMain()
        }
        eventPostLogin(it)
    }

    override fun shareToWechat(
        type: String,
        thumbBmp: Bitmap,
        transaction: String,
        contains: Boolean
    ) {
        // The arguments go straight to shareBitmap, and no state of this provider is involved.
        shareBitmap(type, thumbBmp, transaction, contains)
    }

    override fun sendWechatShare(
        isSession: Boolean,
        mJsCallShareBaseBean: JsCallBean,
        baseH5Fragment2: BaseH5Fragment2<*>
    ) {
        // The same three arguments are passed unchanged to shareFromJs.
        shareFromJs(isSession, mJsCallShareBaseBean, baseH5Fragment2)
    }
}
