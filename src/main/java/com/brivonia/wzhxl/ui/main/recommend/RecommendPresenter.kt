/*
 * Drives the recommend home screen. It fetches the page's block configuration, requests each
 * block's content in parallel, and merges finished blocks into one ordered list for the view, with
 * a paged flow feed appended below them. loadMainPageConfig starts the cycle and calls
 * loadConfigs. Each block request then ends in onConfigRequestEnd, which shows the merged list
 * once no block is pending or two seconds have passed. Block content is built on io threads and
 * written into topConfigs under a lock on the presenter, while pendingConfigs, flowItems and
 * likeBean are changed from the loadConfigs loop and main-thread callbacks. On the first config
 * load it also picks the single highest-priority startup pop. The other public methods are
 * one-shot requests whose results go to callbacks.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.RecommendBookDayBean
import com.brivonia.wzhxl.model.RecommendQAItemBean
import com.brivonia.wzhxl.model.RecommendTopBean
import com.brivonia.wzhxl.model.RecommendVideoLearnBean
import com.brivonia.wzhxl.model.RecommendVideoTeacherBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.json.JSONObject
import view.LoadingView
import android.graphics.Paint
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.aliyun.player.AliPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.CustomConfigBean
import com.brivonia.wzhxl.model.DailyAudioDetailBean
import com.brivonia.wzhxl.model.HomeConfigBean
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.brivonia.wzhxl.model.HomePageConfigBean
import com.brivonia.wzhxl.model.HotKeyBean
import com.brivonia.wzhxl.model.HotRecommendBean
import com.brivonia.wzhxl.model.HotRecommendItemBean
import com.brivonia.wzhxl.model.MeditationItemBean
import com.brivonia.wzhxl.model.MeditationPlanBean
import com.brivonia.wzhxl.model.PreChatBean
import com.brivonia.wzhxl.model.RecommendCartoonBean
import com.brivonia.wzhxl.model.RecommendCourseBean
import com.brivonia.wzhxl.model.RecommendFlowBean
import com.brivonia.wzhxl.model.RecommendLikeBean
import com.brivonia.wzhxl.model.RecommendTagBean
import com.brivonia.wzhxl.model.RecommendWriteBean
import com.brivonia.wzhxl.model.RecordCourseBean
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.brivonia.wzhxl.utils.loadHomeMainPage
import com.brivonia.wzhxl.utils.openLink
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.activity.BaseMainActivity
import com.melrenia.des.base.BasePresenter
import com.melrenia.des.common.PopRecordStore
import com.melrenia.des.common.UserSessionHolder
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.msgApi
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.JsCallPlayPaySuccessBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.MsgUnReadBean
import com.melrenia.des.common.model.PopBean
import com.melrenia.des.common.model.TeacherStatusBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.common.model.VipUserBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.push.vivo.VivoVtruBoManager
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.getClipboardFirstString
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.getUpLoadService
import com.melrenia.des.utils.isCanUpdateByRule
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.loadImgBitmap
import com.melrenia.des.utils.preLoadImg
import com.melrenia.des.utils.sp
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.widget.dialog.AppUpdatePop2
import com.melrenia.des.widget.dialog.ClipPop
import com.melrenia.des.widget.dialog.GifBean
import com.melrenia.des.widget.dialog.HomePop
import dates.DateParser
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlin.random.Random

/**
 * The view is reached through mvpView, which may be null, so every view call here is null-safe.
 * Most request chains are registered through addDisposable. checkLiveOrder, reloadAfterPay,
 * showStartupPops, loadVideoDetail, loadVideoPlayDetail, loadQaList, loadHotKeys and the
 * logged-out branches of getCourseStudy and getMeditationLibrary are not registered.
 */
class RecommendPresenter : WanPresenter<RecommendView?>() {

    object ErrorConsumer : Consumer<Any> {
        /**
         * The argument is cast to Throwable without a check, so a value of any other type throws
         * ClassCastException here instead of being reported.
         */
        override fun accept(throwable: Any) {
            PresenterUtils.onError(throwable as Throwable)
        }
    }

    /**
     * Same behaviour as ErrorConsumer: the value is cast to Throwable and handed to
     * PresenterUtils.onError.
     */
    object SecondErrorConsumer : Consumer<Any> {
        override fun accept(throwable: Any) {
            PresenterUtils.onError(throwable as Throwable)
        }
    }

