/*
 * Implements the LoginByALiProvider contract under an ARouter path: most methods pass share,
 * mini-program, subscribe, login and app-open requests straight to commonlibrary helpers, while
 * the one-key login chain runs here. startVerify opens the Ali login on the top activity, and the
 * token it produces returns through verifyAuthToken. verifyAuthToken posts that token, fetches the
 * MQTT topic list in talk mode, then fetches the user info. Every network step goes through
 * parseResponse and errorHandle and is then rebuilt into a typed BaseResult. A user with data is
 * cached, bound to the push channel and passed to handleLoginSuccess; without one, the Ali
 * provider is told that login failed.
 */
package com.brivonia.meditation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.commonlibrary.launchMiniProgram
import com.brivonia.commonlibrary.loginWechat
import com.brivonia.commonlibrary.openWechatApp
import com.brivonia.commonlibrary.shareBitmap
import com.brivonia.commonlibrary.shareFromJs
import com.brivonia.commonlibrary.showShareDialog
import com.brivonia.commonlibrary.subscribeMessage
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.arouter.LoginByALiProvider
import com.melrenia.des.common.http.getMqttService
import com.melrenia.des.common.http.getUserService
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.eventPostLogin
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.isProfess
import com.melrenia.des.utils.isProfessTalk
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.widget.dialog.ToastDialog
import io.reactivex.Observable
import app.update.UpdateView
import org.json.JSONObject

/**
 * ARouter creates this provider from the path below, so any lookup must use exactly this string.
 */
@Route(path = "/meditation/wechatshare")
class AuthLoginProvider : LoginByALiProvider {

    /**
     * Nothing is prepared here; the methods fetch the application, the top activity and the
     * services when they are called.
     */
    override fun init(context: Context?) {}


    override fun sendWechatShare(
        isSession: Boolean,
        mJsCallShareBaseBean: JsCallBean,
        baseH5Fragment2: BaseH5Fragment2<*>
    ) {
        shareFromJs(isSession, mJsCallShareBaseBean, baseH5Fragment2)
    }

    override fun onJsLogin(mJsCallShareBaseBean: JsCallBean) {
        // The JS login request is answered by launching the mini program that the bean describes,
        // not by a login inside the app.
        launchMiniProgram(mJsCallShareBaseBean)
    }

    override fun toWechatSubscribeByAuth(
        secent: String,
        postString: String?
    ) {
        subscribeMessage(secent.toIntOrZero(), postString.empty)
    }

    override fun onAuthState(state: Int) {
        // Passing the application context means this call does not need a live activity.
        loginWechat(
            BaseApplication.getApplication(),
            state
        )
    }

    override fun shareToWechat(
        type: String,
        thumbBmp: Bitmap,
        transaction: String,
        contains: Boolean
    ) {

        shareBitmap(type, thumbBmp, transaction, contains)
    }

    override fun startAliAuth(activity: Activity) {
        // Only opens the app with the given activity through openWechatApp; no Ali verification
        // runs here.
        openWechatApp(activity)
    }

    override fun shareWechatDialog(
        mJsCallShareBean: JsCallShareBean,
        mActivity: FragmentActivity,
        jsCallParamsBean: JsCallParamsBean?,
        onShareChose: ((index: Int) -> Unit)?
    ) {
        mActivity?.let {
            showShareDialog(mJsCallShareBean, it, jsCallParamsBean, onShareChose)
        }


    }

    /** The page's Ali verification: the one-key login opens on the top screen and its token comes back through verifyAuthToken. */
    override fun startVerify(jsCallBean: JsCallBean?) {
        AppManager.topActivity()?.let { ARouterUtil.getALiLoginProvider()?.startLogin(it, 0) }
    }

