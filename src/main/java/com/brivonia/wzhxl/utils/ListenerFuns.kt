/*
 * Builds the home page's per-block content request and wraps download-progress and play/pause
 * notifications as java.util.Observer callbacks. getConfigDetail runs one block-resource call on
 * the io scheduler and parses its JSON into a BaseResult. It hands that result to PresenterUtils
 * on the main thread and then narrows it to a typed list. observeProgress registers itself with
 * ManageMeditationDownload on creation, while observePause returns an observer the caller must
 * register.
 */
package com.brivonia.wzhxl.utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.brivonia.wzhxl.model.HomeConfigBean
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.getCurrentPreByPeriod
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toBooleanNonNull
import io.reactivex.Observable
import app.update.UpdateView
import org.json.JSONObject
import java.util.Observer

/**
 *  首页获取各个模块内容
 */
fun HomeConfigBean.getConfigDetail(): Observable<BaseResult<List<HomeMainPageBean>>> =
    arrayListOf<Observable<*>>().also {
        // Keys are added only for non-null ids, so a bean missing both sends an empty query map.
        val map = hashMapOf<String, String>()
        parentId?.let { id -> map["pageConfigId"] = id }
        id?.let { id -> map["pageBlockId"] = id }
        // Only one of these five requests is subscribed, because the list is shuffled and its
        // first element is taken.
        it.add(Http.mainService.getArticlePageBlockResource(map))
        it.add(Http.mainService.getFunPageBlockResource(map))
        it.add(Http.mainService.getMeditationPageBlockResource(map))
        it.add(Http.mainService.getQaPageBlockResource(map))
        it.add(Http.mainService.getActivityPageBlockResource(map))
    }.let { it.shuffled().first() as Observable<String> }.subscribeOn(Schedulers.io())
        .map { json ->
            // Parses the raw response; a JSON array in "data" becomes a list of HomeMainPageBean
            val result = BaseResult<Any>()
            // An empty response yields a BaseResult with code, message and data all left unset.
            if (json.isNotEmpty()) {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val string = jsonObject.getString("data")
                    // A bracketed value such as "[{...}]" is parsed as a list, while "{...}" or
                    // plain text is kept as the raw string.
                    if (string.startsWith("[") && string.endsWith("]")) {
                        val list = jsonToArrayList(string, HomeMainPageBean::class.java)
                        // A null or empty parse still produces an empty list, so later steps see a
                        // list rather than null.
                        result.data = if (!list.isNullOrEmpty()) list else ArrayList<HomeMainPageBean>()
                    } else {
                        result.data = string
                    }
                }
            }
            // The raw json travels with the parsed result, but later steps read only the parsed
            // half.
            Pair(json, result)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { v ->
            PresenterUtils.errorHandle(
                v.second,
                mvpView = AppManager.topActivity() as? UpdateView
            )
        }.map { v ->
            val bean = BaseResult<List<HomeMainPageBean>>()
            bean.code = v.second.code
            bean.message = v.second.message
            // When data holds a raw string, bean.data stays unset.
            if (v.second.data is MutableList<*>) {
                bean.data = v.second.data as MutableList<HomeMainPageBean>
            }
            bean
        }.doOnError {
            // doOnError only reports the error, and the error still reaches the subscriber.
            PresenterUtils.onError(it)
        }.map { it }

fun observeProgress(onProgress: (Int, PeriodBean?) -> Unit) = object : Observer {
    override fun update(p0: java.util.Observable?, p1: Any?) {
        if (p1 !is MessageEvent) return
        val progress = (p1.msg as VoiceStateBean).unionid as? JsCallBean
        when (p1.what) {
            MessageEvent.MSG_DL_PROGRESS -> {
                // A null or empty period map counts as 100 percent.
                val percent = if (progress?.mapProgressPeriod.isNullOrEmpty()) 100
                else getCurrentPreByPeriod(progress?.mapProgressPeriod)
                onProgress?.invoke(percent, null)
            }
            MessageEvent.MSG_DL_COMPLETE -> {
                val percent = if (progress?.mapProgressPeriod.isNullOrEmpty()) 100
                else getCurrentPreByPeriod(progress?.mapProgressPeriod)
                // The observer detaches only at 100 percent, so a partial completion keeps it
                // listening.
                if (percent == 100) {
                    ManageMeditationDownload.deleteObserver2(this)
                }
                onProgress?.invoke(percent, null)
            }
            MessageEvent.MSG_DL_FAIL -> {
                // A value of -1 tells the callback that the download failed.
                onProgress?.invoke(-1, null)
                ManageMeditationDownload.deleteObserver2(this)
            }
        }
    }
}.apply {
    ManageMeditationDownload.addObserver3(
        this
    )
}

fun observePause(pause: Boolean.() -> Unit) =
    Observer { _, y ->
        (y as? MessageEvent)?.apply {
            // Other events are ignored, and isPlaying becomes the Boolean receiver of pause.
            if (what != MessageEvent.MSG_OB_PLAY_PAUSE || msg !is VoiceStateBean) return@apply
            (msg as VoiceStateBean).isPlaying.toBooleanNonNull().run(pause)
        }
    }
