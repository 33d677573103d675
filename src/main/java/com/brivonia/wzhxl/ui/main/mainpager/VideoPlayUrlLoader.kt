/*
 * Prepares a video for playback by gathering three pieces: play address details, a business tag
 * recommendation and the video detail. It then combines them with PlayUrlCombine. Each piece is
 * requested from Http only when the video lacks it (no playBean, no recommendVo, or refreshDetail
 * set); otherwise a value already at hand is emitted directly. Every fetched response passes
 * through the same steps: parse the JSON envelope on an io thread, hand the result to the error
 * handler on the main thread with the top activity as view, then narrow the data to the expected
 * bean type. The three sources are zipped, so the combine step runs only after all three have
 * emitted, and an error in any of them ends the stream.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.RecommendVoBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.melrenia.des.base.MvpView
import org.json.JSONObject

/**
 * The loader is itself a function from a video to an observable. The constructor's videoDetailBean
 * is what gets emitted as the detail when no refresh is needed, while the invoke argument decides
 * which requests are made.
 */
internal class VideoPlayUrlLoader(
    private val videoDetailBean: VideoDetailBean,
    private val model: PageVideoModel
) : (VideoDetailBean) -> ObservableSource<out VideoDetailBean> {
    /**
     * Builds the play detail, recommendation and video detail sources, reusing values already on
     * the video, and hands the three to PlayUrlCombine.
     */
    override fun invoke(video: VideoDetailBean): ObservableSource<out VideoDetailBean> {
        // The id is asserted non-null, so a video without an id throws here before any request is
        // built.
        val params = HashMap<String, String>().apply {
            put("videoId", video.id!!)
        }
        // Wrapping the cached playBean in a result lets the zip receive the same type whether or
        // not a request is made.
        var playResult = BaseResult<VideoPlayDetailBean>()
        playResult.data = video.playBean
        var baseResultObservable = Observable.just(playResult)
        // Only a video without a cached playBean triggers a play address request.
        if (video.playBean == null) {
            baseResultObservable = Http.courseService
                .getVideoPlayUrl(params)
                .subscribeOn(Schedulers.io())
                // Parse the raw response into a result holding the bean, a list of beans or the raw string
                .map(Function<String, Pair<String, BaseResult<Any>>> {
                    try {
                        val result = BaseResult<Any>()
                        // Only bodies starting with an opening brace are parsed; anything else
                        // yields a result with no code, message or data.
                        if (it.isNotEmpty() && it.startsWith("{")) {
                            val json = JSONObject(it)
                            if (json.has("code")) {
                                result.code = json.getString("code")
                            }
                            if (json.has("message")) {
                                result.message = json.getString("message")
                            }
                            if (json.has("data")) {
                                // getString returns the data field as text, so an object or array
                                // value is parsed again below into beans.
                                val data = json.getString("data")
                                if (VideoPlayDetailBean::class.java == String::class.java) {
                                    result.data = data
                                } else if (data.startsWith("[") && data.endsWith("]")) {
                                    // A bracketed value is parsed as a list; an empty or failed
                                    // list becomes an empty ArrayList rather than null.
                                    val list = data.jsonToArrayList(VideoPlayDetailBean::class.java)
                                    result.data = if (list.isNullOrEmpty()) ArrayList<VideoPlayDetailBean>() else list
                                } else {
                                    // When the text cannot be parsed into the bean, the raw text
                                    // is kept as data, and the narrowing step further down drops
                                    // it.
                                    result.data = data.fromJson(VideoPlayDetailBean::class.java) ?: data
                                }
                            }
                        }
                        // The raw body travels along as the first element of the pair; only the
                        // parsed result is read downstream.
                        Pair(it.getEmpty(), result)
                    } catch (e: Error) {
                        LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
                        Pair(it.getEmpty(), BaseResult<Any>())
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(Consumer { pair: Pair<String, BaseResult<Any>> ->
                    var view: MvpView? = null
                    // Fall back to the foreground activity when it can show the error
                    val activity = AppManager.topActivity()
                    // A finishing, destroyed or non-MvpView activity is not used, so errorHandle
                    // gets a null view in those cases.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is MvpView) {
                        view = activity
                    }
                    // This runs on the main thread because of the observeOn just above.
                    PresenterUtils.errorHandle(pair.second, mvpView = view)
                })
                .map(Function<Pair<String, BaseResult<Any>>, BaseResult<VideoPlayDetailBean>> {
                    // Code and message are always copied, but data is kept only if it is a
                    // VideoPlayDetailBean. For example, a data value like "[...]" parsed into a
                    // list, or raw text kept after a failed parse, leaves data null.
                    BaseResult<VideoPlayDetailBean>().apply {
                        code = it.second.code
                        message = it.second.message
                        val second = it.second.data
                        if (second is VideoPlayDetailBean) {
                            data = second
                        }
                    }
                })
                .doOnError(Consumer { e: Throwable -> PresenterUtils.onError(e) })
                .map { result: BaseResult<VideoPlayDetailBean> ->
                    playResult = result
                    playResult
                }
        }

        var recommendObservable = Observable.just("")
        // The recommendation is requested only when the video has none. Otherwise the placeholder
        // emission still runs through the shared parsing below and produces a result without data.
        if (video.recommendVo == null) {
            recommendObservable = Http.mainService
                .getBusinessTagRecommend(hashMapOf("id" to video.id!!))
        }

        // This default emits the loader's own videoDetailBean, not the invoke argument.
        var videoObservable = Observable.just(videoDetailBean)
        if (video.refreshDetail) {
            // The flag is cleared before the request is made, so a later invoke on the same video
            // reuses the existing detail even if this request fails.
            video.refreshDetail = false
            videoObservable = Http.mainService
                .getVideoDetail(HashMap<String, String>().apply {
                    put("videoId", video.id.getEmpty())
                })
                .subscribeOn(Schedulers.io())
                .map(Function<String, Pair<String, BaseResult<Any>>> {
                    try {
                        val result = BaseResult<Any>()
                        if (it.isNotEmpty() && it.startsWith("{")) {
                            val json = JSONObject(it)
                            if (json.has("code")) {
                                result.code = json.getString("code")
                            }
                            if (json.has("message")) {
                                result.message = json.getString("message")
                            }
                            if (json.has("data")) {
                                val data = json.getString("data")
                                if (VideoDetailBean::class.java == String::class.java) {
                                    result.data = data
                                } else if (data.startsWith("[") && data.endsWith("]")) {
                                    val list = data.jsonToArrayList(VideoDetailBean::class.java)
                                    result.data = if (list.isNullOrEmpty()) ArrayList<VideoDetailBean>() else list
                                } else {
                                    result.data = data.fromJson(VideoDetailBean::class.java) ?: data
                                }
                            }
                        }
                        Pair(it.getEmpty(), result)
                    } catch (e: Error) {
                        LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
                        Pair(it.getEmpty(), BaseResult<Any>())
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(Consumer { pair: Pair<String, BaseResult<Any>> ->
                    var view: MvpView? = null
                    // Same rule as for the play request: the top activity serves as the view only
                    // while it is alive and an MvpView.
                    val activity = AppManager.topActivity()
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is MvpView) {
                        view = activity
                    }
                    PresenterUtils.errorHandle(pair.second, mvpView = view)
                })
                .map(Function<Pair<String, BaseResult<Any>>, BaseResult<VideoDetailBean>> {
                    BaseResult<VideoDetailBean>().apply {
                        code = it.second.code
                        message = it.second.message
                        val second = it.second.data
                        // If the detail response carries no usable bean, the final step emits the
                        // invoke argument video instead.
                        if (second is VideoDetailBean) {
                            data = second
                        }
                    }
                })
                .doOnError(Consumer { e: Throwable -> PresenterUtils.onError(e) })
                .map { result: BaseResult<VideoDetailBean> -> result.data ?: video }
        }

        // Unlike the other two sources, parsing is applied to the recommendation source in both
        // cases, so the request and the placeholder share one pipeline.
        val recommendBaseObservable = recommendObservable
            .subscribeOn(Schedulers.io())
            .map(Function<String, Pair<String, BaseResult<Any>>> {
                try {
                    val result = BaseResult<Any>()
                    if (it.isNotEmpty() && it.startsWith("{")) {
                        val json = JSONObject(it)
                        if (json.has("code")) {
                            result.code = json.getString("code")
                        }
                        if (json.has("message")) {
                            result.message = json.getString("message")
                        }
                        if (json.has("data")) {
                            val data = json.getString("data")
                            if (RecommendVoBean::class.java == String::class.java) {
                                result.data = data
                            } else if (data.startsWith("[") && data.endsWith("]")) {
                                val list = data.jsonToArrayList(RecommendVoBean::class.java)
                                result.data = if (list.isNullOrEmpty()) ArrayList<RecommendVoBean>() else list
                            } else {
                                result.data = data.fromJson(RecommendVoBean::class.java) ?: data
                            }
                        }
                    }
                    Pair(it.getEmpty(), result)
                } catch (e: Error) {
                    LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
                    Pair(it.getEmpty(), BaseResult<Any>())
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer { pair: Pair<String, BaseResult<Any>> ->
                var view: MvpView? = null
                val activity = AppManager.topActivity()
                if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is MvpView) {
                    view = activity
                }
                // As with the other sources, the error handler sees every parsed recommendation
                // result, including the empty one built from the placeholder.
                PresenterUtils.errorHandle(pair.second, mvpView = view)
            })
            .map(Function<Pair<String, BaseResult<Any>>, BaseResult<RecommendVoBean>> {
                BaseResult<RecommendVoBean>().apply {
                    code = it.second.code
                    message = it.second.message
                    val second = it.second.data
                    // Only a single RecommendVoBean is kept; a list response leaves the
                    // recommendation data null.
                    if (second is RecommendVoBean) {
                        data = second
                    }
                }
            })
            .doOnError(Consumer { e: Throwable -> PresenterUtils.onError(e) })

        // PlayUrlCombine receives the play result, the recommendation result and the
        // detail bean, in that order.
        return Observable.zip(baseResultObservable, recommendBaseObservable, videoObservable,
            io.reactivex.functions.Function3 { base: BaseResult<VideoPlayDetailBean>, recommend: BaseResult<RecommendVoBean>, detail: VideoDetailBean ->
                PlayUrlCombine(model)(base, recommend, detail)
            })
    }
}
