/*
 * Turns Rx request streams into view updates: work is subscribed on the io scheduler and results
 * are observed on the Android main thread. Raw JSON response text is parsed by onMapResult or
 * onMapResultList into a pair of text and a BaseResult. The code in that result drives an
 * UpdateView. The execute* functions subscribe for the caller and return the Disposable: they show
 * loading in doOnSubscribe, send each parsed result through onSuccessHandle or
 * onSuccessHandleString, and send stream errors through onError. Code "1" counts as success, and
 * every handler that checks "900", "911"/"10030" or "988" reacts to them with loginAgain,
 * showUpdate or the auth-token event.
 */
package com.melrenia.des.utils

import android.util.Log
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.ApiH5
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import app.update.UpdateView
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * Holds no state; every UpdateView call goes through mvpView?., so passing a null view turns the
 * view updates into no-ops while the callbacks still run.
 */
object PresenterUtils {


    /**
     * Uses the same scheduler pair as asyncAndHandle: the upstream subscription runs on the io
     * pool and items arrive on the main thread, so UpdateView calls made downstream happen on the
     * UI thread.
     */
    fun <T> Observable<T>.async(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * 成功后在不同线程处理数据
     */
    fun <T> Observable<T>.asyncAndHandle(): Observable<T> =
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    //异步发射Sub
    inline fun <reified T> Observable<out String>.asyncError(mvpView: UpdateView? = null,
                                                             isAny: String = ""): Observable<out BaseResult<T>> {
        // The map sits before observeOn, so the JSON parsing runs on an io thread, while the code
        // checks below run on the main thread.
        return subscribeOn(Schedulers.io())
            .map { t: String -> onMapResult<T>(t) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Codes trigger side effects but are not filtered out: every result, failures
                // included, still goes downstream.
                when (it.second.code) {
                    "988" -> eventPost(MessageEvent.MSG_NEW_AUTHTOKEN)
                    "900" -> mvpView?.loginAgain()
                    //更新数据
                    "911", "10030" -> mvpView?.showUpdate(it.second)
                }
            }
            .map {
                // Generics are erased, so this cast cannot fail at runtime; data of the wrong
                // shape fails only where a caller reads it as T.
                @Suppress("UNCHECKED_CAST")
                it.second as BaseResult<T>
            }
            .doOnError { LogUtils.loge(it, "请求出错") }
    }


    /**
     * 有泛型T的错误处理
     *
     * @receiver 需要被处理的Observable
     * @param mvpView 对应mvpView 控制window加载
     */
    fun <T> Observable<out BaseResult<T>>.asyncErrorT(
        mvpView: UpdateView? = null
    ): Observable<out BaseResult<T>> =
        asyncAndHandle().doOnNext {
            // Unlike asyncError, this reacts to success ("1") by clearing the pull-refresh and
            // loading indicators, and to "22001"/"20001" with a fixed failure toast.
            when (it.code) {
                "988" -> eventPost(MessageEvent.MSG_NEW_AUTHTOKEN)
                "1" -> {
                    mvpView?.dismissPullRefreshing()
                    mvpView?.dismissLoading()
                }
                "900" -> mvpView?.loginAgain()
                "22001", "20001" -> mvpView?.toast("加载失败")
                //更新数据
                "911", "10030" -> mvpView?.showUpdate(it)
            }
        }.doOnError {
            // Only logs; the error still reaches the subscriber.
            LogUtils.loge(it, "请求出错")
        }

    //异步发射Sub
    inline fun <reified T, S: List<T>> Observable<out String>.asyncListError(
        mvpView: UpdateView? = null): Observable<out BaseResult<List<T>>> {
        return subscribeOn(Schedulers.io())
            .map { t: String -> onMapResultList<T, S>(t) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // There is no case for "1" here, so a successful result changes no view state in
                // this step.
                when (it.second.code) {
                    "988" -> eventPost(MessageEvent.MSG_NEW_AUTHTOKEN)
                    "900" -> mvpView?.loginAgain()
                    "911", "10030" -> mvpView?.showUpdate(it.second)
                }
            }
            .map {
                @Suppress("UNCHECKED_CAST")
                it.second as BaseResult<List<T>>
            }
            .doOnError { LogUtils.loge(it, "请求出错") }
    }

    /**
     * 通用错误处理
     */
    fun errorHandle(e: BaseResult<*>,
        showState: Boolean = false, onlyLoading: Boolean = false, isToast: Boolean = true,
        mvpView: UpdateView? = null
    ) {
        // Loading is dismissed before the code checks, so it is cleared even for the codes that
        // return early.
        if (showState || onlyLoading) mvpView?.dismissLoading()

        // Example: code "900" with showState=true dismisses loading, calls loginAgain and returns,
        // so neither the state view nor the toast appears; code "1" returns with no further
        // effect.
        when (e.code) {
            "1" -> return
            "900" -> {
                mvpView?.loginAgain()
                return
            }
            "911", "10030" -> {
                mvpView?.showUpdate(e)
                return
            }
            "988" -> {
                eventPost(MessageEvent.MSG_NEW_AUTHTOKEN)
                return
            }
        }

        // onlyLoading suppresses the failure screen: with showState=true and onlyLoading=true,
        // only the loading dismissal above happens.
        if(showState && !onlyLoading) mvpView?.showStateView(e.code, e.message)//失败界面

        //错误提示
        e.message?.let { msg ->
            if (isToast && e.code != "906" && e.code != "2026"
                && e.code != "1022" && e.code != "2003" && e.code != "1047" && e.code != "31075"
                && e.code != "9000010")
                // A toast needs isToast, a non-null message and a code outside the listed set;
                // e.g. code "906" shows nothing, while code "500" with message "x" toasts "x".
                mvpView?.toast(msg)
        }
    }

    /**
     * executeUtil
     * 网络请求通用处理工具
     * 默认进行 loading处理
     *
     * @receiver 需要被处理的Observable
     * @param isShowState 是否显示失败界面 默认不显示
     * @param isDisposable 默认为是
     * @param isOnlyLoading 是否只是加载状态 默认否(设置为是后 则不显示失败界面)
     * @param isHasNet 是否有网络 默认为否
     * @param isToast 是否需要Toast提示 默认为是
     * @param mvpView 对应mvpView 控制window加载
     * @param actionString 返回对应的BaseResult数据(action 为空时才会回调) 回调
     * @param errorAction 失败回调
     * @param action 成功回调
     */
    fun <T> Observable<out BaseResult<T>>.executeUtil(
        isShowState: Boolean = false, isDisposable: Boolean = true, isOnlyLoading: Boolean = false,
        isHasNet: Boolean = false, isToast: Boolean = true,
        mvpView: UpdateView? = null,
        actionString: ((String, BaseResult<T>) -> Unit)? = null,
        errorAction: ((BaseResult<*>) -> Unit)? = null, action: ((T) -> Unit)? = null
    ): Disposable =
        asyncAndHandle()
            .doOnSubscribe {
                // doOnSubscribe runs on the thread that subscribes. The state view appears only
                // when isShowState is set without isOnlyLoading; loading appears when either flag
                // is set.
                if(isShowState && !isOnlyLoading) mvpView?.showStateView()//显示Loding加载界面
                if (isShowState || isOnlyLoading) mvpView?.showLoading()
            }
            .doOnError {
                // The condition reduces to isOnlyLoading || !isShowState: only isShowState=true
                // with isOnlyLoading=false leaves the loading to the state view, and every other
                // combination dismisses it.
                if((!isShowState && !isOnlyLoading) || isOnlyLoading) mvpView?.dismissLoading()
                // onError shows the error state where allowed and gives errorAction a result with
                // code "787".
                onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
            }
            .doOnTerminate {
                // doOnTerminate fires on both completion and error from upstream, so the
                // pull-refresh indicator is cleared either way.
                mvpView?.dismissPullRefreshing()
            }
            .doOnNext {
                // An exception thrown by action, errorAction or actionString here bypasses the
                // doOnError and doOnTerminate above, which sit upstream, and reaches only the
                // subscribe error lambda.
                onSuccessHandle(it, isHasNet, isShowState, isOnlyLoading, mvpView, action, isToast, errorAction)
                // actionString is only a fallback: it runs for code "1" when no action was given,
                // and its first argument is the code, not the response text.
                if (it.code == "1" && action == null) actionString?.invoke(it.code ?: "", it)
            }.subscribe({},
                {
                    // For upstream errors this runs after doOnError, so with a state view
                    // showStateView is called again, now with the fixed text; with isOnlyLoading,
                    // dismissLoading is called a second time.
                    if(isShowState && !isOnlyLoading) mvpView?.showStateView("523", "无网络连接")
                    if(isOnlyLoading) mvpView?.dismissLoading()
                })

    /**
     * executeUtilList
     * 网络请求通用处理工具
     * 默认进行 loading处理
     * 默认返回List<T>
     *
     * @receiver 需要被处理的Observable<out String>
     * @param isShowState 是否显示失败界面 默认不显示
     * @param isDisposable 默认为是
     * @param isOnlyLoading 是否只是加载状态 默认否(设置为是后 则不显示失败界面)
     * @param isHasNet 是否有网络 默认为否
     * @param isToast 是否需要Toast提示 默认为是
     * @param mvpView 对应mvpView 控制window加载
     * @param actionString 返回对应的BaseResult数据 回调
     * @param errorAction 失败回调
     * @param action 成功回调
     */
    inline fun <reified T, S: List<T>> Observable<out String>.executeUtilList(
        isShowState: Boolean = false, isDisposable: Boolean = true, isOnlyLoading: Boolean = false,
        isHasNet: Boolean = false, isToast: Boolean = true,
        mvpView: UpdateView? = null,
        noinline actionString: ((String, BaseResult<S>) -> Unit)? = null,
        noinline errorAction: ((BaseResult<*>) -> Unit)? = null, noinline action: ((S) -> Unit)? = null
    ): Disposable =
        subscribeOn(Schedulers.io())
            .map { t: String -> onMapResultList<T, S>(t) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // 返回内容为空时结束加载并提示
                if (it.first.isEmpty()) {
                    // An empty response body ends loading and toasts, but the result still goes on
                    // to actionString and onSuccessHandle below.
                    if (isShowState || isOnlyLoading) mvpView?.dismissLoading()
                    if (isToast) mvpView?.toast("请求失败")
                }
            }
            .doOnSubscribe {
                // Uses the same flag rules as executeUtil.
                if(isShowState && !isOnlyLoading) mvpView?.showStateView()//显示Loding加载界面
                if (isShowState || isOnlyLoading) mvpView?.showLoading()
            }
            .doOnError {
                // Loading is not dismissed before onError here; only the subscribe error lambda
                // dismisses it, and only when isOnlyLoading is set.
                onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
            }
            .doOnTerminate {
                mvpView?.dismissPullRefreshing()
            }
            .map {
                @Suppress("UNCHECKED_CAST")
                val result = it.second as BaseResult<S>
                // actionString gets the raw response text for every result, whatever the code,
                // before the success or failure handling runs.
                actionString?.invoke(it.first, result)
                result
            }
            .doOnNext {
                onSuccessHandle(it, isHasNet, isShowState, isOnlyLoading, mvpView, action, isToast, errorAction)
            }.subscribe({},
                {
                    if(isOnlyLoading) mvpView?.dismissLoading()
                })


    /**
     * 网络请求通用处理工具
     * 默认进行 loading处理
     * 主要针对返回""字符串 使用自定义泛型类接收
     *
     *
     * @receiver 需要被处理的Observable<out String>
     * @param isShowState 是否显示失败界面 默认不显示
     * @param isDisposable 默认为是
     * @param isOnlyLoading 是否只是加载状态 默认否(设置为是后 则不显示失败界面)
     * @param isHasNet 是否有网络 默认为否
     * @param isToast 是否需要Toast提示 默认为是
     * @param mvpView 对应mvpView 控制window加载
     * @param actionString 返回对应的BaseResult数据 回调
     * @param errorAction 失败回调
     * @param action 成功回调
     */
    inline fun <reified T> Observable<out String>.executeUtilString(
        isShowState: Boolean = false, isDisposable: Boolean = true, isOnlyLoading: Boolean = false,
        isHasNet: Boolean = false, isToast: Boolean = true,
        mvpView: UpdateView? = null,
        noinline actionString: ((String, BaseResult<T>) -> Unit)? = null,
        noinline errorAction: ((BaseResult<*>) -> Unit)? = null, noinline action: ((T?) -> Unit)? = null
    ): Disposable =
        subscribeOn(Schedulers.io())
            .map { t: String -> onMapResult<T>(t) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // 返回内容为空时结束加载并提示
                if (it.first.isEmpty()) {
                    // The first element comes from getEmpty applied to the raw text; only its
                    // emptiness is checked here.
                    if (isShowState || isOnlyLoading) mvpView?.dismissLoading()
                    if (isToast) mvpView?.toast("请求失败")
                }
            }
            .doOnSubscribe {
                if(isShowState && !isOnlyLoading) mvpView?.showStateView()//显示Loding加载界面
                if (isShowState || isOnlyLoading) mvpView?.showLoading()
            }
            .doOnError {
                // Uses the same dismissal rule as executeUtil: it is skipped only when isShowState
                // is set without isOnlyLoading.
                if((!isShowState && !isOnlyLoading) || isOnlyLoading) mvpView?.dismissLoading()
                onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
            }
            .doOnTerminate {
                mvpView?.dismissPullRefreshing()
            }
            .map {
                @Suppress("UNCHECKED_CAST")
                val result = it.second as BaseResult<T>
                // Unlike executeUtil, actionString runs for every result and gets the pair's first
                // element, not the code.
                actionString?.invoke(it.first, result)
                result
            }
            .doOnNext {
                // onSuccessHandleString checks data against the reified T, so data of another type
                // reaches action as null.
                onSuccessHandleString(it, isHasNet, isShowState, isOnlyLoading, mvpView, action, isToast, errorAction)
            }
            .subscribe({},
                {
                    // As in executeUtil, this runs after doOnError and repeats the state view call
                    // with fixed text.
                    if(isShowState && !isOnlyLoading) mvpView?.showStateView("523", "无网络连接")
                    if(isOnlyLoading) mvpView?.dismissLoading()
                })




    /**
     * Shared by the doOnError steps of the execute* chains; after any view update, errorAction, if
     * given, gets a new result carrying code "787" and the message from getMsg.
     */
    fun onError(
        it: Throwable, isShowState: Boolean = false, isOnlyLoading: Boolean = false,
        mvpView: UpdateView? = null,
        errorAction: ((BaseResult<*>) -> Unit)? = null
    ) {
        ApiH5
        // A host that cannot be resolved is the no-network case; the state view is set only when a
        // state screen was requested and not just loading.
        if (it is UnknownHostException) {//无网络连接
            if(isShowState && !isOnlyLoading) mvpView?.showStateView("523", "请检查网络链接")
        } else if (it is SSLHandshakeException) {
            // A failed TLS handshake changes nothing on the view; a flag is stored under
            // spf_sll_CA and committed.
            Log.e("onError", "初始化 证书 出错")
            getSpf().putBoolean("spf_sll_CA", true).commit()
        } else {
            // Like the branch above, this one shows nothing in only-loading mode.
            if (isShowState && !isOnlyLoading) mvpView?.showStateView("523", "${it.message}\n${it.cause}")
        }

        // Code "787" is set here for errors raised in the stream; it is not read from a response.
        val baseResult = BaseResult<Any>()
        baseResult.code = "787"
        baseResult.message = getMsg(it)
        errorAction?.invoke(baseResult)
    }

    /**
     * Builds an untyped BaseResult, and T decides only how data is parsed: for String the text is
     * kept, text in brackets goes to jsonToArrayList, and anything else goes to fromJson, falling
     * back to the text. Example: with T = String and {"code":"1","data":{"id":2}}, data becomes
     * the text {"id":2}.
     */
    inline fun <reified T> onMapResult(it: String?): Pair<String, BaseResult<Any>> {
        return try {
            val userInfoResponse = BaseResult<Any>()
            // Text that is null, empty or does not start with { leaves code, message and data at
            // BaseResult's defaults, but the pair is still returned.
            if (!it.isNullOrEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                // getString coerces values, so a numeric code 1 is read as "1", which matches the
                // string comparisons elsewhere.
                if (json.has("code")) userInfoResponse.code = json.getString("code")
                if (json.has("message")) userInfoResponse.message = json.getString("message")
                if (json.has("data")) {
                    val dataJsonStr = json.getString("data")
                    // The Class comparison works because T is reified; for String nothing is
                    // parsed, even when data is an array.
                    if (T::class.java == String::class.java) {
                        //如果是String
                        userInfoResponse.data = dataJsonStr
                    } else if (dataJsonStr.startsWith("[") && dataJsonStr.endsWith("]")) {  //如果data里面是[] 为数组
                        val bean = jsonToArrayList(dataJsonStr, T::class.java)
                        // An empty array and a null parse both end as an empty ArrayList, so data
                        // is never null on this branch.
                        if (!bean.isNullOrEmpty()) userInfoResponse.data = bean
                        else userInfoResponse.data = ArrayList<T>()
                    } else {
                        val bean = fromJson(dataJsonStr, T::class.java)
                        if (bean != null) {
                            userInfoResponse.data = bean
                        } else {  //如果是String
                            // data is then text, so a later is T check for a bean type fails and
                            // action receives null.
                            userInfoResponse.data = dataJsonStr
                        }
                    }
                }
            }
            // The first element is derived from the raw text by getEmpty; the streams test it with
            // isEmpty to detect an empty response.
            Pair(getEmpty(it), userInfoResponse)
        } catch (e: Error) {
            // Only Error subclasses are caught here; a JSONException from malformed text is an
            // Exception, so it escapes and becomes the stream's error, which reaches onError.
            LogUtils.loge(e, "请求出错")
            // After an Error the result is a fresh BaseResult with default fields.
            Pair(getEmpty(it), BaseResult())
        }
    }

    /**
     * 解析 list 数据
     */
    inline fun <reified T, S: List<T>> onMapResultList(it: String): Pair<String, BaseResult<Any>> {
        // Reads the same fields as onMapResult but has no try block and no String case: any
        // non-empty text goes to JSONObject, so text that is not a JSON object throws and surfaces
        // as a stream error.
        val userInfoResponse = BaseResult<Any>()
        if (it.isNotEmpty()) {
            val json = JSONObject(it)
            if (json.has("code")) userInfoResponse.code = json.getString("code")
            if (json.has("message")) userInfoResponse.message = json.getString("message")
            if (json.has("data")) {
                val data = json.getString("data")
                // Example: data [] gives an empty ArrayList and data "abc" keeps the text "abc"; S
                // plays no part in parsing, only in the callers' casts.
                if (data.startsWith("[") && data.endsWith("]")) {
                    val list = jsonToArrayList(data, T::class.java)
                    if (!list.isNullOrEmpty()) userInfoResponse.data = list
                    else userInfoResponse.data = ArrayList<T>()
                } else {
                    userInfoResponse.data = data
                }
            }
        }
        // The first element is the raw text itself, so executeUtilList's empty check sees exactly
        // an empty body.
        return Pair(it, userInfoResponse)
    }

    /**
     * 成功后就处理
     *
     *
     * @param it BaseResult<T> 数据
     * @param isHasNet Boolean 是否有网络 默认为否
     * @param isShowState Boolean 是否显示失败界面 默认不显示
     * @param isOnlyLoading Boolean 是否只是加载状态 默认否(设置为是后 则不显示失败界面)
     * @param mvpView UpdateView? 对应mvpView 控制window加载
     * @param action ((T) -> Unit)? 成功回调
     * @param isToast Boolean 是否需要Toast提示
     * @param errorAction ((BaseResult<*>) -> Unit)? 失败回调
     */
    fun <T>onSuccessHandle(
        it: BaseResult<T>, isHasNet: Boolean = false, isShowState: Boolean = false, isOnlyLoading: Boolean = false,
        mvpView: UpdateView? = null, action: ((T) -> Unit)?, isToast: Boolean,
        errorAction: ((BaseResult<*>) -> Unit)?
    ) {
        // Only code "1" counts as success; any other code, including null, goes to errorHandle and
        // then errorAction.
        if (it.code == "1") {
            // With isHasNet=true, loading stays visible after a success.
            if(!isHasNet && (isShowState || isOnlyLoading)) mvpView?.dismissLoading()
            // The cast is unchecked because T is erased, so data of another type fails only when
            // action uses it.
            @Suppress("UNCHECKED_CAST")
            action?.invoke(it.data as T)
        } else {
            errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(it)
        }
    }


    /**
     * 成功后就处理
     *
     *
     * @param it BaseResult<T> 数据
     * @param isHasNet Boolean 是否有网络 默认为否
     * @param isShowState Boolean 是否显示失败界面 默认不显示
     * @param isOnlyLoading Boolean 是否只是加载状态 默认否(设置为是后 则不显示失败界面)
     * @param mvpView UpdateView? 对应mvpView 控制window加载
     * @param action ((T?) -> Unit)? 成功回调
     * @param isToast Boolean 是否需要Toast提示
     * @param errorAction ((BaseResult<*>) -> Unit)? 失败回调
     */
    inline fun <reified T>onSuccessHandleString(
        it: BaseResult<T>, isHasNet: Boolean = false, isShowState: Boolean = false, isOnlyLoading: Boolean = false,
        mvpView: UpdateView? = null, noinline action: ((T?) -> Unit)?, isToast: Boolean,
        noinline errorAction: ((BaseResult<*>) -> Unit)?
    ) {
        if (it.code == "1") {
            if(!isHasNet && (isShowState || isOnlyLoading)) mvpView?.dismissLoading()

            val obj = it.data
            // The is T check works because T is reified; e.g. a bean type T with array data (an
            // ArrayList) calls action(null).
            if (obj is T) action?.invoke(it.data as T)
            else action?.invoke(null)
        } else {
            // As in onSuccessHandle, errorHandle updates the view before errorAction runs.
            errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(it)
        }
    }

    //异步发射Sub
    fun Observable<out String>.asyncError(
        mvpView: UpdateView? = null, isAny: Boolean
    ): Observable<out BaseResult<String>> =
        asyncError<String>(mvpView)

    /**
     * Runs a request whose body is the server's JSON text: loading shows on subscribe, the codes
     * are handled for the view, action gets the data as T (null when it is not a T), errorAction
     * gets a failed result.
     */
    inline fun <reified T> execute(
        observable: Observable<out String>, mvpView: UpdateView? = null,
        isShowState: Boolean = false, isOnlyLoading: Boolean = false, isHasNet: Boolean = false,
        isToast: Boolean = true, noinline actionString: ((String, BaseResult<Any>) -> Unit)? = null,
        noinline errorAction: ((Any) -> Unit)? = null, noinline action: ((T?) -> Unit)? = null
    ): Disposable = observable.subscribeOn(Schedulers.io())
        .map { t: String -> onMapResult<T>(t) }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(ExecuteUtilStringShowLoading(isShowState, isOnlyLoading, mvpView))
        .doOnError(ExecuteUtilStringError(isShowState, isOnlyLoading, mvpView) { errorAction?.invoke(it) })
        .doOnTerminate(ExecuteUtilStringDismiss(mvpView))
        .map(ExecuteUtilStringMapper(actionString))
        .subscribe(
            ExecuteUtilStringSuccess(isHasNet, isShowState, isOnlyLoading, mvpView, { action?.invoke(it as? T) }, isToast, errorAction),
            ExecuteUtilListErrorToast(isOnlyLoading, mvpView)
        )

    /** asyncError in the plain form: the request's observable as the first argument. */
    inline fun <reified T> asyncError(observable: Observable<out String>, mvpView: UpdateView? = null) =
        observable.asyncError<T>(mvpView)

    /** asyncListError in the plain form: the request's observable as the first argument. */
    @JvmName("asyncListErrorOf")
    inline fun <reified T> asyncListError(observable: Observable<out String>, mvpView: UpdateView? = null) =
        observable.asyncListError<T, List<T>>(mvpView)

    /** The per-result step of asyncError: the code of each parsed result is handled for the view. */
    fun asyncError2(mvpView: UpdateView? = null): (Pair<String, BaseResult<Any>>) -> Unit = AsyncErrorShowHandler(mvpView)

    /** The error step of asyncError: the stream's error goes to onError. */
    fun asyncError4(): (Throwable) -> Unit = AsyncErrorLogger
}