    override fun verifyAuthToken(verifyToken: String) {
        // When the key is missing, the empty default leaves oaid out of params, so the request
        // carries only verifyToken.
        val savedId = getSpf().getString("spf_safe_oaid_Only", "")
        val params = HashMap<String, String>()
        params["verifyToken"] = verifyToken
        if (!savedId.isNullOrEmpty()) {
            params["oaid"] = savedId
        }
        // The parse map sits before observeOn, so parsing runs on the io thread; errorHandle runs
        // on the main thread because it inspects the top activity.
        getUserService()
            .loginByVerifyToken(params)
            .subscribeOn(Schedulers.io())
            .map { parseResponse(it, UserInfoBean::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result ->
                errorHandle(result.second)
            }
            .map {
                // Data is copied only when it parsed to a UserInfoBean; a list or raw-string
                // fallback leaves data null, and the subscriber treats that as a failed login.
                BaseResult<UserInfoBean>().also { net ->
                    net.code = it.second.code
                    net.message = it.second.message
                    if (it.second.data is UserInfoBean) {
                        net.data = it.second.data as UserInfoBean
                    }
                }
            }
            .doOnError {
                // doOnError only reports the error; the error still reaches the subscriber's error
                // callback, which shows its own toast.
                PresenterUtils.onError(it)
            }
            .flatMap { it ->
                // In talk mode a successful login first requests the MQTT info
                if (isProfessTalk() && it.code == "1") {
                    // The topic list is requested with an empty parameter map.
                    val map: HashMap<String, String> = HashMap<String, String>()

                    val mqttService = getMqttService()
                    mqttService
                        ?.getTopicList(map)?.subscribeOn(Schedulers.io())
                        ?.map { parseResponse(it, String::class.java) }
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.doOnNext { result ->
                            errorHandle(result.second)
                        }
                        ?.map {
                            // The topic-list result takes the place of the login result
                            // downstream, so the next code check reads this response rather than
                            // the login response.
                            BaseResult<String>().also { net ->
                                net.code = it.second.code
                                net.message = it.second.message
                                if (it.second.data is String) {
                                    net.data = it.second.data as String
                                }
                            }
                        }
                        ?.doOnError {
                            PresenterUtils.onError(it)
                        }
                } else {
                    // Outside talk mode, or when login failed, the login result passes on
                    // unchanged.
                    Observable.just(it)
                }
            }
            .flatMap { it ->
                if (it.code == "1") {
                    // Only code "1" continues; the user info is requested with needAuth set to
                    // "1", and its result takes the place of the earlier one.
                    getUserService().getUserInfo(
                        hashMapOf(
                            "needAuth" to "1"
                        )
                    )
                        .subscribeOn(Schedulers.io())
                        .map { parseResponse(it, UserInfoBean::class.java) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { result ->
                            errorHandle(result.second)
                        }
                        .map {
                            BaseResult<UserInfoBean>().also { net ->
                                net.code = it.second.code
                                net.message = it.second.message
                                if (it.second.data is UserInfoBean) {
                                    net.data = it.second.data as UserInfoBean
                                }
                            }
                        }
                        .doOnError {
                            PresenterUtils.onError(it)
                        }
                } else {
                    // The failure message is shown, and an empty result flows on; its null data
                    // makes the subscriber report onLoginResult(false).
                    ToastDialog.show(it.message)
                    Observable.just(BaseResult<UserInfoBean>())
                }

            }
            .doOnNext {
                if (it.data != null) {
                    // Runs before the subscriber, so the user is cached and the push account bound
                    // before handleLoginSuccess is called.
                    UserInfoCache.saveUser(it.data)
                    AliChannelUtils.updateAccountBinding(it.data?.userKey)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if (result.data != null) {
                        handleLoginSuccess(result.data)
                    } else {
                        // Covers both a rejected code and a response whose data did not parse to a
                        // UserInfoBean.
                        ARouterUtil.getALiLoginProvider()
                            ?.onLoginResult(false)
                    }

                },
                { throwable ->
                    throwable.toastException("一键登录出错")
                }
            )



    }

    /**
     * Opens the main screen only when isProfess holds; the login event is posted in either case,
     * with whatever user was passed, null included.
     */
    fun handleLoginSuccess(it: UserInfoBean?) {
        if (isProfess()) {
            ARouterUtil.openMain()
        }
        eventPostLogin(it)
    }

    /**
     * Parses a raw JSON response into a [BaseResult] whose data is read as [clazz],
     * a list of [clazz] or the raw data string.
     */
    private fun <T> parseResponse(json: String, clazz: Class<T>): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Input that is empty or does not start with "{", for example an HTML error page,
            // skips parsing and yields a BaseResult with code, message and data left unset.
            if (json.isNotEmpty() && json.startsWith("{")) {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val data = jsonObject.getString("data")
                    // For String the data text is kept as it is, even when it holds a JSON array
                    // or object; the MQTT step relies on this.
                    if (clazz == String::class.java) {
                        result.data = data
                    } else if (data.startsWith("[") && data.endsWith("]")) {
                        val list = data.jsonToArrayList(clazz)
                        // For example, data "[]" read as UserInfoBean gives an empty ArrayList,
                        // and a non-empty array gives the parsed list.
                        if (list != null && !list.isEmpty()) {
                            result.data = list
                        } else {
                            result.data = ArrayList<Any>()
                        }
                    } else {
                        // When fromJson returns null, data keeps the raw text; the callers' type
                        // checks then leave their typed data null.
                        val parsed = data.fromJson(clazz)
                        if (parsed != null) {
                            result.data = parsed
                        } else {
                            result.data = data
                        }
                    }
                }
            }
            // The first element carries the original response text alongside the parsed result.
            Pair(json.empty, result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair(json.empty, BaseResult())
        }
    }

    /** Reports a failed result, using the top activity as view while it is still alive. */
    private fun errorHandle(result: BaseResult<Any>) {
        var mvpView: UpdateView? = null
        val activity = AppManager.topActivity()
        // A finishing or destroyed activity, or one that is not an UpdateView, is not used, and
        // the error is reported with a null view.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is UpdateView) {
            mvpView = activity
        }
        PresenterUtils.errorHandle(result, mvpView = mvpView)
    }


}