    /**
     * Turns a raw JSON response string into a Pair of that string and a BaseResult. code and
     * message are copied when present, and the "data" field is read as a string. Bracketed data is
     * parsed into RecommendTopBean items, with a null or empty parse replaced by a new empty
     * ArrayList. Any other data is kept as the raw string.
     */
    object TopResultParser : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val result = BaseResult<Any>()
            val json = response as String
            val keys = arrayOf("data")
            var data: String? = null
            // JSONObject throws on an empty string, so empty input skips parsing and returns a
            // result with nothing set. Non-empty text that is not valid JSON still throws from the
            // constructor.
            if (json.isNotEmpty()) {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                keys.forEach {
                    if (jsonObject.has(it)) {
                        data = jsonObject.getString(it)
                        // Example: data "[{…},{…}]" becomes a list of two beans, "[]" becomes an
                        // empty ArrayList rather than null, and "{…}" stays a plain string in
                        // result.data.
                        if (data!!.startsWith("[") && data!!.endsWith("]")) {
                            val jsonList: List<RecommendTopBean>? = jsonToArrayList(data!!, RecommendTopBean::class.java)
                            result.data = if (jsonList == null || jsonList.isEmpty()) ArrayList<RecommendTopBean>() else jsonList
                        } else {
                            result.data = data as Any
                        }
                        // return@forEach only ends the current lambda call; with the single key
                        // "data" it changes nothing.
                        return@forEach
                    }
                }
            }
            return Pair(json, result)
        }
    }

    /**
     * Rebuilds a typed BaseResult from a parser's Pair with the same code and message. data is
     * copied only when the parsed data already is a RecommendVideoTeacherBean; a list or raw
     * string leaves data unset.
     */
    object TeacherResultMapper : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val pair = response as Pair<String, BaseResult<Any>>
            val result = BaseResult<RecommendVideoTeacherBean>()
            result.code = pair.second.code
            result.message = pair.second.message
            if (pair.second.data is RecommendVideoTeacherBean) {
                result.data = pair.second.data as RecommendVideoTeacherBean
            }
            return result
        }
    }

    /**
     * Same as TeacherResultMapper, but data is carried over only when it already is a
     * RecommendBookDayBean.
     */
    object BookDayResultMapper : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val pair = response as Pair<String, BaseResult<Any>>
            val result = BaseResult<RecommendBookDayBean>()
            result.code = pair.second.code
            result.message = pair.second.message
            if (pair.second.data is RecommendBookDayBean) {
                result.data = pair.second.data as RecommendBookDayBean
            }
            return result
        }
    }

    /**
     * Same parsing as TopResultParser, except that bracketed data is parsed into
     * RecommendQAItemBean items.
     */
    object QAItemResultParser : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val result = BaseResult<Any>()
            val json = response as String
            val keys = arrayOf("data")
            var data: String? = null
            if (json.isNotEmpty()) {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                keys.forEach {
                    if (jsonObject.has(it)) {
                        data = jsonObject.getString(it)
                        if (data!!.startsWith("[") && data!!.endsWith("]")) {
                            val jsonList: List<RecommendQAItemBean>? = jsonToArrayList(data!!, RecommendQAItemBean::class.java)
                            result.data = if (jsonList == null || jsonList.isEmpty()) ArrayList<RecommendQAItemBean>() else jsonList
                        } else {
                            result.data = data as Any
                        }
                        return@forEach
                    }
                }
            }
            return Pair(json, result)
        }
    }

    /**
     * Copies code and message from a parser's Pair; data is carried over only when it is a
     * MutableList. Example: a parsed list of three beans is kept, while a raw string leaves data
     * null.
     */
    object ListResultMapper : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val pair = response as Pair<String, BaseResult<Any>>
            val result = BaseResult<MutableList<Any?>>()
            result.code = pair.second.code
            result.message = pair.second.message
            if (pair.second.data is MutableList<*>) {
                result.data = pair.second.data as MutableList<Any?>
            }
            return result
        }
    }

    /**
     * Parses code and message like the other parsers and stores the "data" field as the string
     * read from the JSON. The first element of the returned Pair is json.getEmpty() rather than
     * the input itself.
     */
    object SecondStringResultParser : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val result = BaseResult<Any>()
            val json = response as String
            val keys = arrayOf("data")
            var data: String? = null
            if (json.isNotEmpty()) {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                keys.forEach {
                    if (jsonObject.has(it)) {
                        data = jsonObject.getString(it)
                        if (String::class.java == String::class.java) {
                            result.data = data as Any
                        } else if (data!!.startsWith("[") && data!!.endsWith("]")) {
                            val jsonList: List<String>? = jsonToArrayList(data!!, String::class.java)
                            result.data = if (jsonList == null || jsonList.isEmpty()) ArrayList<String>() else jsonList
                        } else {
                            val tempData: String? = fromJson(data!!, String::class.java)
                            result.data = (tempData ?: data) as Any
                        }
                        return@forEach
                    }
                }
            }
            return Pair(json.getEmpty(), result)
        }
    }


    /**
     * Built for doOnSubscribe. For a refresh or a load-more it shows the loading view with an
     * empty message, and in every case it then shows the pull-refresh indicator. A null
     * loadingView makes both steps no-ops.
     */
    class LoadingOnSubscribe<T>(private val isRefresh: Boolean, private val isLoadMore: Boolean, private val loadingView: LoadingView?) : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            if (isRefresh || isLoadMore) {
                loadingView?.apply { showLoading("") }
            }
            loadingView?.apply { showPullRefreshing() }
        }
    }

    /**
     * Expects the Pair produced by one of the parsers and passes its BaseResult to
     * PresenterUtils.errorHandle with the refresh, load-more and show-error flags and loading view
     * given at construction. Any other input fails the cast.
     */
    class ErrorHandleConsumer<T>(private val isRefresh: Boolean, private val isLoadMore: Boolean, private val isShowError: Boolean, private val loadingView: LoadingView?) : Consumer<Any> {
        override fun accept(response: Any) {
            PresenterUtils.errorHandle((response as Pair<String, BaseResult<T>>).second, isRefresh, isLoadMore, isShowError, loadingView)
        }
    }

    /**
     * Same parsing as SecondStringResultParser: data is kept as the string read from the JSON, and
     * the Pair carries json.getEmpty().
     */
    object StringResultParser : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val result = BaseResult<Any>()
            val json = response as String
            val keys = arrayOf("data")
            var data: String? = null
            if (json.isNotEmpty()) {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                keys.forEach {
                    if (jsonObject.has(it)) {
                        data = jsonObject.getString(it)
                        if (String::class.java == String::class.java) {
                            result.data = data as Any
                        } else if (data!!.startsWith("[") && data!!.endsWith("]")) {
                            val jsonList: List<String>? = jsonToArrayList(data!!, String::class.java)
                            result.data = if (jsonList == null || jsonList.isEmpty()) ArrayList<String>() else jsonList
                        } else {
                            val tempData: String? = fromJson(data!!, String::class.java)
                            result.data = (tempData ?: data) as Any
                        }
                        return@forEach
                    }
                }
            }
            return Pair(json.getEmpty(), result)
        }
    }

    /**
     * Same parsing as SecondStringResultParser and StringResultParser.
     */
    object ThirdStringResultParser : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val result = BaseResult<Any>()
            val json = response as String
            val keys = arrayOf("data")
            var data: String? = null
            if (json.isNotEmpty()) {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                keys.forEach {
                    if (jsonObject.has(it)) {
                        data = jsonObject.getString(it)
                        if (String::class.java == String::class.java) {
                            result.data = data as Any
                        } else if (data!!.startsWith("[") && data!!.endsWith("]")) {
                            val jsonList: List<String>? = jsonToArrayList(data!!, String::class.java)
                            result.data = if (jsonList == null || jsonList.isEmpty()) ArrayList<String>() else jsonList
                        } else {
                            val tempData: String? = fromJson(data!!, String::class.java)
                            result.data = (tempData ?: data) as Any
                        }
                        return@forEach
                    }
                }
            }
            return Pair(json.getEmpty(), result)
        }
    }

    // Hands the result to the error handler with this presenter's view and the default flags
    inner class ViewErrorHandleConsumer<T> : Consumer<Any> {
        /**
         * Being an inner class, it reads the presenter's mvpView when each response arrives, not
         * when the consumer was created.
         */
        override fun accept(response: Any) {
            PresenterUtils.errorHandle((response as Pair<String, BaseResult<T>>).second, mvpView = mvpView)
        }
    }

    /**
     * Same as ViewErrorHandleConsumer: the BaseResult inside the Pair goes to errorHandle with the
     * current mvpView and the default flags.
     */
    inner class SecondViewErrorHandleConsumer<T> : Consumer<Any> {
        override fun accept(response: Any) {
            PresenterUtils.errorHandle((response as Pair<String, BaseResult<T>>).second, mvpView = mvpView)
        }
    }

    /**
     * Same as ViewErrorHandleConsumer.
     */
    inner class ThirdViewErrorHandleConsumer<T> : Consumer<Any> {
        override fun accept(response: Any) {
            PresenterUtils.errorHandle((response as Pair<String, BaseResult<T>>).second, mvpView = mvpView)
        }
    }

    /**
     * Same as ErrorHandleConsumer: the flags and loading view fixed at construction go to
     * errorHandle with the parsed BaseResult.
     */
    class SecondErrorHandleConsumer<T>(private val isRefresh: Boolean, private val isLoadMore: Boolean, private val isShowError: Boolean, private val loadingView: LoadingView?) : Consumer<Any> {
        override fun accept(response: Any) {
            PresenterUtils.errorHandle((response as Pair<String, BaseResult<T>>).second, isRefresh, isLoadMore, isShowError, loadingView)
        }
    }

    /**
     * Handles the "data" field three ways. Bracketed text becomes a list of
     * RecommendVideoLearnBean, with a null or empty parse giving an empty ArrayList. Other text is
     * parsed as one RecommendVideoLearnBean. If that parse yields null, the raw string is kept.
     * Example: an object that fromJson maps to null leaves the original text in result.data.
     */
    object VideoLearnResultParser : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val result = BaseResult<Any>()
            val json = response as String
            val keys = arrayOf("data")
            var data: String? = null
            if (json.isNotEmpty()) {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                keys.forEach {
                    if (jsonObject.has(it)) {
                        data = jsonObject.getString(it)
                        if (RecommendVideoLearnBean::class.java == String::class.java) {
                            result.data = data as Any
                        } else if (data!!.startsWith("[") && data!!.endsWith("]")) {
                            val jsonList: List<RecommendVideoLearnBean>? = jsonToArrayList(data!!, RecommendVideoLearnBean::class.java)
                            result.data = if (jsonList == null || jsonList.isEmpty()) ArrayList<RecommendVideoLearnBean>() else jsonList
                        } else {
                            val tempData: RecommendVideoLearnBean? = fromJson(data!!, RecommendVideoLearnBean::class.java)
                            result.data = (tempData ?: data) as Any
                        }
                        return@forEach
                    }
                }
            }
            return Pair(json.getEmpty(), result)
        }
    }

    /**
     * Same as ListResultMapper: data survives only when it is a MutableList.
     */
    object SecondListResultMapper : Function<Any, Any> {
        override fun apply(response: Any): Any {
            val pair = response as Pair<String, BaseResult<Any>>
            val result = BaseResult<MutableList<Any?>>()
            result.code = pair.second.code
            result.message = pair.second.message
            if (pair.second.data is MutableList<*>) {
                result.data = pair.second.data as MutableList<Any?>
            }
            return result
        }
    }

    /**
     * Loaded blocks in sortIndex order. It is written on io threads by addConfigList and the
     * logged-out meditation branch, and read by onConfigRequestEnd. Every access shown is inside
     * synchronized(this), and addConfigList swaps in a new list instead of editing the old one.
     */
    private var topConfigs = mutableListOf<HomeConfigBean>()

    /**
     * onConfigRequestEnd appends these flow items to the merged list right after likeBean, and
     * only while likeBean is non-null.
     */
    private var flowItems = mutableListOf<MultiItemEntity>()

    /**
     * Created by loadConfigs only when the page contains a flow-list block. It is placed in the
     * merged list just before flowItems. While it is null, the flow items are left out of what the
     * view receives.
     */
    private var likeBean: RecommendLikeBean? = null

    /**
     * Blocks whose requests have not finished. loadConfigs fills it with the whole config list,
     * and onConfigRequestEnd removes them one by one. When its size reaches zero, the list is
     * reported as complete. Removing a bean that is already gone does nothing.
     */
    private var pendingConfigs = mutableListOf<HomeConfigBean>()

    /**
     * Wall-clock milliseconds at which loadMainPageConfig last started. onConfigRequestEnd
     * measures its two-second cutoff from here.
     */
    private var lastRequestTime = 0L

    /**
     * The hot-live block, set only after its request returned data, and cleared by loadConfigs.
     * reloadAfterPay refreshes this block in place and does nothing while it is null.
     */
    private var liveConfig: HomeConfigBean? = null

    /**
     * Set on the first successful loadMainPageConfig hosted by a BaseMainActivity. As a result,
     * showStartupPops runs at most once per presenter, even across refreshes.
     */
    private var hasShownPop = false

    /**
     * Gathers up to four pop candidates in parallel and hands only the one with the highest
     * priorityQueue to the activity. The sources are the pop list from one of two endpoints picked
     * at random, the version check, a clipboard ticket decoded by the server, and the ad block's
     * main page data. zip waits for all four, so an error in any of them skips every pop and only
     * toasts. Priorities: forced update 200, ticket route 100, new-user pop 98, optional update
     * 90, ad 10.
     */
    fun showStartupPops(mainActivity: BaseMainActivity, bean: HomeConfigBean?) {
        // nextInt(0, 2) yields 0 or 1, so each pop-list endpoint gets about half of the launches.
        val randomValue: Int = Random.nextInt(0, 2)
        val clipboardFirstString = BaseApplication.getApplication().getClipboardFirstString()
        // only the length is logged, the clipboard content stays private
        Log.e("getClipboardFirstString", "getPop getClipboardFirstString ticketLength=${clipboardFirstString?.length ?: 0}")
        val popObservable = (if (randomValue == 0)
            Http.homeApi().getPopList(hashMapOf("popUrl" to "/"))
        else Http.homeApi().getPopListB(hashMapOf("popUrl" to "/")))
            .subscribeOn(Schedulers.io())
            .map { Pair(it, Gson().fromJson<BaseResult<MutableList<PopBean>>>(it, object : TypeToken<BaseResult<MutableList<PopBean>>>() {}.type)) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
            .map { it.second }
            .doOnError { it.printStackTrace() }
        val emptyTicket = Observable.just("")
        // A decode request is sent only when the clipboard holds text. Otherwise a single empty
        // item goes through the same Gson step, where a null parse becomes an empty BaseResult
        // through the elvis fallback in routerObservable.
        val ticketObservable = if (!clipboardFirstString.isNullOrEmpty())
            getUpLoadService().decodeTicket(hashMapOf("encodeTicket" to clipboardFirstString))
        else emptyTicket
        // Without an ad block, an empty BaseResult is emitted instead of main page data. zip still
        // receives a value from this source, and the new-user candidate is skipped because its
        // data is null.
        val defaultMainPage = Observable.just(BaseResult<MutableList<HomeMainPageBean>?>())
        val mainPageObservable = if (bean != null) loadHomeMainPage(bean) else defaultMainPage
        val versionMap = HashMap<String, String>()
        versionMap["versionCode"] = "517"
        versionMap["ve"] = "4.12.0"
        val versionObservable = Http.homeApi().checkAppVersion(versionMap)
            .subscribeOn(Schedulers.io())
            .map { Pair(it, Gson().fromJson<BaseResult<APPVersionBean>>(it, object : TypeToken<BaseResult<APPVersionBean>>() {}.type)) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
            .map { it.second }
            .doOnError { it.printStackTrace() }
        // subscribeOn(io) covers both the decode request and the empty branch. A decoded route
        // with a non-empty extra.path later becomes the priority-100 candidate.
        val routerObservable = ticketObservable
            .subscribeOn(Schedulers.io())
            .map { Pair(it, Gson().fromJson<BaseResult<ARouterBean>>(it, object : TypeToken<BaseResult<ARouterBean>>() {}.type) ?: BaseResult()) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
            .map { it.second }
            .doOnError { it.printStackTrace() }
        // Every source emits a single parsed result, so the combining function runs once, and it
        // runs only after all four have arrived. Example: an optional update plus a decoded ticket
        // yields the ticket, since 100 beats 90.
        Observable.zip(popObservable, versionObservable, routerObservable, mainPageObservable,
            Function4<BaseResult<MutableList<PopBean>>, BaseResult<APPVersionBean>, BaseResult<ARouterBean>, BaseResult<MutableList<HomeMainPageBean>?>, ArrayList<PopPriorityBean>> { adResp, appVersionResp, routerBeanResp, gifDetail ->
                var itemFirst: HomeMainPageBean? = null
                // Only the first main page item of the ad block is considered for the new-user
                // pop.
                if (!gifDetail.data.isNullOrEmpty()) {
                    val first = gifDetail.data?.first()
                    if (first != null) itemFirst = first
                }
                val popList = ArrayList<PopPriorityBean>()
                // The update candidate needs a non-empty loadUrl. It passes the outer check when
                // the rule allows an update and the stored ignored version differs from
                // appVersionCode, or whenever force is set. needUpdate or force must then also be
                // true. Example: force false, needUpdate true, rule true, ignored version equal to
                // appVersionCode → no update pop.
                if (appVersionResp.data != null && !appVersionResp.data?.loadUrl.isNullOrEmpty()) {
                    val ignoredVersion = getSpf().getString("spf_update_version")
                    if ((appVersionResp.data.isCanUpdateByRule() && ignoredVersion != appVersionResp.data?.appVersionCode)
                        || appVersionResp.data?.force.toBooleanNonNull()
                    ) {
                        if (appVersionResp.data?.needUpdate.toBooleanNonNull() || appVersionResp.data?.force.toBooleanNonNull()) {
                            val priorityBean = PopPriorityBean()
                            // registerPop is called on every update pop built here, before any
                            // candidate is chosen, so it is registered even when a higher-priority
                            // pop wins.
                            val updatePop = AppUpdatePop2(mainActivity, appVersionResp.data)
                            mainActivity.registerPop(updatePop)
                            if (appVersionResp.data?.force.toBooleanNonNull()) {
                                priorityBean.priorityQueue = 200
                            } else {
                                priorityBean.priorityQueue = 90
                            }
                            priorityBean.pop = updatePop
                            popList.add(priorityBean)
                        }
                    }
                }
                if (itemFirst != null) {
                    // The shown-record holds the popup picture URL joined with the userKey of
                    // whoever saw it. A logged-in user is suppressed only when the record equals
                    // the current picture plus their own key. A logged-out user is suppressed by
                    // any non-empty record. Example: record for picture P and key A, user B logs
                    // in → the pop is offered again.
                    val shownRecord = PopRecordStore.get(PopRecordStore.popKey())
                    if (isLogin()) {
                        if (shownRecord == "${itemFirst?.popupPicture}${UserSessionHolder.getUserInfo()?.userKey}") {
                            itemFirst?.popupPicture = null
                        }
                    } else if (!shownRecord.isNullOrEmpty()) {
                        itemFirst?.popupPicture = null
                    }
                    if (!itemFirst?.popupPicture.isNullOrEmpty()) {
                        val priorityBean = PopPriorityBean()
                        val gifBean = GifBean()
                        gifBean.width = itemFirst?.customConfigBean?.popimgWidth
                        gifBean.height = itemFirst?.customConfigBean?.popimgHeight
                        gifBean.imgUrl = itemFirst?.popupPicture
                        gifBean.noticeid = itemFirst?.id
                        gifBean.noticename = itemFirst?.customConfigBean?.name
                        // The click callback logs the open event and follows the first item's link
                        // with the given event name.
                        val homePop = HomePop(mainActivity, gifBean) {
                            UpLogHelper.logEventSimple(
                                "pageindex_app_newuser_show_click",
                                "\u65b0\u4eba\u798f\u888b_\u5f39\u7a97_\u70b9\u51fb\u62c6\u5f00"
                            )
                            itemFirst?.openLink(mainActivity, "pageindex_find_pop_click")
                        }
                        priorityBean.priorityQueue = 98
                        priorityBean.pop = homePop
                        priorityBean.gifBean = gifBean
                        popList.add(priorityBean)
                    }
                }
                // A route with a non-empty extra.path becomes a candidate without a pop; its pop
                // is built later, in flatMap, if it wins.
                if (!routerBeanResp.data?.extra?.path.isNullOrEmpty()) {
                    val priorityBean = PopPriorityBean()
                    priorityBean.arouterBean = routerBeanResp.data
                    priorityBean.priorityQueue = 100
                    popList.add(priorityBean)
                }
                // firstOrNull runs its predicate in order, so preLoadImg is called on every ad up
                // to and including the first with displayType 0, and on none after it. The ad is
                // added only when no other candidate exists, so it never competes with another
                // pop.
                if (adResp.data != null) {
                    val priorityBean = PopPriorityBean()
                    val popBean = adResp.data?.firstOrNull {
                        it.imgUrl?.preLoadImg()
                        it.displayType == 0
                    }
                    if (popBean != null && popList.isEmpty()) {
                        val gifBean = GifBean()
                        gifBean.imgUrl = popBean.imgUrl
                        gifBean.noticeid = popBean.id
                        gifBean.noticename = popBean.name
                        val homePop = HomePop(mainActivity, gifBean) {
                            HomePop.popclick(popBean, mainActivity)
                        }
                        priorityBean.priorityQueue = 10
                        priorityBean.pop = homePop
                        priorityBean.gifBean = gifBean
                        popList.add(priorityBean)
                    }
                }
                LogUtils.logd("getPop getClipboardFirstString popList=" + popList.toJson())
                popList
            })
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMap { popList ->
                val maxPop = popList.maxByOrNull { it.priorityQueue.toIntOrZero() }
                LogUtils.logd("getPop getClipboardFirstString flatMap theOne=" + maxPop.toJson())
                // maxByOrNull returns the first of several equal maxima. With no candidates,
                // maxPop is null and a new PopPriorityBean goes on through the same steps to
                // setCurrentPop.
                val theOne = maxPop ?: PopPriorityBean()
                // Only the chosen candidate logs a show event. For the new-user pop (98) the
                // shown-record is written here, and on later launches that record suppresses the
                // pop.
                when (theOne.priorityQueue) {
                    200, 90 -> UpLogHelper.logModuleEvent(
                        "pageindex_app_update_show",
                        "\u7248\u672c\u66f4\u65b0\u663e\u793a",
                        "version"
                    )
                    98 -> {
                        UpLogHelper.logEventSimple(
                            "pageindex_app_newuser_show",
                            "\u65b0\u4eba\u798f\u888b_\u5f39\u7a97_\u5c55\u793a"
                        )
                        val userInfo = UserSessionHolder.getUserInfo()
                        val recordKey = PopRecordStore.popKey()
                        PopRecordStore.put(recordKey, "${theOne.gifBean?.imgUrl.empty}${userInfo?.userKey}")
                    }
                    10 -> {
                        // the image size is needed before the pop is shown
                        val bitmap = Glide.with(BaseApplication.getApplication()).asBitmap()
                            .load(theOne.gifBean?.imgUrl).submit().get()
                        // After the blocking load, the measured bitmap size is written into the
                        // same gifBean the HomePop was built with.
                        val gifBean = theOne.gifBean
                        if (bitmap != null) {
                            gifBean?.width = bitmap.width
                            gifBean?.height = bitmap.height
                        }
                        val property = UpPropertyBean()
                        property.noticeid = theOne.gifBean?.noticeid
                        property.noticename = theOne.gifBean?.noticename
                        UpLogHelper.logEvent("find_notice_show", "\u53d1\u73b0\u9875_\u516c\u544a_\u5c55\u793a", property)
                    }
                    else -> {}
                }
                // Route candidate: a missing businessType is taken from extra.params.businessType.
                // Types 21, 22, 23, 26 and 27 go to the medication provider's preparePop, whose
                // emitted bean is passed on. Without a provider the bean passes on unchanged.
                // Other types get a ClipPop that opens the route on click, but only when
                // extra.path is non-empty.
                if (theOne.priorityQueue == 100) {
                    if (theOne.arouterBean?.businessType == null) {
                        theOne.arouterBean?.businessType = theOne.arouterBean?.extra?.params?.businessType
                    }
                    when (theOne.arouterBean?.businessType) {
                        21, 22, 23, 26, 27 -> {
                            val providerObservable = ARouterUtil.getMedicationProvider()
                                ?.preparePop(mainActivity, theOne.arouterBean!!, theOne)
                            if (providerObservable == null) Observable.just(theOne)
                            else providerObservable.map {
                                LogUtils.logd("getPop getClipboardFirstString theOne=" + it.toJson() + " pop=" + it.pop)
                                it
                            }
                        }
                        else -> {
                            if (!theOne.arouterBean?.extra?.path.isNullOrEmpty()) {
                                val clipPop = ClipPop(mainActivity, theOne.arouterBean) {
                                    mainActivity.byARouter(theOne.arouterBean)
                                }
                                theOne.pop = clipPop
                            }
                            Observable.just(theOne)
                        }
                    }
                } else Observable.just(theOne)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ theOne ->
                LogUtils.logd("getPop getClipboardFirstString theOne=" + theOne.toJson())
                // The chosen bean reaches the activity on the main thread, even when it carries no
                // pop at all.
                mainActivity.setCurrentPop(theOne)
                mainActivity.showCurrentPop()
            }, {
                // Any failure in the chain, including one zip source failing, ends here with a
                // toast and no pop.
                it.toastException("getPop \u63a5\u53e3\u6709\u9519")
            })
    }

    /**
     * onSuccess gets the parsed result, or null when the request or the Gson step fails. Errors
     * never propagate to the caller.
     */
    fun checkLiveOrder(item: LiveinfoBean, onSuccess: (Any?) -> Unit) {
        Http.homeApi().checkLiveOrder(hashMapOf("liveConfigId" to item.liveConfigId.empty))
            .subscribeOn(Schedulers.io())
            .map { Pair(it, Gson().fromJson<BaseResult<Any>>(it, object : TypeToken<BaseResult<Any>>() {}.type)) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
            .map { it.second }
            .doOnError { it.printStackTrace() }
            .subscribe({ onSuccess(it) }, { onSuccess(null) })
    }

    /**
     * The view's loading state is shown on subscribe and hidden on termination. onSuccess gets the
     * result only when success() is true. A failed response or an error gives onSuccess(null), and
     * the error itself is consumed by the empty subscriber.
     */
    fun refundLiveOrder(item: LiveinfoBean, onSuccess: (Any?) -> Unit) {
        val disposable = Http.homeApi().refundLiveOrder(hashMapOf("liveConfigId" to item.liveConfigId.empty))
            .subscribeOn(Schedulers.io())
            .map { Pair(it, Gson().fromJson<BaseResult<Any>>(it, object : TypeToken<BaseResult<Any>>() {}.type)) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { PresenterUtils.errorHandle(it.second, false, true, true, mvpView) }
            .doOnSubscribe { mvpView?.showLoading() }
            .doOnError { onSuccess(null) }
            .doOnTerminate { mvpView?.dismissLoading() }
            .map { it.second }
            .doOnNext { if (it.success()) onSuccess(it) else onSuccess(null) }
            .subscribe({}, {})
        addDisposable(disposable)
    }

    /**
     * Runs only for businessType 10 and only after a hot-live block was loaded. It refetches the
     * hot live and finds the block's row by looking up liveConfig in its own adapter's data. New
     * data replaces the block's single item and refreshes that row, while no data removes the row.
     * When indexOf returns -1, the adapter is left alone, though the block's list is still
     * replaced.
     */
    fun reloadAfterPay(jsCallPlayPaySuccessBean: JsCallPlayPaySuccessBean) {
        LogUtils.logd("RecommendPresenter reload " + jsCallPlayPaySuccessBean.toJson())
        if (jsCallPlayPaySuccessBean.businessType.toIntOrZero() == 10 && liveConfig != null) {
            val map = HashMap<String, String>()
            Http.homeApi().getHotLive(map)
                .subscribeOn(Schedulers.io())
                .map { Pair(it, Gson().fromJson<BaseResult<LiveinfoBean>>(it, object : TypeToken<BaseResult<LiveinfoBean>>() {}.type)) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                .map { it.second }
                .doOnError { it.printStackTrace() }
                .subscribe({ result ->
                    val live = liveConfig
                    val index = live?.adapter?.data?.indexOf(live)
                    if (result.data != null) {
                        liveConfig?.list?.clear()
                        liveConfig?.list?.add(result.data as LiveinfoBean)
                        if (index != null && index.toIntOrZero() >= 0) {
                            LogUtils.logd("RecommendPresenter PERSET_LIVE_DATA reload $index")
                            liveConfig?.adapter?.notifyItemChanged(index)
                        }
                    } else if (index != null && index.toIntOrZero() >= 0) {
                        liveConfig?.adapter?.remove(index)
                    }
                }, {
                    val live = liveConfig
                    if (live != null) showConfigError(it, live)
                })
        }
    }

    /**
     * Starts a full home load. It resets the flow page counter and requests the page config for
     * location "6" from one of two endpoints picked at random. Each returned block has its
     * customConfig JSON parsed. A local pre-chat block is put first, the view gets the list, and
     * loadConfigs starts the per-block requests. On failure the loading indicators are dismissed
     * and the error view is shown.
     */
    fun loadMainPageConfig(activity: FragmentActivity?, onSuccess: (HomeConfigBean) -> Unit) {
        LogUtils.logd("RecommendPresenter mainPageConfig loadMoreFlow")
        // Reset to 0 so that the pre-increment in loadMoreFlow asks for page 1 next.
        pageNo = 0
        val map = HashMap<String, String>()
        map["location"] = "6"
        val tasks = mutableListOf<Observable<String>>()
        tasks.add(Http.homeApi().getMainPageConfig(map))
        tasks.add(Http.homeApi().getMainPageConfigB(map))
        VivoVtruBoManager.checkReport()
        // Taken before the config request, so the two-second cutoff in onConfigRequestEnd includes
        // the time spent on this request as well as on the block requests.
        lastRequestTime = System.currentTimeMillis()
        // Logs milliseconds since app launch; a missing launch time counts as zero through
        // toLongOrZero.
        Log.e(
            "BaseMainActivity",
            "  mainPageConfig " + (System.currentTimeMillis() - BaseApplication.getApplication()
                .getLaunchTime().toLongOrZero())
        )
        // one of the two config sources is picked at random
        val dispose = tasks.shuffled().first()
            .subscribeOn(Schedulers.io())
            .map { Pair(it, Gson().fromJson<BaseResult<HomePageConfigBean>>(it, object : TypeToken<BaseResult<HomePageConfigBean>>() {}.type)) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
            .map { it.second }
            .doOnError { it.printStackTrace() }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .map { result ->
                val pageCustomConfig = result.data?.customConfig.fromJson(CustomConfigBean::class.java)
                // Called on an io thread, because this map runs after observeOn(Schedulers.io()).
                mvpView?.onPageCustomConfig(pageCustomConfig)
                val blocks = result.data?.pageBlockList
                blocks?.forEach {
                    // Each block keeps its own parsed CustomConfigBean, whose componentName
                    // loadConfigs dispatches on.
                    it.customConfigBean = it.customConfig.fromJson(CustomConfigBean::class.java)
                }
                val configs = ArrayList<HomeConfigBean>()
                if (blocks != null) configs.addAll(blocks)
                // The pre-chat block lands at index 0, so loadConfigs gives it sortIndex 0 and it
                // sorts ahead of every server block.
                insertPreChatConfig(configs)
                configs
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                if (activity is BaseMainActivity && !hasShownPop) {
                    hasShownPop = true
                    val adConfig = list.firstOrNull { it.customConfigBean?.componentName == adListPreset }
                    showStartupPops(activity, adConfig)
                }
                mvpView?.showErrorView(false)
                mvpView?.onConfigList(list)
                // The view receives onConfigList before loadConfigs sends any block request.
                loadConfigs(list)
            }, {
                mvpView?.dismissLoading()
                mvpView?.dismissPullRefreshing()
                mvpView?.showErrorView(true)
            })
        addDisposable(dispose)
    }

    /**
     * Flow page counter, incremented before each loadMoreFlow request. It starts at 1, so a
     * loadMoreFlow before any loadMainPageConfig asks for page 2.
     */
    private var pageNo = 1

    /**
     * Fetches the next flow page and sets each item's adapter and category type by flowType. It
     * also records whether the item's name overflows and keeps only the tags that fit one row. The
     * page is built on an io thread, then appended to flowItems and passed to onSuccess on the
     * main thread. pageNo is incremented even when the request fails, so a retry asks for the
     * following page.
     */
    fun loadMoreFlow(onSuccess: (List<MultiItemEntity>) -> Unit) {
        val map = HashMap<String, String>()
        map["pageNo"] = "${++pageNo}"
        LogUtils.logd("RecommendPresenter loadMoreFlow   pageNo=$pageNo")
        val disposable = Http.homeApi().getFlowList(map)
            .subscribeOn(Schedulers.io())
            .map { Pair(it, Gson().fromJson<BaseResult<MutableList<RecommendFlowBean>>>(it, object : TypeToken<BaseResult<MutableList<RecommendFlowBean>>>() {}.type)) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
            .map { it.second }
            .doOnError { it.printStackTrace() }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .map { flow ->
                val data = flow.data
                val list = mutableListOf<MultiItemEntity>()
                if (!data.isNullOrEmpty()) {
                    // Items without flowType, or with flowType above 10, are dropped; negative
                    // values such as -1 are kept.
                    val flows = data.filter { it.flowType != null && it.flowType.toIntOrZero() <= 10 }
                    val displayWidth = DensityUtil.getDisplayWidth(BaseApplication.getApplication())
                    // One Paint serves every measurement, so its textSize is set again before each
                    // measureText.
                    val paint = Paint()
                    for (item in flows) {
                        val tags = ArrayList<String>()
                        // Course items (5) and scale items (6) take tag names from their nested
                        // item; all others use their own. Names are split on commas and blanks are
                        // dropped. Example: "a,,b" gives [a, b].
                        var tagNames = item.fullSecondaryTagName
                        if (item.flowType == 5) {
                            tagNames = item.courseItem?.fullSecondaryTagName
                        } else if (item.flowType == 6) {
                            tagNames = item.scaleItem?.fullSecondaryTagName
                        }
                        val names = tagNames?.split(",")?.filter { !it.isNullOrEmpty() }
                        if (!names.isNullOrEmpty()) tags.addAll(names)
                        val app = BaseApplication.getApplication()
                        // Row width available for the name and tags. Example: if dip(n) is 3n px
                        // on a 1080 px display, this is 1080 − 72 − 96 = 912 px.
                        var maxWidth = displayWidth - app.dip(24) - app.dip(32)
                        val showTags: Boolean
                        when (item.flowType) {
                            -1 -> {
                                item.itemAdatperType = 120
                                showTags = false
                            }
                            0 -> {
                                item.itemAdatperType = 112
                                item.itemCateType = 112
                                showTags = true
                            }
                            1 -> {
                                item.itemAdatperType = 119
                                paint.textSize = app.sp(16).toFloat()
                                // For flowType 1, the width of the answer-count text at 16sp plus
                                // dip(10) is also reserved, so the tags share the row with it.
                                maxWidth -= paint.measureText(item.answerPeopleCount.empty + "\u4eba\u56de\u7b54").toInt() + app.dip(10)
                                showTags = true
                            }
                            2 -> {
                                item.itemAdatperType = 112
                                item.itemCateType = 116
                                showTags = true
                            }
                            3 -> {
                                item.itemAdatperType = 112
                                item.itemCateType = 114
                                showTags = true
                            }
                            4 -> {
                                item.itemAdatperType = 112
                                item.itemCateType = 117
                                showTags = true
                            }
                            5 -> {
                                item.itemAdatperType = 122
                                item.itemCateType = 122
                                showTags = true
                            }
                            6 -> {
                                item.itemAdatperType = 122
                                item.itemCateType = 121
                                showTags = true
                            }
                            7 -> {
                                if (item.composition == "0") {
                                    item.itemAdatperType = 118
                                } else {
                                    item.itemAdatperType = 210
                                }
                                // The play detail is requested separately and stored in
                                // videoUrlBean when it arrives on the main thread, which can be
                                // after this page was already passed to onSuccess.
                                loadVideoPlayDetail(item.videoId) { item.videoUrlBean = it }
                                showTags = true
                            }
                            8 -> {
                                item.itemAdatperType = 112
                                item.itemCateType = 113
                                showTags = true
                            }
                            9 -> {
                                item.itemAdatperType = 112
                                item.itemCateType = 400
                                showTags = false
                            }
                            else -> {
                                // Catches every flowType not listed above. Only 10 gets extra
                                // handling; other values keep whatever itemAdatperType they
                                // already had.
                                if (item.flowType == 10) {
                                    if (item.pageResourceList.isNullOrEmpty()) {
                                        item.itemAdatperType = 112
                                        item.itemCateType = 115
                                    } else {
                                        // At most six resources are kept; the first gets type 60
                                        // and the rest 50. Example: nine resources → six kept,
                                        // typed 60, 50, 50, 50, 50, 50.
                                        item.itemAdatperType = 260
                                        val resources = ArrayList<HotRecommendItemBean>()
                                        if (item.pageResourceList?.size.toIntOrZero() > 6) {
                                            resources.addAll(item.pageResourceList!!.subList(0, 6))
                                        } else {
                                            resources.addAll(item.pageResourceList!!)
                                        }
                                        resources.forEachIndexed { index, resource ->
                                            if (index == 0) {
                                                resource.itemAdatperType = 60
                                            } else {
                                                resource.itemAdatperType = 50
                                            }
                                        }
                                        item.pageResourceList = resources
                                    }
                                }
                                showTags = true
                            }
                        }
                        val adapterType = item.itemAdatperType
                        // For adapter types 112 and 210, dip(88) more is reserved, and isNameMax
                        // records whether the name at 16sp is wider than what is left. Continuing
                        // the example: 912 − 264 = 648 px, which is also the limit for the tags
                        // below.
                        if (adapterType == 112 || adapterType == 210) {
                            maxWidth -= app.dip(88)
                            paint.textSize = app.sp(16).toFloat()
                            item.isNameMax = paint.measureText(item.name) > maxWidth
                        }
                        if (showTags) {
                            // At most four non-empty tags are used; a name longer than six
                            // characters is cut to six plus "...". Example: "abcdefgh" becomes
                            // "abcdef...".
                            val tagList = tags.filter { !it.isNullOrEmpty() }.take(4).map { name ->
                                val tag = RecommendTagBean()
                                tag.name = name
                                if (name.length > 6) {
                                    tag.name = name.substring(0, 6) + "..."
                                }
                                tag
                            }
                            var partWidth = 0
                            var totalWidth = 0
                            // Each tag costs dip(8) plus its text width at 11sp, and every tag
                            // after the first costs another dip(8). partWidth is the running total
                            // after the third tag and stays 0 with fewer than three. Example with
                            // 100 px texts and dip(8) = 24: totals 124, 272, 420 (partWidth) and
                            // 568.
                            tagList.forEachIndexed { index, tag ->
                                totalWidth += app.dip(8)
                                paint.textSize = app.sp(11).toFloat()
                                totalWidth += paint.measureText(tag.name).toInt()
                                if (index != 0) totalWidth += app.dip(8)
                                if (index == 2) partWidth = totalWidth
                            }
                            // keep only as many tags as fit in the row
                            val showList = mutableListOf<RecommendTagBean>()
                            // With those totals, a 648 px limit keeps all four tags (648 > 568),
                            // 500 px keeps three (500 > 420), and 400 px keeps two. With fewer
                            // than three tags, partWidth is 0 and every tag is kept.
                            if (maxWidth > totalWidth) {
                                showList.addAll(tagList)
                            } else if (maxWidth > partWidth) {
                                showList.addAll(tagList.take(3))
                            } else {
                                showList.addAll(tagList.take(2))
                            }
                            item.tagList = showList
                        }
                    }
                    list.addAll(flows)
                }
                // flowItems accumulates across pages and is cleared only by loadConfigs. It is
                // appended on the main thread, just before onSuccess.
                list
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ flowItems.addAll(it); onSuccess(it) }, {
                // Any error, including a Gson failure, still hands onSuccess an empty list before
                // the toast.
                onSuccess(ArrayList())
                it.toastException("\u83b7\u53d6\u6d41\u6570\u636e\u5931\u8d25")
            })
        addDisposable(disposable)
    }

    /**
     * Each block calls this once its request finishes, whether it succeeded or not. It drops the
     * bean from pendingConfigs. Once nothing is pending, or more than 2000 ms have passed since
     * lastRequestTime, it sends the view a snapshot of topConfigs followed by likeBean and
     * flowItems. The last argument says whether every block has finished. Example: six blocks,
     * five done within a second → nothing shown. The sixth finishing at 2.5 s sends the list with
     * true.
     */
    fun onConfigRequestEnd(bean: HomeConfigBean?, refresh: Boolean = true) {
        if (bean != null) pendingConfigs.remove(bean)
        val currentTimeMillis = System.currentTimeMillis() - lastRequestTime
        LogUtils.logd("onConfigDetail onRequestEnd ${pendingConfigs.size}  $currentTimeMillis name=${bean?.name}  size=${bean?.list?.size}")
        // show what is loaded once every block is done or the wait gets too long
        if (pendingConfigs.size == 0 || (currentTimeMillis > 2000)) {
            val list = mutableListOf<MultiItemEntity>()
            // The copy is taken under the lock, so addConfigList on an io thread cannot change the
            // list handed to the view.
            synchronized(this) { list.addAll(topConfigs) }
            likeBean?.let { list.add(it);list.addAll(flowItems) }
            mvpView?.showHomeData(list, false, pendingConfigs.size == 0)
            mvpView?.dismissLoading()
            mvpView?.dismissPullRefreshing()
        }
    }

    /**
     * Does nothing for a null or empty id. onSuccess gets the parsed data, which may be null, and
     * is not called when the request fails.
     */
    fun loadVideoDetail(videoId: String?, onSuccess: (VideoDetailBean?) -> Unit) {
        if (!videoId.isNullOrEmpty()) {
            val map = HashMap<String, String>()
            map["videoId"] = videoId
            Http.homeApi().getVideoDetail(map)
                .subscribeOn(Schedulers.io())
                .map { Pair(it, Gson().fromJson<BaseResult<VideoDetailBean>>(it, object : TypeToken<BaseResult<VideoDetailBean>>() {}.type)) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                .map { it.second }
                .doOnError { it.printStackTrace() }
                .subscribe({ onSuccess(it.data) }, {})
        }
    }

    /**
     * Always sends retry=1 and adds videoId only when it is non-null. onSuccess gets the parsed
     * data, which may be null, and is skipped on error.
     */
    fun loadVideoPlayDetail(videoId: String?, onSuccess: (VideoPlayDetailBean?) -> Unit) {
        Http.commonApi().getVideoPlayDetail(hashMapOf("retry" to "1").apply { videoId?.let { put("videoId", it) } })
            .subscribeOn(Schedulers.io())
            .map { Pair(it, Gson().fromJson<BaseResult<VideoPlayDetailBean>>(it, object : TypeToken<BaseResult<VideoPlayDetailBean>>() {}.type)) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
            .map { it.second }
            .doOnError { it.printStackTrace() }
            .subscribe({ onSuccess(it.data) }, {})
    }

    /**
     * Configures the shared player from VoiceManage for one clip and starts preparing it. Its
     * listeners are set anew on every call, so they act on the latest bean and callbacks. Position
     * updates write playTime and max into bean and report the remaining time text. A state change
     * stores the state in isReady only for 3 or 4, otherwise 0. onInitialize runs right after
     * prepare() is called, before the prepared callback fires.
     */
    fun preparePlayer(
        bean: VideoPlayDetailBean?,
        onInitialize: ((AliPlayer) -> Unit)?,
        updateState: ((Int) -> Unit)?,
        setLayouts: (() -> Unit)?,
        onCount: ((String) -> Unit)?
    ) {
        val aliyunVodPlayer = VoiceManage.getPlayer()
        aliyunVodPlayer.apply {
            setOnInfoListener {
                if (it.code == InfoCode.CurrentPosition) {
                    bean?.playTime = it.extraValue
                    bean?.max = duration
                    // Remaining time is duration minus the reported position. Example: duration
                    // 300000 and position 120000 pass 180000 to calculatTime.
                    val restTimeStr = DateUtil.calculatTime(
                        duration - it.extraValue
                    )
                    onCount?.invoke(restTimeStr)
                }
            }
            setOnStateChangedListener {
                LogUtils.loge("aliyunVodPlayer  1setOnStateChangedListener state=$it")
                if (it == 3 || it == 4) bean?.isReady = it
                else bean?.isReady = 0
                updateState?.invoke(it)
            }
            setOnSeekCompleteListener {
                LogUtils.loge("aliyunVodPlayer  setOnSeekCompleteListener")
            }
            setOnErrorListener {
                LogUtils.loge("aliyunVodPlayer  setOnErrorListener=${it.toJson()}")
            }
            setOnPreparedListener {
                LogUtils.loge("aliyunVodPlayer  setOnPreparedListener")

                // A saved playTime above zero resumes playback there and is then cleared. Later
                // prepares start at zero unless the info listener records a new position. Example:
                // playTime 45000 → seekTo(45000), then playTime 0.
                if (bean?.playTime.toLongOrZero() > 0) {
                    seekTo(bean?.playTime.toLongOrZero())
                }
                bean?.playTime = 0
                bean?.max = duration
                setLayouts?.invoke()
            }

            val urlSource = UrlSource()
            urlSource.uri = bean?.playUrl
            setDataSource(urlSource)

            prepare()
        }
        onInitialize?.invoke(aliyunVodPlayer)
    }

    /**
     * Reports a dislike for a flow item. flowBizId is filled from the item's ids in a fixed order,
     * and each non-null id overwrites the last, so videoId beats scalePoolId, which beats
     * commentId, and so on back to periodId. Example: courseId "5" and videoId "9" both set →
     * flowBizId "9". A null bean sends nothing, and the response only reaches errorHandle.
     */
    fun disLikeFlow(bean: RecommendFlowBean?) {
        if (bean != null) {
            val map = HashMap<String, String>()
            map["flowType"] = "${bean.flowType}"
            bean.periodId?.let { map["flowBizId"] = it.toLong().toString() }
            bean.courseId?.let { map["flowBizId"] = it }
            bean.articleId?.let { map["flowBizId"] = it }
            bean.questionId?.let { map["flowBizId"] = it }
            bean.commentId?.let { map["flowBizId"] = it }
            bean.scalePoolId?.let { map["flowBizId"] = it }
            bean.videoId?.let { map["flowBizId"] = it }
            val disposable = Http.homeApi().dislikeFlow(map)
                .subscribeOn(Schedulers.io())
                .map { Pair(it, Gson().fromJson<BaseResult<Any>>(it, object : TypeToken<BaseResult<Any>>() {}.type)) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { PresenterUtils.errorHandle(it.second, false, false, true, mvpView) }
                .doOnTerminate { mvpView?.dismissLoading() }
                .map { it.second }
                .subscribe({}, {})
            addDisposable(disposable)
        }
    }

    /**
     * The author key is sent only when authorCode is a String; any other value sends an empty map.
     * onSuccess gets the response data only when success() is true, and errors are swallowed.
     */
    fun subscribeAuthor(authorCode: Any?, onSuccess: ((Any?) -> Unit)?) {
        val s = HashMap<String, Any?>()
        if (authorCode is String)
            s["author"] = authorCode
        val disposable = Http.commonApi().subscribeAuthor(s)
            .subscribeOn(Schedulers.io())
            .map { Pair(it, Gson().fromJson<BaseResult<Any>>(it, object : TypeToken<BaseResult<Any>>() {}.type)) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { PresenterUtils.errorHandle(it.second, false, false, true, mvpView) }
            .doOnTerminate { mvpView?.dismissLoading() }
            .map { it.second }
            .doOnNext { if (it.success()) onSuccess?.invoke(it.data) }
            .subscribe({}, {})
        addDisposable(disposable)
    }

    /**
     * Asks for four recommended Q&A items. onSuccess runs only for a non-empty list; an empty or
     * failed result produces no callback.
     */
    fun loadQaList(onSuccess: (List<RecommendQAItemBean>?) -> Unit) {
        val hashMapOf = hashMapOf("pageSize" to "4", "isRecommend" to "2")
        Http.homeApi().getQaList(hashMapOf)
            .subscribeOn(Schedulers.io())
            .map { Pair(it, Gson().fromJson<BaseResult<MutableList<RecommendQAItemBean>>>(it, object : TypeToken<BaseResult<MutableList<RecommendQAItemBean>>>() {}.type)) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
            .map { it.second }
            .doOnError { it.printStackTrace() }
            .subscribe({ result ->
                if (!result.data.isNullOrEmpty()) onSuccess(result.data!!)
            }, {})
    }

    /**
     * onSuccess gets the unread bean only for a successful response. Failures go to errorHandle
     * with show-error set, and the view's loading state is dismissed when the request ends.
     */
    fun getUnReadCount(onSuccess: (MsgUnReadBean?) -> Unit) {
        val disposable = msgApi().getUnReadCount(HashMap())
            .subscribeOn(Schedulers.io())
            .map { Pair(it, Gson().fromJson<BaseResult<MsgUnReadBean>>(it, object : TypeToken<BaseResult<MsgUnReadBean>>() {}.type)) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { PresenterUtils.errorHandle(it.second, false, false, true, mvpView) }
            .doOnTerminate { mvpView?.dismissLoading() }
            .map { it.second }
            .doOnNext { if (it.success()) onSuccess(it.data) }
            .subscribe({}, {})
        addDisposable(disposable)
    }

    /**
     * The preset names below are compared with each block's customConfigBean.componentName in
     * loadConfigs and addConfigList. A block matching none of them gets no request.
     */
    private val periodListPreset = "preset-period-list"

    private val meditationTodayPreset = "preset-meditation-today"

    private val meditationSleepTopicPreset = "preset-meditation-sleep-topic"

    private val dailyListPreset = "preset-daily-list"

    private val authorVideoListPreset = "preset-author-video-list"

    private val videoListPreset = "preset-video-list"

    private val articleListPreset = "preset-article-list"

    private val comicListPreset = "preset-comic-list"

    private val qnaListPreset = "preset-qna-list"

    private val flowListPreset = "preset-flow-list"

    private val homeRankSwiperPreset = "preset-home-rank-swiper"

    private val bannerListPreset = "preset-banner-list"

    private val iconListPreset = "preset-icon-list"

    private val adListPreset = "preset-ad-list"

    private val recommendMarketingListPreset = "preset-recommend-marketing-list"

    /**
     * Name of the block that insertPreChatConfig adds locally rather than one returned in the page
     * config.
     */
    private val preChatPreset = "preset-pre-chat"

    private val sectionTabPreset = "preset-section-tab"

    private val dailyMeditationLibraryPreset = "preset-daily-meditation-library"

    private val popularWatchingPreset = "preset-popular-watching"

    private val iconSwiperPreset = "preset-icon-swiper"

    private val subscribeAuthorVideoListPreset = "preset-subscribe-author-video-list"

    private val topicListPreset = "preset-topic-list"

    private val qnaPkTopicListPreset = "preset-qna-pk-topic-list"

    private val courseStudyCardPreset = "preset-course-study-card"

    private val hotLivePreset = "preset-hot-live"

    fun getQnaListPreset(): String {
        return qnaListPreset
    }

    fun getIconSwiperPreset(): String {
        return iconSwiperPreset
    }

    fun getBannerListPreset(): String {
        return bannerListPreset
    }

    /**
     * Prepends a locally built config carrying the pre-chat component name and adapterType 99; a
     * null list is ignored. Because it sits at index 0, loadConfigs gives it sortIndex 0.
     */
    fun insertPreChatConfig(configs: MutableList<HomeConfigBean>?) {
        configs?.add(0,
            HomeConfigBean()
                .apply {
                    customConfigBean = CustomConfigBean().apply {
                        componentName = preChatPreset
                    }
                    adapterType = 99
                })
    }

    /**
     * Resets all block state, then tags each bean with its position as sortIndex, which
     * addConfigList sorts by, and starts one request per block. Every known branch reports its end
     * through onConfigRequestEnd, either in doFinally or directly. Results are built on io threads
     * and merged through addConfigList.
     */
    fun loadConfigs(listConfig: List<HomeConfigBean>) {
        synchronized(this) { topConfigs.clear() }
        flowItems.clear()
        likeBean = null
        liveConfig = null
        pendingConfigs.clear()
        // Every block is pending before any request starts, so a fast block cannot make the list
        // look complete early. The flow block below reports its end synchronously inside this
        // loop.
        pendingConfigs.addAll(listConfig)
        for ((index, bean) in listConfig.withIndex()) {
            val map = HashMap<String, String>()
            bean.sortIndex = index
            val disposable: Disposable? = when (bean.customConfigBean?.componentName) {
                // The flow block sends no request. It sets its top margin and creates likeBean, so
                // flowItems follow the top blocks in the merged list, and it reports its end at
                // once.
                flowListPreset -> {
                    bean.topMarge = BaseApplication.getApplication().dip(24)
                    likeBean = RecommendLikeBean()
                    onConfigRequestEnd(bean)
                    null
                }

                // The pre-chat response is kept only for businessType 8 or 18. Any other type, or
                // no data, adds nothing to topConfigs, so the block is left out of the merged
                // list.
                preChatPreset -> Http.homeApi().getPreChat(hashMapOf("filterType" to "1"))
                    .subscribeOn(Schedulers.io())
                    .map { Pair(it, Gson().fromJson<BaseResult<PreChatBean>>(it, object : TypeToken<BaseResult<PreChatBean>>() {}.type)) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                    .map { it.second }
                    .doOnError { it.printStackTrace() }
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .map { result ->
                        if (result.data != null) {
                            val preChat = result.data!!
                            if (preChat.businessType != 8 && preChat.businessType != 18) {
                                return@map result
                            }
                            bean.preChatBean = preChat
                            val list = mutableListOf<MultiItemEntity>()
                            list.add(preChat)
                            addConfigList(list, bean)
                        }
                        result
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { onConfigRequestEnd(bean) }
                    .subscribe({}, { showConfigError(it, bean) })

                // Q&A PK topics: first page of five, and a non-empty list becomes the block's
                // items unchanged.
                qnaPkTopicListPreset -> {
                    bean.adapterType = 300
                    Http.homeApi().getQaPkTopicList(hashMapOf("pageNo" to "1", "pageSize" to "5"))
                        .subscribeOn(Schedulers.io())
                        .map { Pair(it, Gson().fromJson<BaseResult<MutableList<RecommendQAItemBean>>>(it, object : TypeToken<BaseResult<MutableList<RecommendQAItemBean>>>() {}.type)) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                        .map { it.second }
                        .doOnError { it.printStackTrace() }
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .map { result ->
                            if (!result.data.isNullOrEmpty()) {
                                addConfigList(result.data!!, bean)
                            }
                            result
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { onConfigRequestEnd(bean) }
                        .subscribe({}, { showConfigError(it, bean) })
                }

                // A single LiveinfoBean becomes the block's only item, and the bean is remembered
                // as liveConfig for reloadAfterPay. The request sends the empty shared map.
                hotLivePreset -> {
                    bean.adapterType = 220
                    Http.homeApi().getHotLive(map)
                        .subscribeOn(Schedulers.io())
                        .map { Pair(it, Gson().fromJson<BaseResult<LiveinfoBean>>(it, object : TypeToken<BaseResult<LiveinfoBean>>() {}.type)) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                        .map { it.second }
                        .doOnError { it.printStackTrace() }
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .map { result ->
                            if (result.data != null) {
                                liveConfig = bean
                                val list = mutableListOf<MultiItemEntity>()
                                list.add(result.data!!)
                                addConfigList(list, bean)
                            }
                            result
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { onConfigRequestEnd(bean) }
                        .subscribe({}, { showConfigError(it, bean) })
                }

                // getMeditationLibrary builds the items and reports the request end itself, so
                // this branch returns no disposable.
                dailyMeditationLibraryPreset -> {
                    bean.adapterType = 240
                    getMeditationLibrary(bean)
                    null
                }

                // Popular watching skips topConfigs. Its items go straight to showPopularWatching,
                // and the block still ends through onConfigRequestEnd.
                popularWatchingPreset -> loadHomeMainPage(bean)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .map { result ->
                        val list = mutableListOf<HomeMainPageBean>()
                        // Items are typed 100 and stored in bean.list directly instead of going
                        // through addConfigList.
                        if (!result.data.isNullOrEmpty()) {
                            list.addAll(result.data!!)
                            initHomeMainPageData(list, 100, bean)
                            bean.list = list as MutableList<MultiItemEntity>
                        }
                        list
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { onConfigRequestEnd(bean) }
                    .subscribe({ list ->
                        pendingConfigs.remove(bean)
                        // The subscriber already removed the bean, so the removal inside the
                        // following doFinally call finds nothing, and only the display check runs
                        // again.
                        if (!list.isNullOrEmpty()) {
                            mvpView?.showPopularWatching(list)
                        }
                    }, { showConfigError(it, bean) })

                // Icon swiper, topic list, banner, icon list and ad blocks all go through
                // getMainPageData and differ only in adapterType; icon swiper and icon list share
                // 101.
                iconSwiperPreset -> {
                    bean.adapterType = 101
                    getMainPageData(bean)
                    null
                }

                // adapterType 106; getAuthorVideos sends the request and reports the end itself.
                subscribeAuthorVideoListPreset -> {
                    bean.adapterType = 106
                    getAuthorVideos(map, bean)
                    null
                }

                // adapterType 250; getCourseStudy decides between study records and the shelf
                // picture by login state.
                courseStudyCardPreset -> {
                    bean.adapterType = 250
                    getCourseStudy(map, bean)
                    null
                }

                topicListPreset -> {
                    bean.adapterType = 230
                    getMainPageData(bean)
                    null
                }

                bannerListPreset -> {
                    bean.adapterType = 100
                    getMainPageData(bean)
                    null
                }

                iconListPreset -> {
                    bean.adapterType = 101
                    getMainPageData(bean)
                    null
                }

                adListPreset -> {
                    bean.adapterType = 102
                    getMainPageData(bean)
                    null
                }

                meditationTodayPreset -> {
                    bean.adapterType = 123
                    Http.homeApi().getMeditationToday(map)
                        .subscribeOn(Schedulers.io())
                        .map { Pair(it, Gson().fromJson<BaseResult<MutableList<MeditationPlanBean>>>(it, object : TypeToken<BaseResult<MutableList<MeditationPlanBean>>>() {}.type)) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                        .map { it.second }
                        .doOnError { it.printStackTrace() }
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .map { result ->
                            val list = mutableListOf<MultiItemEntity>()
                            if (!result.data.isNullOrEmpty()) {
                                list.addAll(result.data!!)
                            } else {
                                // an empty plan keeps the block visible
                                val meditationItem = MeditationItemBean()
                                val plan = MeditationPlanBean()
                                val items = mutableListOf<MeditationItemBean>()
                                items.add(meditationItem)
                                // periodList is filled only if the new plan already holds a list;
                                // when it is null, the plan is added with no items.
                                plan.periodList?.addAll(items)
                                val plans = mutableListOf<MeditationPlanBean>()
                                plans.add(plan)
                                list.addAll(plans)
                            }
                            addConfigList(list, bean)
                            result
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { onConfigRequestEnd(bean) }
                        .subscribe({}, { showConfigError(it, bean) })
                }

                meditationSleepTopicPreset -> {
                    bean.adapterType = 124
                    // The request is scoped by the block's parentId and id. A null value is sent
                    // as the text "null", because the string template prints it that way.
                    map["pageConfigId"] = "${bean.parentId}"
                    map["pageBlockId"] = "${bean.id}"
                    Http.homeApi().getSleepTopicList(map)
                        .subscribeOn(Schedulers.io())
                        .map { Pair(it, Gson().fromJson<BaseResult<MutableList<MeditationItemBean>>>(it, object : TypeToken<BaseResult<MutableList<MeditationItemBean>>>() {}.type)) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                        .map { it.second }
                        .doOnError { it.printStackTrace() }
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .map { result ->
                            if (!result.data.isNullOrEmpty()) {
                                val list = mutableListOf<MultiItemEntity>()
                                list.addAll(result.data!!)
                                addConfigList(list, bean)
                            }
                            result
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { onConfigRequestEnd(bean) }
                        .subscribe({}, { showConfigError(it, bean) })
                }

                // Period list: first page of three with excludeType 1, and only the response's
                // inner list becomes items.
                periodListPreset -> {
                    bean.adapterType = 156
                    bean.itemCateType = 103
                    map["excludeType"] = "1"
                    map["pageNo"] = "1"
                    map["pageSize"] = "3"
                    Http.homeApi().getPeriodList(map)
                        .subscribeOn(Schedulers.io())
                        .map { Pair(it, Gson().fromJson<BaseResult<RecommendCourseBean>>(it, object : TypeToken<BaseResult<RecommendCourseBean>>() {}.type)) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                        .map { it.second }
                        .doOnError { it.printStackTrace() }
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .map { result ->
                            val list = mutableListOf<MultiItemEntity>()
                            if (!result.data?.list.isNullOrEmpty()) {
                                list.addAll(result.data!!.list!!)
                                addConfigList(list, bean)
                            }
                            result
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { onConfigRequestEnd(bean) }
                        .subscribe({}, { showConfigError(it, bean) })
                }

                // getRankList maps the configured rank types, sends the request and reports the
                // end itself.
                homeRankSwiperPreset -> {
                    bean.adapterType = 270
                    getRankList(bean, map)
                    null
                }

                // Eight items are requested, and the block is kept only when at least three
                // return. Example: two items → nothing added, so the block does not appear.
                dailyListPreset -> {
                    bean.adapterType = 103
                    bean.itemCateType = 105
                    map["pageNo"] = "1"
                    map["pageSize"] = "8"
                    Http.homeApi().getDailyList(map)
                        .subscribeOn(Schedulers.io())
                        .map { Pair(it, Gson().fromJson<BaseResult<RecommendBookDayBean>>(it, object : TypeToken<BaseResult<RecommendBookDayBean>>() {}.type)) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                        .map { it.second }
                        .doOnError { it.printStackTrace() }
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .map { result ->
                            if (result.data != null) {
                                val day = result.data!!
                                if (!day.list.isNullOrEmpty() && day.list!!.size >= 3) {
                                    val list = mutableListOf<MultiItemEntity>()
                                    list.addAll(day.list!!)
                                    addConfigList(list, bean)
                                }
                            }
                            result
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { onConfigRequestEnd(bean) }
                        .subscribe({}, { showConfigError(it, bean) })
                }

                // Four videos requested and at least two needed. excludeAuthor from the block
                // config is passed on when set.
                videoListPreset -> {
                    bean.adapterType = 103
                    bean.itemCateType = 107
                    map["pageNo"] = "1"
                    map["pageSize"] = "4"
                    map["sortType"] = "1"
                    map["isRecommend"] = "2"
                    map["composition"] = "0"
                    bean.customConfigBean?.excludeAuthor?.let { map["excludeAuthor"] = it }
                    Http.homeApi().getVideoList(map)
                        .subscribeOn(Schedulers.io())
                        .map { Pair(it, Gson().fromJson<BaseResult<RecommendVideoLearnBean>>(it, object : TypeToken<BaseResult<RecommendVideoLearnBean>>() {}.type)) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                        .map { it.second }
                        .doOnError { it.printStackTrace() }
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .map { result ->
                            if (result.data != null) {
                                val videos = result.data!!
                                if (!videos.list.isNullOrEmpty() && videos.list!!.size >= 2) {
                                    val list = mutableListOf<MultiItemEntity>()
                                    list.addAll(videos.list!!)
                                    addConfigList(list, bean)
                                }
                            }
                            result
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { onConfigRequestEnd(bean) }
                        .subscribe({}, { showConfigError(it, bean) })
                }

                // Three articles of aggregate types 0 and 1 are requested, and at least two are
                // needed for the block to appear.
                articleListPreset -> {
                    bean.adapterType = 103
                    bean.itemCateType = 108
                    map["pageNo"] = "1"
                    map["pageSize"] = "3"
                    map["sortType"] = "2"
                    map["isRecommend"] = "2"
                    map["aggType"] = "0,1"
                    Http.homeApi().getArticleList(map)
                        .subscribeOn(Schedulers.io())
                        .map { Pair(it, Gson().fromJson<BaseResult<RecommendWriteBean>>(it, object : TypeToken<BaseResult<RecommendWriteBean>>() {}.type)) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                        .map { it.second }
                        .doOnError { it.printStackTrace() }
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .map { result ->
                            if (result.data != null) {
                                val articles = result.data!!
                                if (!articles.list.isNullOrEmpty() && articles.list!!.size >= 2) {
                                    val list = mutableListOf<MultiItemEntity>()
                                    list.addAll(articles.list!!)
                                    addConfigList(list, bean)
                                }
                            }
                            result
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { onConfigRequestEnd(bean) }
                        .subscribe({}, { showConfigError(it, bean) })
                }

                // Four comics requested; fewer than two leave the block out.
                comicListPreset -> {
                    bean.adapterType = 103
                    bean.itemCateType = 109
                    map["pageNo"] = "1"
                    map["pageSize"] = "4"
                    map["sortType"] = "1"
                    map["aggType"] = "4"
                    map["isRecommend"] = "2"
                    Http.homeApi().getComicList(map)
                        .subscribeOn(Schedulers.io())
                        .map { Pair(it, Gson().fromJson<BaseResult<RecommendCartoonBean>>(it, object : TypeToken<BaseResult<RecommendCartoonBean>>() {}.type)) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                        .map { it.second }
                        .doOnError { it.printStackTrace() }
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .map { result ->
                            if (result.data != null) {
                                val comics = result.data!!
                                if (!comics.list.isNullOrEmpty() && comics.list!!.size >= 2) {
                                    val list = mutableListOf<MultiItemEntity>()
                                    list.addAll(comics.list!!)
                                    addConfigList(list, bean)
                                }
                            }
                            result
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { onConfigRequestEnd(bean) }
                        .subscribe({}, { showConfigError(it, bean) })
                }

                // Same query as loadQaList, but here a non-empty result becomes the block's items.
                qnaListPreset -> {
                    bean.adapterType = 103
                    bean.itemCateType = 110
                    map["pageSize"] = "4"
                    map["isRecommend"] = "2"
                    Http.homeApi().getQaList(map)
                        .subscribeOn(Schedulers.io())
                        .map { Pair(it, Gson().fromJson<BaseResult<MutableList<RecommendQAItemBean>>>(it, object : TypeToken<BaseResult<MutableList<RecommendQAItemBean>>>() {}.type)) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                        .map { it.second }
                        .doOnError { it.printStackTrace() }
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .map { result ->
                            if (!result.data.isNullOrEmpty()) {
                                addConfigList(result.data!!, bean)
                            }
                            result
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { onConfigRequestEnd(bean) }
                        .subscribe({}, { showConfigError(it, bean) })
                }

                // Only the first HotRecommendBean is used: its name replaces the block's name, and
                // at most its first six resources become the items.
                recommendMarketingListPreset -> {
                    bean.adapterType = 152
                    map["pageSize"] = "1"
                    Http.homeApi().getMarketingList(map)
                        .subscribeOn(Schedulers.io())
                        .map { Pair(it, Gson().fromJson<BaseResult<MutableList<HotRecommendBean>>>(it, object : TypeToken<BaseResult<MutableList<HotRecommendBean>>>() {}.type)) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                        .map { it.second }
                        .doOnError { it.printStackTrace() }
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .map { result ->
                            if (!result.data.isNullOrEmpty()) {
                                val list = ArrayList<MultiItemEntity>()
                                val hot = result.data!!.first()
                                bean.name = hot.name
                                val resources = hot.pageResourceList
                                if (resources != null) {
                                    if (resources.size > 6) {
                                        list.addAll(resources.subList(0, 6))
                                    } else {
                                        list.addAll(hot.pageResourceList as MutableList<HotRecommendItemBean>)
                                    }
                                }
                                // Only the first item can get type 60, and only when its
                                // headLineStatus is true; every other item gets 50. Example:
                                // headLineStatus false → all items are 50.
                                list.forEachIndexed { position, item ->
                                    if (item is HotRecommendItemBean) {
                                        if (position == 0) {
                                            if (item.headLineStatus.toBooleanNonNull()) {
                                                item.itemAdatperType = 60
                                            } else {
                                                item.itemAdatperType = 50
                                            }
                                        } else {
                                            item.itemAdatperType = 50
                                        }
                                    }
                                }
                                if (list.isNotEmpty()) {
                                    addConfigList(list, bean)
                                }
                            }
                            result
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { onConfigRequestEnd(bean) }
                        .subscribe({}, { showConfigError(it, bean) })
                }

                else -> {
                    // An unknown component sends no request and never calls onConfigRequestEnd. It
                    // only leaves pendingConfigs, so it cannot hold back the display.
                    pendingConfigs.remove(bean)
                    null
                }
            }
            // Only branches that return their chain are registered here; helper methods register
            // their own where they do.
            if (disposable != null) addDisposable(disposable)
        }

    }

    /**
     * l receives the hot keys only for a successful response with data. errorHandle is given no
     * view here, and errors are swallowed.
     */
    fun loadHotKeys(l: ((List<HotKeyBean>) -> Unit)?) {
        Http.commonApi().getHotKeys(HashMap())
            .subscribeOn(Schedulers.io())
            .map { Pair(it, Gson().fromJson<BaseResult<MutableList<HotKeyBean>>>(it, object : TypeToken<BaseResult<MutableList<HotKeyBean>>>() {}.type)) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { PresenterUtils.errorHandle(it.second, false, false, true, null) }
            .map { it.second }
            .doOnNext { result -> if (result.success()) result.data?.let { l?.invoke(it) } }
            .subscribe({}, {})
    }

    /**
     * Stores the items on bean and merges bean into topConfigs under the presenter lock. The
     * current blocks plus this one are sorted by sortIndex, and topMarge is recomputed for all of
     * them. The first block gets dip(12) if it is an icon swiper, else dip(14). Later blocks get
     * dip(14) for icon swipers, else dip(24). Example: pre-chat, banner, icon swiper → 14, 24, 14.
     * A null or empty list changes nothing, and adding the same bean twice keeps two entries.
     */
    private fun <T : MultiItemEntity> addConfigList(list: List<T>?, bean: HomeConfigBean) {
        if (!list.isNullOrEmpty()) synchronized(this) {
            // The cast keeps the caller's list object, so later edits to it, such as those in
            // getMeditationLibrary's zip, show in the merged block.
            bean.list = list as MutableList<MultiItemEntity>
            val configs = mutableListOf<HomeConfigBean>()
            configs.addAll(topConfigs)
            configs.add(bean)
            val sorted = configs.sortedBy { it.sortIndex }.toMutableList()
            sorted.forEachIndexed { index, config ->
                val componentName = config.customConfigBean?.componentName
                if (index == 0) {
                    if (componentName == iconSwiperPreset) {
                        config.topMarge = BaseApplication.getApplication().dip(12)
                    } else {
                        config.topMarge = BaseApplication.getApplication().dip(14)
                    }
                } else {
                    if (componentName == iconSwiperPreset) {
                        config.topMarge = BaseApplication.getApplication().dip(14)
                    } else {
                        config.topMarge = BaseApplication.getApplication().dip(24)
                    }
                }
            }
            topConfigs = sorted
        }
    }

    /**
     * Toasts the error with a fixed prefix followed by the block's component name and name, to
     * identify which block failed.
     */
    private fun showConfigError(e: Throwable, bean: HomeConfigBean) {
        e.toastException("\u9996\u9875\u51fa\u9519 ${bean.customConfigBean?.componentName} ${bean.name}")
    }

    /**
     * Configured rank types are translated to aggregate types: 1→1, 2→2, 19→6, 103→3, 104→4,
     * 1100→5. Other values are dropped. Example: "1,19,999" becomes "1,6". If nothing maps, no
     * request is made and onConfigRequestEnd is called for this block at once.
     */
    private fun getRankList(bean: HomeConfigBean, map: HashMap<String, String>) {
        if (!bean.customConfigBean?.rankParams.isNullOrEmpty()) {
            val params = bean.customConfigBean?.rankParams?.split(",")
            // map the configured rank types to the server's aggregate types
            val buffer = StringBuffer()
            params?.forEach {
                when (it) {
                    "1" -> buffer.append("1,")
                    "2" -> buffer.append("2,")
                    "19" -> buffer.append("6,")
                    "103" -> buffer.append("3,")
                    "104" -> buffer.append("4,")
                    "1100" -> buffer.append("5,")
                }
            }
            if (buffer.isNotEmpty()) {
                // dropLast(1) removes the trailing comma: "1,6," becomes "1,6". The mapped value
                // is written back into rankParams, which the response step splits again to order
                // the groups.
                val aggType = buffer.dropLast(1).toString()
                bean.customConfigBean?.rankParams = aggType
                // Nine items per rank are requested; the badge images below cover indexes 0 to 8,
                // and any further item reuses the ninth.
                map["pageSize"] = "9"
                map["aggType"] = aggType
                val disposable = Http.homeApi().getRankList(map)
                    .subscribeOn(Schedulers.io())
                    .map { Pair(it, Gson().fromJson<BaseResult<MutableList<RecommendTopBean>>>(it, object : TypeToken<BaseResult<MutableList<RecommendTopBean>>>() {}.type)) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                    .map { it.second }
                    .doOnError { it.printStackTrace() }
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .map { result ->
                        val list = mutableListOf<MultiItemEntity>()
                        if (!result.data.isNullOrEmpty()) {
                            val types = bean.customConfigBean?.rankParams?.split(",")
                            val data = result.data!!
                            val rankList = ArrayList<RecommendTopBean>()
                            // Groups follow the configured order, not the server's. A type with no
                            // matching group, or with an empty list, is left out. Example:
                            // rankParams "6,1" with groups 1 and 6 returned → group 6 comes first.
                            types?.filter { !it.isNullOrEmpty() }?.forEach { type ->
                                val top = data.firstOrNull { it.type == type.toIntOrZero() }
                                if (top != null && !top.list.isNullOrEmpty()) {
                                    rankList.add(top)
                                }
                            }
                            rankList.forEach { top ->
                                top.list?.forEachIndexed { index, item ->
                                    when (index) {
                                        0 -> item.resImg = R.mipmap.ic_recom_top1
                                        1 -> item.resImg = R.mipmap.ic_recom_top2
                                        2 -> item.resImg = R.mipmap.ic_recom_top3
                                        3 -> item.resImg = R.mipmap.ic_recom_top4
                                        4 -> item.resImg = R.mipmap.ic_recom_top5
                                        5 -> item.resImg = R.mipmap.ic_recom_top6
                                        6 -> item.resImg = R.mipmap.ic_recom_top7
                                        7 -> item.resImg = R.mipmap.ic_recom_top8
                                        8 -> item.resImg = R.mipmap.ic_recom_top9
                                        else -> item.resImg = R.mipmap.ic_recom_top9
                                    }
                                }
                            }
                            list.addAll(rankList)
                            addConfigList(list, bean)
                        }
                        Unit
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { onConfigRequestEnd(bean) }
                    .subscribe({}, { showConfigError(it, bean) })
                addDisposable(disposable)
            } else {
                onConfigRequestEnd(bean)
            }
        } else {
            onConfigRequestEnd(bean)
        }
    }

    /**
     * Loads the block's main page items, prepares them with the default type −255 and merges them.
     * For the ad block, the first item is also passed to showNewUserBanner on the main thread.
     */
    private fun getMainPageData(bean: HomeConfigBean) {
        val disposable = loadHomeMainPage(bean)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .map { result ->
                if (!result.data.isNullOrEmpty()) {
                    initHomeMainPageData(result.data!!, bean = bean)
                    addConfigList(result.data!!, bean)
                }
                result
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { onConfigRequestEnd(bean) }
            .subscribe({ result ->
                if (bean.customConfigBean?.componentName == adListPreset) {
                    if (!result.data.isNullOrEmpty()) {
                        val first = result.data!!.first()
                        mvpView?.showNewUserBanner(first)
                    }
                }
            }, { showConfigError(it, bean) })
        addDisposable(disposable)
    }

    /**
     * Sets each item's itemTypeAdapter and parses its customConfig. Only the first item has its
     * image measured, using the config picture or the item's own picture when the config one is
     * empty. Width and height are stored when the bitmap callback fires, which may be after the
     * list is shown. For the ad block, that first item also logs an impression and preloads and
     * measures its popup picture.
     */
    private fun initHomeMainPageData(list: List<HomeMainPageBean>?, type: Int = -255, bean: HomeConfigBean) {
        list?.forEachIndexed { index, item ->
            item.itemTypeAdapter = type
            item.customConfigBean = item.customConfig.fromJson(HomeMainPageConfigBean::class.java)
            if (index == 0) {
                var picture = item.customConfigBean?.picture
                if (picture.isNullOrEmpty()) {
                    picture = item.picture
                }
                picture?.loadImgBitmap { _, bitmap ->
                    item.width = bitmap?.width
                    item.height = bitmap?.height
                }
                if (bean.customConfigBean?.componentName == adListPreset) {
                    UpLogHelper.logEvent(
                        "pageindex_app_newuser_banner",
                        "\u65b0\u4eba\u798f\u888b_\u53d1\u73b0\u9875\u80f6\u56ca_\u5c55\u793a",
                        UpPropertyBean()
                    )
                    item.popupPicture?.preLoadImg()
                    item.popupPicture?.loadImgBitmap { _, bitmap ->
                        item.popupWidth = bitmap?.width
                        item.popupHeight = bitmap?.height
                    }
                }
            }
        }
    }

    /**
     * Logged-in users get up to three unfinished courses from their study record. When all are
     * finished, one RecordCourseBean showing the block's first configured picture is used, and an
     * empty record list adds nothing. Logged-out users always get that picture entry. Example: one
     * finished and four unfinished records → the first three unfinished ones.
     */
    private fun getCourseStudy(map: HashMap<String, String>, bean: HomeConfigBean) {
        if (isLogin()) {
            map["excludeType"] = "2,3,5,6,9"
            val disposable = Http.commonApi().getCourseStudyRecord(map)
                .subscribeOn(Schedulers.io())
                .map { Pair(it, Gson().fromJson<BaseResult<MutableList<RecordCourseBean>>>(it, object : TypeToken<BaseResult<MutableList<RecordCourseBean>>>() {}.type)) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                .map { it.second }
                .doOnError { it.printStackTrace() }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map { result ->
                    if (!result.data.isNullOrEmpty()) {
                        val list = mutableListOf<MultiItemEntity>()
                        val records = result.data!!.filter { !it.finishStudy.toBooleanNonNull() }.take(3)
                        if (records.isEmpty()) {
                            // nothing left to study: show the configured shelf picture instead
                            val record = RecordCourseBean()
                            record.shelfPicture = bean.customConfigBean?.picture?.firstOrNull()?.src
                            record.shelfPicture?.loadImgBitmap { _, bitmap ->
                                record.height = bitmap?.height
                                record.width = bitmap?.width
                            }
                            list.add(record)
                        } else {
                            list.addAll(records)
                        }
                        addConfigList(list, bean)
                    }
                    result
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { onConfigRequestEnd(bean) }
                .subscribe({}, { showConfigError(it, bean) })
            addDisposable(disposable)
        } else {
            // The logged-out path still merges on an io thread and ends through doFinally, just
            // like a network result.
            Observable.just(bean)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map {
                    val list = mutableListOf<MultiItemEntity>()
                    val record = RecordCourseBean()
                    record.shelfPicture = it.customConfigBean?.picture?.firstOrNull()?.src
                    record.shelfPicture?.loadImgBitmap { _, bitmap ->
                        record.height = bitmap?.height
                        record.width = bitmap?.width
                    }
                    list.add(record)
                    addConfigList(list, bean)
                    it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { onConfigRequestEnd(bean, false) }
                .subscribe({}, { showConfigError(it, bean) })
        }
    }

    /**
     * For a logged-in user, the block gets two entries, meditation and library, titled and linked
     * from the block config; the meditation entry carries today's plans. They are merged first.
     * Then daily audio detail and VIP status are fetched together and set on the last and first
     * entry. If either extra request fails, the chain errors with the entries already merged, so
     * those fields stay empty. A logged-out user's block goes into topConfigs directly, with no
     * items and no topMarge recomputation.
     */
    private fun getMeditationLibrary(bean: HomeConfigBean) {
        if (isLogin()) {
            val disposable = Http.homeApi().getMeditationToday(HashMap())
                .subscribeOn(Schedulers.io())
                .map { Pair(it, Gson().fromJson<BaseResult<MutableList<MeditationPlanBean>>>(it, object : TypeToken<BaseResult<MutableList<MeditationPlanBean>>>() {}.type)) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                .map { it.second }
                .doOnError { it.printStackTrace() }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map { result ->
                    val list = mutableListOf<MultiItemEntity>()
                    val meditation = HomeMainPageConfigBean()
                    meditation.itemTypeAdapter = -255
                    meditation.name = bean.customConfigBean?.meditationOldUserTitle
                    meditation.picture = bean.customConfigBean?.meditationNewUserImg?.firstOrNull()?.src
                    meditation.link = bean.customConfigBean?.meditationNewUserLink
                    meditation.listMeditation = result.data
                    list.add(meditation)
                    val library = HomeMainPageConfigBean()
                    library.itemTypeAdapter = -255
                    library.name = bean.customConfigBean?.libraryOldUserTitle
                    library.picture = bean.customConfigBean?.libraryNewUserImg?.firstOrNull()?.src
                    library.link = bean.customConfigBean?.libraryNewUserLink
                    list.add(library)
                    addConfigList(list, bean)
                    result
                }
                .flatMap { result ->
                    val detailObservable = Http.commonApi().getDailyAudioDetail(HashMap())
                        .subscribeOn(Schedulers.io())
                        .map { Pair(it, Gson().fromJson<BaseResult<DailyAudioDetailBean>>(it, object : TypeToken<BaseResult<DailyAudioDetailBean>>() {}.type)) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                        .map { it.second }
                        .doOnError { it.printStackTrace() }
                    val vipObservable = Http.commonApi().getVipUser(HashMap())
                        .subscribeOn(Schedulers.io())
                        .map { Pair(it, Gson().fromJson<BaseResult<VipUserBean>>(it, object : TypeToken<BaseResult<VipUserBean>>() {}.type)) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                        .map { it.second }
                        .doOnError { it.printStackTrace() }
                    Observable.zip(detailObservable, vipObservable,
                        BiFunction<BaseResult<DailyAudioDetailBean>, BaseResult<VipUserBean>, BaseResult<MutableList<MeditationPlanBean>>> { detail, vip ->
                            val first = bean.list?.firstOrNull()
                            if (first is HomeMainPageConfigBean) {
                                first.vipUser = vip.data
                            }
                            val last = bean.list?.lastOrNull()
                            if (last is HomeMainPageConfigBean) {
                                last.bookItem = detail.data
                            }
                            result
                        })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { onConfigRequestEnd(bean) }
                .subscribe({}, { showConfigError(it, bean) })
            addDisposable(disposable)
        } else {
            Observable.just(bean)
                .subscribeOn(Schedulers.io())
                .map {
                    // Same lock as addConfigList: inside this lambda, this is the presenter.
                    synchronized(this) {
                        topConfigs.add(bean)
                        topConfigs = topConfigs.sortedBy { config -> config.sortIndex }.toMutableList()
                    }
                    Unit
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { onConfigRequestEnd(bean, false) }
                .subscribe { }
        }
    }

    /**
     * Requests eight recommended videos for the configured author, with no author filter when none
     * is set. Up to eight of them are merged plus a trailing entry with adapterType 80, added
     * after sorting so it stays last. The author's status is then fetched, and bean.isSubscribe
     * becomes true only when workStatus is "1". The status request runs even when no videos came
     * back.
     */
    private fun getAuthorVideos(map: HashMap<String, String>, bean: HomeConfigBean) {
        map["pageNo"] = "1"
        map["pageSize"] = "8"
        map["sortType"] = "1"
        if (!bean.customConfigBean?.author.isNullOrEmpty()) {
            map["author"] = bean.customConfigBean?.author.empty
        }
        map["isRecommend"] = "2"
        map["composition"] = "0"
        val disposable = Http.homeApi().getAuthorVideoList(map)
            .subscribeOn(Schedulers.io())
            .map { Pair(it, Gson().fromJson<BaseResult<RecommendVideoTeacherBean>>(it, object : TypeToken<BaseResult<RecommendVideoTeacherBean>>() {}.type)) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
            .map { it.second }
            .doOnError { it.printStackTrace() }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .map { result ->
                val data = result.data
                if (!data?.list.isNullOrEmpty()) {
                    data?.list?.forEach { it.adapterType = 70 }
                    // newest first, unwatched before watched
                    val sorted = data?.list!!.take(8)
                        .sortedByDescending {
                            // putOnTime is parsed as "MMM d, yyyy h:m:s aa" with English month
                            // names. Because sortedBy is stable, items with equal hasViewed keep
                            // their newest-first order. Example: A new and viewed, C middle and
                            // unviewed, B old and unviewed → C, B, A.
                            DateParser.toMillis(it.putOnTime, SimpleDateFormat("MMM d, yyyy h:m:s aa", Locale.ENGLISH))
                        }
                        .sortedBy { it.hasViewed }
                    val more = VideoDetailBean()
                    more.adapterType = 80
                    val list = mutableListOf<MultiItemEntity>()
                    list.addAll(sorted)
                    list.add(more)
                    addConfigList(list, bean)
                }
                result
            }
            .flatMap { result ->
                val statusMap = HashMap<String, String>()
                statusMap["author"] = bean.customConfigBean?.author.empty
                statusMap["sceneScope"] = "1"
                Http.commonApi().getTeacherStatus(statusMap)
                    .subscribeOn(Schedulers.io())
                    .map { Pair(it, Gson().fromJson<BaseResult<TeacherStatusBean>>(it, object : TypeToken<BaseResult<TeacherStatusBean>>() {}.type)) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = mvpView) }
                    .map { it.second }
                    .doOnError { it.printStackTrace() }
                    .map { status ->
                        bean.isSubscribe = (status.data?.workStatus == "1")
                        result
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { onConfigRequestEnd(bean) }
            .subscribe({}, { showConfigError(it, bean) })
        addDisposable(disposable)
    }
}
