/*
 * Gathers top-level helpers that turn content items into navigation and playback. Mini programs
 * open through launchMiniProgram. H5 course and manuscript URLs are built from ApiH5.HOST_H5 and
 * opened through jumpWeb, and getMainTabTarget maps a URL to a main-tab code. Home and
 * function-area item handlers pick between an ARouter route, a mini-program launch for sourceType
 * 5 or 6, and a web jump, in a fixed order of checks. The course list popup keeps each
 * PeriodBean's isSelect in step with VoiceManage's current period and hands taps back through a
 * callback. Location is read in layers: getLocation asks for permissions, getLocationFromSystem
 * tries cached platform fixes and a one-shot network listener, then always calls
 * getHuaweiLocation, so the same callback can fire several times with different source labels.
 */
package com.brivonia.wzhxl.utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.DialogCouseListBinding
import com.brivonia.wzhxl.databinding.ItemCousePlayBinding
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.ui.main.buy.VideoFloatView
import com.brivonia.wzhxl.ui.main.consult.detail.service.UVoiceFloatView
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.ConfigBean
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.MiniArticleBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.box.FunMainBean
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.RouteUrlHelper
import com.melrenia.des.utils.StringUtil
import com.melrenia.des.utils.addEnter
import com.melrenia.des.utils.addFloatView
import com.melrenia.des.utils.byARouter
import com.melrenia.des.common.arouter.ARouterUtil.stripFragmentQuery
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getParam
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.isProfessWzhTalk
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.openBottomPlay
import com.melrenia.des.utils.showTipPermission
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.viewInVisible
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow
import java.io.File
import java.net.URLEncoder
import org.json.JSONObject
import com.watermark.androidwm.bean.WatermarkText
import com.melrenia.des.base.MvpView
import com.brivonia.commonlibrary.launchMiniProgram

/**
 * 打开小程序
 */
fun mainOpenMiniprogram(miniArticleId: String?, sourceType: Int = 5) {
    // Reads the stored mini-program config JSON. Its activeMiniProgram becomes the userName of the
    // launch request in both branches, so a missing config leaves userName null.
    val programJson = getSpf().getString("spf_miniProgram")
    var configBean: ConfigBean? = null
    programJson?.apply {
        configBean = this.fromJson(ConfigBean::class.java)
    }
    // Only sourceType 5 fetches an article from the server; any other value builds the target URL
    // locally from the id and launches at once.
    if (sourceType == 5) {
        // Without stored config or an article id there is nothing to open, so the call ends
        // silently and no request is made.
        if (programJson.isNullOrEmpty() || miniArticleId.isNullOrEmpty()) {
            return
        }
        // The chain parses the raw response string on the io scheduler, lets PresenterUtils handle
        // the result on the main thread, narrows it to a typed BaseResult and only then launches
        // the mini program.
        Http.courseService.getMiniArticle(hashMapOf("miniArticleId" to miniArticleId))
            .subscribeOn(Schedulers.io())
            .map {
                // Pairs the raw text with a BaseResult filled field by field from the JSON; a body
                // that is empty or does not start with "{" yields a BaseResult with no fields set.
                val pair: Pair<String, BaseResult<Any>> = try {
                    val baseBean: BaseResult<Any> = BaseResult()
                    if (it.isNotEmpty()) {
                        if ((it.startsWith("{"))) {
                            val jsonObject = JSONObject(it)
                            jsonObject.run {
                                if (has("code")) {
                                    baseBean.code = getString("code")
                                }
                                if (has("message")) {
                                    baseBean.message = getString("message")
                                }
                                if (has("data")) {
                                    val data = getString("data")
                                    if ((MiniArticleBean::class.java as Class<*>) == String::class.java) {
                                        baseBean.data = data
                                    } else {
                                        // data is first read as a string: a bracketed value
                                        // becomes a list of MiniArticleBean (an empty list when
                                        // parsing gives nothing), otherwise it is parsed as one
                                        // bean and kept as the raw string when that parse returns
                                        // null.
                                        if (data.startsWith("[") && data.endsWith("]")) {
                                            val list = data.jsonToArrayList(MiniArticleBean::class.java)
                                            if (!list.isNullOrEmpty()) {
                                                baseBean.data = list
                                            } else {
                                                baseBean.data = arrayListOf<MiniArticleBean>()
                                            }
                                        } else {
                                            val javaBean = data.fromJson(MiniArticleBean::class.java)
                                            if (javaBean != null) {
                                                baseBean.data = javaBean
                                            } else {
                                                baseBean.data = data
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    it.empty to baseBean
                } catch (e: Error) {
                    LogUtils.loge(e, "请求出错")
                    it.empty to BaseResult()
                }
                pair
            }.observeOn(AndroidSchedulers.mainThread()).doOnNext {
                // Falls back to the top activity as the error view when it can show one
                var mvpView: MvpView? = null
                val activity = AppManager.topActivity()
                if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is MvpView) {
                    mvpView = activity
                }
                // doOnNext does not filter, so unless errorHandle throws, the item goes on to the
                // launch step whatever its code.
                PresenterUtils.errorHandle(it.second, mvpView = mvpView)
            }.map {
                // Only a single MiniArticleBean survives this narrowing. A list or raw string from
                // the parse leaves data null, and the launch below then encodes the text "null" as
                // the article URL.
                val baseBean: BaseResult<MiniArticleBean> = BaseResult()
                baseBean.code = it.second.code
                baseBean.message = it.second.message
                if (it.second.data is MiniArticleBean) {
                    baseBean.data = it.second.data as MiniArticleBean
                }
                baseBean
            }.doOnError {
                // doOnError only reports the failure. The empty error consumer of subscribe then
                // receives it, so no mini program opens.
                PresenterUtils.onError(it)
            }.subscribe({ it ->
                val jsCallBean = JsCallBean()
                val jsCallShareBean = JsCallShareBean()
                jsCallShareBean.userName = configBean?.activeMiniProgram
                val encode =
                    URLEncoder.encode(it.data?.articleUrl.toString())
                // The encoded article URL becomes the url query of the mini program's web-view
                // page; for example an articleUrl of a/b is encoded as a%2Fb.
                jsCallShareBean.path = "/pages/web-view-page/web-view-page?url=${encode}"
                LogUtils.logd("path $encode   params.path=${jsCallShareBean.path}")
                // The share bean is serialized into the params string of JsCallBean, which is the
                // only thing passed to launchMiniProgram.
                jsCallBean.params = jsCallShareBean.toJson()
                launchMiniProgram(jsCallBean)
            }, { it ->
            })
    } else {
        // Uses the same web-view page path as the article branch, but the URL it carries is built
        // locally, so this branch never waits on the network.
        val jsCallBean = JsCallBean()
        val jsCallShareBean = JsCallShareBean()
        jsCallShareBean.userName = configBean?.activeMiniProgram
        // Outside type 5 the id is used as a scene code and no request is made. For "abc" the
        // encoded target is ApiH5.HOST_H5 + "#/splitflow?sceneCode=abc".
        val encode =
            URLEncoder.encode(ApiH5.HOST_H5 + "#/splitflow?sceneCode=" + miniArticleId)
        jsCallShareBean.path = "/pages/web-view-page/web-view-page?url=${encode}"
        LogUtils.logd("path $encode   params.path=${jsCallShareBean.path}")
        jsCallBean.params = jsCallShareBean.toJson()
        launchMiniProgram(jsCallBean)
    }
}


/**
 * 打开底部语音，视频框
 */
fun openBottomPlay(jsCallPlayBean: JsCallPlayBean?, activity: FragmentActivity, isReStart: Boolean = true) {
    // Delegates to the imported openBottomPlay overload, which hands a mode code to this lambda.
    // Only codes 1 to 4 are handled, and any other code does nothing.
    openBottomPlay(jsCallPlayBean?.isVideo, activity, isReStart) {
        // Code 1 resumes the current player without touching any float view.
        if (it == 1) {
            VoiceManage.currentPlayer()?.resume()
        } else if (it == 2) {
            // When the main float player is already a UVoiceFloatView, playback restarts in it
            // instead of adding a second view.
            if (FloatWindowManager.getInstance().mainPlayer is UVoiceFloatView) {
                VoiceManage.startPlay(jsCallPlayBean)
            } else {
                eventPost(600, true)
                // The lambda's return value is handed back to addFloatView. When the view was not
                // added it returns false and nothing plays; with isReStart false the result is
                // passed through without restarting or moving the player to the bottom.
                activity.addFloatView(1, UVoiceFloatView(activity)) { result, isAdd ->
                    if (!isAdd) {
                        return@addFloatView false
                    } else {
                        if (isReStart) {
                            VoiceManage.startPlay(jsCallPlayBean)
                            FloatWindowManager.getInstance().playToBottom()
                        }
                        result
                    }
                }
            }
        } else if (it == 3) {
            eventPost(600, true)
            // Code 3 adds a video float view. Unlike the voice cases, a refused add returns true,
            // and an added view with a false result resumes the current player instead of
            // restarting it.
            activity.addFloatView(2, VideoFloatView(activity)) { result, isAdd ->
                if (!isAdd) {
                    return@addFloatView true
                } else {
                    if (result) {
                        if (isReStart) {
                            VoiceManage.startPlay(jsCallPlayBean)
                        }
                    } else {
                        VoiceManage.currentPlayer()?.resume()
                    }
                    result
                }
            }
        } else if (it == 4) {
            // Code 4 repeats the voice branch of code 2 but skips both the existing-player check
            // and the event post.
            activity.addFloatView(1, UVoiceFloatView(activity)) { result, isAdd ->
                if (!isAdd) {
                    return@addFloatView false
                } else {
                    if (isReStart) {
                        VoiceManage.startPlay(jsCallPlayBean)
                        FloatWindowManager.getInstance().playToBottom()
                    }
                    result
                }
            }
        }
    }
}

/**
 * Builds the H5 detail URL for this course from courseType and opens it through jumpWeb when
 * isOpen is true. The URL is returned either way, so callers can use isOpen false to only build
 * it.
 */
fun CourseDetailBean.buildCourseDetailUrl(activity: Activity, isOpen: Boolean = true): String {
    val stringBuilder = StringBuilder()
    stringBuilder.append(ApiH5.HOST_H5)
    // "1", "3" and unknown types share the plain course detail route, and null ids are written as
    // "null". For example, courseType "5" with detailid 12 and dailyId 3 gives ApiH5.HOST_H5 +
    // "#/courseDetail?courseId=12&dailyId=3".
    when (courseType) {
        "1", "3" -> {
            stringBuilder.append(
                "#/courseDetail?courseId=${detailid}"
            )
        }
        "2" -> {
            stringBuilder.append(
                "#/clubDetail?packageId=${packageId}"
            )
        }
        "5" -> {
            stringBuilder.append(
                "#/courseDetail?courseId=${detailid}" +
                        "&dailyId=${dailyId}"
            )
        }
        "7" -> {
            // Type 7 goes to the special course page with a fixed businessType=19 ahead of the
            // course id, e.g. detailid 12 gives "#/specCourseDetail?businessType=19&courseId=12".
            stringBuilder.append(
                "#/specCourseDetail?businessType=19" +
                        "&courseId=${detailid}"
            )
        }
        "11" -> {
            stringBuilder.append(
                "#/growthCampDetail?courseId=${detailid}"
            )
        }
        "4" -> {
            stringBuilder.append(
                "#/campDetail?courseId=${detailid}"
            )
        }
        else -> {
            stringBuilder.append(
                "#/courseDetail?courseId=${detailid}"
            )
        }
    }
    // Every branch appends a non-empty route, so the emptiness check always passes and isOpen
    // alone decides whether a page opens.
    val url = stringBuilder.toString()
    if (url.isNotEmpty() && isOpen) {
        activity.jumpWeb(url)
    }
    return url
}

/**
 * Builds the manuscript URL for this period under its courseType and opens it at once. courseId
 * and dailyId come from the caller, while periodId and packageId come from the bean; null values
 * are written as the text "null".
 */
fun PeriodBean.openPeriodManuscript(
    activity: Activity,
    courseId: String?,
    dailyId: String?
) {
    val stringBuilder = StringBuilder()
    stringBuilder.append(ApiH5.HOST_H5)
    when (courseType) {
        "1", "3" -> {
            stringBuilder.append(
                "#/playManuscript?courseId=${courseId}&periodId=${periodId}"
            )
        }
        "2" -> {
            // Type 2 uses the book manuscript page and is the only type that adds packageId, e.g.
            // courseId 12, periodId 8, packageId 5 give
            // "#/bookManuscript?courseId=12&periodId=8&packageId=5".
            stringBuilder.append(
                "#/bookManuscript?courseId=${courseId}&" +
                        "periodId=${periodId}&packageId=${packageId}"
            )
        }
        "5" -> {
            stringBuilder.append(
                "#/playManuscript?courseId=${courseId}" +
                        "&periodId=${periodId}&dailyId=$dailyId"
            )
        }
        "7" -> {
            // Type 7 also echoes courseType into the query, e.g. periodId 8 and courseId 12 give
            // "#/specCourseManuscript?businessType=19&periodId=8&courseId=12&courseType=7".
            stringBuilder.append(
                "#/specCourseManuscript?businessType=19" +
                        "&periodId=${periodId}&courseId=${courseId}&courseType=${courseType}"
            )
        }
        "11" -> {
            // Type 11 opens the camp main page by course id only, so periodId and dailyId are
            // dropped.
            stringBuilder.append(
                "#/growthCampMain?courseId=${courseId}"
            )
        }
        "4" -> {
            stringBuilder.append(
                "#/campManuscript?courseId=${courseId}&periodId=${periodId}"
            )
        }
        else -> {
            stringBuilder.append(
                "#/playManuscript?courseId=${courseId}&periodId=${periodId}"
            )
        }
    }
    val url = stringBuilder.toString()
    if (url.isNotEmpty()) {
        activity.jumpWeb(url)
    }
}

/**
 * Forwards to jumpUrlWeb with the arguments reordered and a fixed false in the fourth position; a
 * null url does nothing.
 */
fun Context.jumpWeb(
    url: String?,
    title: String? = null,
    isTran: Boolean = false,
    source: Int? = 0,
    immersive: Int? = 0
) {
    url?.apply {
        jumpUrlWeb(this@jumpWeb, title, source, false, immersive, isTran)
    }
}

fun showPopCouresList(
    context: Activity,
    mCourseDetailBean: CourseDetailBean?,
    mListPeriod: List<PeriodBean>?,
    onShowFloatView: (BasePopupWindow?, PeriodBean?) -> Unit
) {
    // Selection is recomputed from VoiceManage's current period on every open, overwriting any
    // isSelect left from an earlier popup.
    mListPeriod?.forEachIndexed { _, period ->
        period.isSelect = period.periodId == VoiceManage.currentPeriod()?.periodId
    }
    context.createPop(R.layout.dialog_couse_list, false) { view, pop ->
        if (view != null) {
            val binding = DialogCouseListBinding.bind(view)
            binding.conCouseDialog.apply {
                cornerColor(Color.WHITE, view.context.dip(8), view.context.dip(8), 0, 0)
            }
            binding.tvCouseUpdateTime.text = mCourseDetailBean?.courseUpdateTimeText.empty
            if (mCourseDetailBean?.courseUpdateTimeText.isNullOrEmpty()) {
                binding.vCouseList.viewInVisible()
            } else {
                binding.vCouseList.viewVisible()
            }
            binding.ivCouseClose.setOnClickListener {
                pop.dismiss()
            }
            // Binds each period row. The selected row gets the selected state and the playing
            // label, and the subtitle joins duration, play count and listening progress.
            val adapter = createAdapter(R.layout.item_couse_play) { holder: BaseViewHolder, item: PeriodBean, itemView: View ->
                val itemBinding = ItemCousePlayBinding.bind(itemView)
                holder.addOnClickListener(R.id.lin_couse_text_item)
                itemBinding.tvCouseTitle.setText(item.title.empty)
                itemBinding.tvCouseTitle.isSelected = item.isSelect
                itemBinding.linCousePlay.isSelected = item.isSelect
                itemBinding.tvCousePlayState.text = if (item.isSelect) "播放中" else "播放"
                itemBinding.tvCouseLastOne.viewShow(item.lastPlay.toBooleanNonNull())
                val colorMain = context.colorRes(R.color.color_main)
                itemBinding.tvCouseLastOne.apply {
                    solidColor(colorMain, itemView.context.dip(2))
                }
                val builder = StringBuilder()
                // A duration of 0 is treated as unknown. It skips the time text here and the
                // progress text below, which would otherwise divide by zero.
                if (item.duration != 0L) {
                    builder.append(DateUtil.calculatTime(item.duration) + "  ")
                }
                if (item.playNum != null) {
                    builder.append(StringUtil.getMillString(item.playNum.toIntOrZero()) + "次学习  ")
                }

                val totalPlayTime = item.totalPlayTime
                if (totalPlayTime != null && item.duration != 0L) {
                    // Progress is totalPlayTime over duration as a truncated whole percent; for
                    // example 90 of 120 gives 75 and shows 已听75%, and only an exact 100 shows 已听完.
                    val i = (totalPlayTime.toLong().toFloat() / item.duration * 100).toInt()
                    if (i == 100) {
                        builder.append("已听完")
                    } else {
                        builder.append("已听" + i + "%")
                    }
                }
                itemBinding.tvCouseTitleSub.text = builder
            }
            val layoutManager = LinearLayoutManager(context)
            binding.rvCouseList.layoutManager = layoutManager
            // Sort state comes from the course bean and drives the layout manager: when selected
            // the list is reversed and stacked from the end. The toggle writes the new state back
            // to mCourseDetailBean, so the next popup for the same bean opens the same way.
            binding.tvCouseSort.isSelected = mCourseDetailBean?.isSort.toBooleanNonNull()
            binding.tvCouseSort.text = if (binding.tvCouseSort.isSelected) "正序" else "倒序"
            layoutManager.reverseLayout = binding.tvCouseSort.isSelected
            layoutManager.stackFromEnd = binding.tvCouseSort.isSelected
            binding.tvCouseSort.setOnClickListener {
                it.isSelected = !it.isSelected
                mCourseDetailBean?.isSort = it.isSelected
                binding.tvCouseSort.text = if (it.isSelected) "正序" else "倒序"
                layoutManager.reverseLayout = it.isSelected
                layoutManager.stackFromEnd = it.isSelected
            }
            binding.rvCouseList.adapter = adapter
            adapter.setNewData(mListPeriod)
            val listCount = mListPeriod?.size.toIntOrZero()
            // From 7 periods up, the list height is fixed at 390dp so the sheet stops growing with
            // the list; shorter lists keep the layout's own height.
            if (listCount >= 7) {
                val height = view.context.dip(390)
                binding.rvCouseList.layoutParams.height = height
            }
            val find = mListPeriod?.find {
                it.isSelect
            }
            // indexOf of a null find returns -1 here, so no scroll happens when no period is
            // selected.
            val index = mListPeriod?.indexOf(find) ?: -1
            if (index >= 0) {
                binding.rvCouseList.scrollToPosition(index)
            }
            // A tap on the text area passes the period, stamped with the course's courseType, to
            // the caller together with the popup; this path neither dismisses the popup nor
            // changes selection.
            adapter.setOnItemChildClickListener { _, clickView, position ->
                if (clickView.id == R.id.lin_couse_text_item) {
                    // The bounds check rejects a position outside the list, which also covers a
                    // null list whose size reads as 0.
                    if (position < mListPeriod?.size.toIntOrZero() && position >= 0) {
                        val item = mListPeriod?.get(position)
                        item?.courseType = mCourseDetailBean?.courseType
                        onShowFloatView.invoke(pop, item)
                    }
                }
            }
            // A tap on the already selected row does nothing. Otherwise the period is marked
            // selected and either handed to the caller with a null popup when its duration is 0,
            // or passed to VoiceManage as the new period, and then the popup closes.
            adapter.setOnItemClickListener { _, _, position ->
                if (position < mListPeriod?.size.toIntOrZero() && position >= 0) {
                    val item = mListPeriod?.get(position)
                    if (!item?.isSelect.toBooleanNonNull()) {
                        item?.isSelect = true
                        if (item != null) {
                            if (item.duration == 0L) {
                                item.courseType = mCourseDetailBean?.courseType
                                onShowFloatView.invoke(null, item)
                            } else {
                                VoiceManage.notifyPeriodChanged(item)
                            }
                        }
                        pop.dismiss()
                        // After dismissing, every flag is rewritten so only the tapped index stays
                        // selected in this list.
                        mListPeriod?.forEachIndexed { index, profilePeriod ->
                            profilePeriod.isSelect = index == position
                        }
                    }
                }
            }
        }
    }.showBottom()
}

/**
 * Draws the view's current content into a new Bitmap through drawToBitmap, which requires the view
 * to be laid out.
 */
fun imageViewToBitmap(imageView: ImageView): Bitmap {
    return imageView.drawToBitmap()
}

/**
 * Maps an H5 URL to a main-tab code, or -1 when none applies. Codes 3, 10 or 1, 0 and 2 are
 * checked in that order on matching hosts; the search route instead opens native search and
 * returns 40. Both sides of each comparison go through stripFragmentQuery.
 */
fun getMainTabTarget(url: String?): Int {
    // When isProfessWzhTalk is true no URL maps to a tab and search is not opened.
    if (isProfessWzhTalk()) return -1
    val uri = Uri.parse(url)
    val path = uri.stripFragmentQuery()
    val uriSearch =
        Uri.parse(ApiH5.HOST_H5 + ApiH5.searchUrl)
    // The search route counts only when appSearch is set truthy in the URL. It then opens native
    // search with keyword, hotKeyBusinessType and aggTypes taken from the URL and returns 40,
    // without any host check.
    if (
        path == uriSearch.stripFragmentQuery()
        && getParam(url, "appSearch")
            .toBooleanNonNull()
    ) {
        ARouterUtil.openSearch(getParam(url, "keyword"),
            getParam(url, "hotKeyBusinessType"),
            getParam(url, "aggTypes"))
        return 40
    } else {
        val uriWellChannel =
            Uri.parse(ApiH5.HOST_H5 + "?#/platformKnowledge")
        val urlBusinessIndex =
            Uri.parse(ApiH5.HOST_H5 + "?#/platformKnowledge/businessIndex")
        val urlCeping =
            Uri.parse(ApiH5.HOST_H5 + "?#/platformKnowledge/ceping")
        val urlZiXun =
            Uri.parse(ApiH5.HOST_H5 + "zixun/index.html#/")
        val uriLearnIndex = Uri.parse(ApiH5.HOST_H5 + "?#/learnIndex")
        val pathWellChannel = uriWellChannel.stripFragmentQuery()
        val pathUrlBusinessIndex = urlBusinessIndex.stripFragmentQuery()
        val pathUrlCeping = urlCeping.stripFragmentQuery()
        val pathLearnIndex = uriLearnIndex.stripFragmentQuery()
        LogUtils.logd(
            "checkToMain "+uri.host
                    +"=="+uriWellChannel.host
                    +"  "+ uri.path
                    +"=="+urlZiXun.path
                    +" "+path
                    +"=="+pathWellChannel
                    +"/=="+pathUrlBusinessIndex
                    +"/=="+pathLearnIndex
        )
        // The remaining codes apply only when the host contains .webapp.example. Checks run in
        // order, so a URL matching an earlier one never reaches the later ones.
        if (uri.host?.contains(".webapp.example") == true) {
            // Code 3 needs the zixun page path together with an empty or root stripped path.
            if (uri.path == urlZiXun.path && (path == "/" || path.isNullOrEmpty())) {
                return 3
            }
            if (path == pathWellChannel || path == pathUrlBusinessIndex || pathUrlCeping == path) {
                // The knowledge channel, business index and ceping routes share code 1, raised to
                // 10 when interest is set truthy.
                return if (getParam(url, "interest").toBooleanNonNull()) 10 else 1
            }
            // Code 0 needs both the stripped path and the URI path to be empty or root.
            if (path == "/" || path.isNullOrEmpty()) {
                if (uri.path.isNullOrEmpty() || uri.path == "/") {
                    return 0
                }
            }
            if (path == pathLearnIndex) {
                return 2
            }
        }
        return -1
    }
}

/**
 * 首页item点击打开
 */
fun HomeMainPageBean.openHomePageItem(activity: Context? = null, enter: String? = null, composition: String? = null) {
    // A non-null route wins over every other field and goes straight to byARouter.
    if (route != null) {
        byARouter(activity, route)
    } else {
        var isJump = false
        // Types 5 and 6 open a mini program only when their own id is present; with it missing
        // they fall through to the same web-jump checks as any other type.
        if (sourceType == 5 || sourceType == 6) {
            if ((if (sourceType == 5) miniArticleId else sceneCode).isNullOrEmpty()) {
                isJump = true
            } else {
                // Each type reads only its own id: 5 uses miniArticleId and 6 uses sceneCode.
                when (sourceType) {
                    5 -> {
                        mainOpenMiniprogram(miniArticleId)
                    }
                    6 -> {
                        mainOpenMiniprogram(sceneCode, 6)
                    }
                    else -> {
                    }
                }
                // Returns right after starting the mini-program launch so no web jump follows. The
                // launch may still end without opening anything, for example when type 5 finds no
                // stored config.
                return
            }
        } else {
            isJump = true
        }
        if (isJump) {
            // Fallback order: jumpUrl with enter added; then, for businessType 0 or an unparsable
            // value read as 0 by toIntOrZero, the custom config link or byARouter; and for any
            // other type RouteUrlHelper builds the page from businessId and businessType.
            if (!jumpUrl.isNullOrEmpty())
                jumpUrl?.addEnter(enter)?.jumpUrlWeb(activity)
            else if (businessType.toIntOrZero() == 0) {
                if (customConfigBean?.link.isNullOrEmpty()) {
                    byARouter(activity, route)
                } else {
                    customConfigBean?.link?.addEnter(enter)?.jumpUrlWeb(activity)
                }
            } else
                RouteUrlHelper.getHomePageUrl(
                    activity ?: BaseApplication.getApplication(),
                    businessId,
                    businessType.toIntOrZero(),
                    enter,
                    composition
                )
        }
    }
}

/**
 * 功能区item点击打开
 */
fun FunMainBean.openFunMainItem(activity: Context? = null, enter: String? = null, composition: String? = null) {
    // Unlike openHomePageItem, a non-empty routeString skips this whole block, and the JSON route
    // is parsed into an ARouterBean and opened at the end.
    if (routeString.isNullOrEmpty()) {
        var isJump = false
        if (sourceType == 5 || sourceType == 6) {
            if ((if (sourceType == 5) miniArticleId else sceneCode).isNullOrEmpty()) {
                isJump = true
            } else {
                when (sourceType) {
                    5 -> {
                        mainOpenMiniprogram(miniArticleId)
                    }
                    6 -> {
                        mainOpenMiniprogram(sceneCode, 6)
                    }
                    else -> {
                    }
                }
                return
            }
        } else {
            isJump = true
        }
        if (isJump) {
            if (!jumpUrl.isNullOrEmpty())
                jumpUrl?.addEnter(enter)?.jumpUrlWeb(activity)
            else if (id != null) {
                if (businessType.toIntOrZero() == 0) {
                    if (link.isNullOrEmpty()) {
                        byARouter(activity, routeString.fromJson(ARouterBean::class.java))
                    } else {
                        link?.addEnter(enter)?.jumpUrlWeb(activity)
                    }
                } else {
                    RouteUrlHelper.getHomePageUrl(
                        activity ?: BaseApplication.getApplication(),
                        businessId,
                        businessType.toIntOrZero(),
                        enter,
                        composition
                    )
                }
            }
        }
        return
    }
    byARouter(activity, routeString.fromJson(ARouterBean::class.java))
}


/**
 * Builds one watermark text at the given x and y with a fixed color, alpha 200, a 315-degree
 * rotation and size 12; only the position and the text vary per call.
 */
fun createWaterMarkText(x: Double, y: Double, waterMarket: String): WatermarkText {
    return WatermarkText(waterMarket).setPositionX(x)
        .setPositionY(y)
        .setTextColor(Color.parseColor("#E1E3EB"))
        .setTextAlpha(200)
        .setRotation(315.0).setTextSize(12.0)
}

/**
 * 获取本地定位
 */
@SuppressLint("MissingPermission")
fun getLocationFromSystem(
    fragment: FragmentActivity,
    onLocationChanged: (longitude: String, latitude: String, source: String) -> Unit
) {
    //创建定位管理器
    var lastLocation: Location? = null
    // Uses the application context rather than the passed activity to get the manager.
    val locationManager: LocationManager =
        BaseApplication.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    //设置定位条件
    val criteria = Criteria()
    criteria.accuracy = Criteria.ACCURACY_COARSE // 定位精度: 粗略
    criteria.isSpeedRequired = false // 是否要求速度:false
    criteria.isCostAllowed = true // 是否允许付费:true
    criteria.isBearingRequired = false // 是否返回方位角:false
    criteria.isAltitudeRequired = false // 是否返回海拔:false
    criteria.powerRequirement = Criteria.POWER_LOW // 电量要求: 低

    //bestProvider中存储获取定位的方式
    var bestProvider: String? = locationManager.getBestProvider(criteria, true)
    // getBestProvider with enabledOnly true returns null when no enabled provider fits, so the
    // network provider name is used as the fallback.
    LogUtils.logd("OnLocationListener--bestProvider $bestProvider")
    if (bestProvider.isNullOrEmpty()){
        bestProvider=LocationManager.NETWORK_PROVIDER
    }
    if (!bestProvider.isNullOrEmpty()) {
        var locationFrom: String = bestProvider
        // Cached fixes are tried provider by provider: the best provider, then GPS, network and
        // passive, each only if enabled and not already tried. locationFrom records which one
        // answered and goes into the source label.
        lastLocation =
            if (locationManager.isProviderEnabled(bestProvider))
                locationManager.getLastKnownLocation(bestProvider)
            else
                null
        if (lastLocation == null && bestProvider != LocationManager.GPS_PROVIDER && locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER
            )
        ) {
            locationFrom = LocationManager.GPS_PROVIDER
            lastLocation = locationManager.getLastKnownLocation(locationFrom)
        }
        if (lastLocation == null && bestProvider != LocationManager.NETWORK_PROVIDER && locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER
            )
        ) {
            locationFrom = LocationManager.NETWORK_PROVIDER
            lastLocation = locationManager.getLastKnownLocation(locationFrom)
        }

        if (lastLocation == null && bestProvider != LocationManager.PASSIVE_PROVIDER && locationManager.isProviderEnabled(
                LocationManager.PASSIVE_PROVIDER
            )
        ) {
            locationFrom = LocationManager.PASSIVE_PROVIDER
            lastLocation = locationManager.getLastKnownLocation(locationFrom)
        }
        // A cached fix is reported at once, but live updates below are still requested, so the
        // callback can fire again with a fresher fix.
        if (lastLocation != null) {
            LogUtils.logd("OnLocationListener--getLastKnownLocation ${lastLocation.latitude}")
            onLocationChanged.invoke(
                lastLocation.longitude.toString(),
                lastLocation.latitude.toString(),
                "locationManager.getLastKnownLocation $locationFrom"
            )
        }
    }
    // A live network request is made only when that provider is enabled, with a 500 ms minimum
    // interval and 1 m minimum distance. Each listener method that reports removes the listener
    // afterwards, making it one-shot.
    if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
        locationManager.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            500,
            1F,
            object : LocationListener {
                // The batched overload reports only the first location of the batch and ignores an
                // empty batch without removing the listener.
                override fun onLocationChanged(locations: List<Location>) {
                    LogUtils.logd("OnLocationListener--onLocationChanged ${locations.size}")
                    if (locations.isNullOrEmpty()) {
                        return
                    }
                    val location = locations.first()
                    onLocationChanged.invoke(
                        location.longitude.toString(),
                        location.latitude.toString(),
                        "requestLocationUpdates onLocationChanged first"
                    )
                    locationManager.removeUpdates(this)
                }

                override fun onFlushComplete(requestCode: Int) {
                    LogUtils.logd("OnLocationListener--requestCode $requestCode")
                }

                override fun onLocationChanged(lastLocation: Location) {
                    LogUtils.logd("OnLocationListener--NETWORK_PROVIDER ${lastLocation.latitude}")
                    onLocationChanged.invoke(
                        lastLocation.longitude.toString(),
                        lastLocation.latitude.toString(),
                        "requestLocationUpdates onLocationChanged"
                    )
                    locationManager.removeUpdates(this)
                }

                override fun onProviderEnabled(provider: String) {
                    LogUtils.logd("OnLocationListener--onProviderEnabled $provider")
                }

                override fun onProviderDisabled(provider: String) {
                    LogUtils.logd("OnLocationListener--onProviderDisabled $provider")
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    LogUtils.logd("OnLocationListener--onStatusChanged ${status}")
                }

            })
    }
    // The HMS path runs every time after the platform one, so callers can receive results from
    // both sources, in any order.
    getHuaweiLocation(fragment, onLocationChanged)
}

/**
 * 获取当前定位
 */
@SuppressLint("CheckResult", "MissingPermission")
fun getLocation(
    fragment: FragmentActivity,
    handler: Handler?,
    onLocationChanged: (longitude: String, latitude: String, source: String) -> Unit
) {
    // Shows a permission tip first. The RxPermissions request starts from its callback, and the
    // tip window is dismissed once the user answers.
    try {
        fragment.showTipPermission(
            4,
            "为给您提供本地化的咨询服务，建议您同意并开启"
        ) { window ->
            RxPermissions(fragment).request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).subscribe({ result ->
                window?.dismiss()
                // result is true only when both permissions are granted. Then a 569 message is
                // queued 10 seconds ahead on the caller's handler before location work starts.
                if (result) {
                    val msg = Message()
                    msg.what = 569
                    handler?.sendMessageDelayed(msg, 10000L)

                    getLocationFromSystem(fragment, onLocationChanged)
                } else {
                    // On refusal a 570 message is sent at once and the callback gets "-1", "-1"
                    // with 没有权限 as the source; no location work starts.
                    val msg = Message()
                    msg.what = 570
                    handler?.sendMessage(msg)
                    onLocationChanged.invoke("-1", "-1", "没有权限")
                }
            }, {
                toastException(it, "权限出错")
            })
        }
    } catch (e: Exception) {
        toastException(e, "权限出错")
    }
}

/**
 * 华为的定位功能。
 */
fun getHuaweiLocation(
    fragment: FragmentActivity,
    onLocationChanged: (longitude: String, latitude: String, source: String) -> Unit
) {
    // Starts three independent HMS tasks: a settings check, a cached last location and a single
    // live update. None waits for another, so their callbacks may arrive in any order.
    var fusedLocationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(fragment)

    var locationRequest = LocationRequest()
    var builder = LocationSettingsRequest.Builder()
    builder.addLocationRequest(locationRequest)
    var locationSettingsRequest = builder.build()
    LocationServices.getSettingsClient(fragment)
        .checkLocationSettings(locationSettingsRequest)
        .addOnSuccessListener {
            val locationSettingsStates = it.locationSettingsStates
            // When the settings report location unusable the callback gets "-1", "-1", "100", yet
            // the fix requests below are already in flight and may still report coordinates
            // afterwards.
            if (!locationSettingsStates.isLocationUsable) {
                onLocationChanged.invoke("-1", "-1", "100")
            }
            if (!locationSettingsStates.isHMSLocationUsable) {
                locationSettingsStates.setHmsLocationUsable(true)
            }
            val isLocationUsable = locationSettingsStates.isLocationUsable
            val isHMSLocationUsable = locationSettingsStates.isHMSLocationUsable
            LogUtils.logd("huaweiGPs checkLocationSettings OnLocationListener:"
                        + "isLocationUsable=" + isLocationUsable
                        + ",\nisHMSLocationUsable=" + isHMSLocationUsable
                        + " ")
        }.addOnFailureListener {
            toastException(it, "checkLocationSettings OnLocationListener")
        }
    fusedLocationProviderClient.lastLocation
        .addOnSuccessListener {
            LogUtils.logd("huaweiGPs OnLocationListener lastLocation:" + (it?.latitude.toString()) + "  ")

            // A null cached location is only logged and nothing is reported.
            if (it != null) {
                onLocationChanged.invoke(
                    it.longitude.toString(),
                    it.latitude.toString(),
                    "huaweiGPS lastLocation"
                )
            }
        }.addOnFailureListener {
            toastException(it, "huaweiGPs OnLocationListener--lastLocation")
        }
    var singleUpdateRequest = LocationRequest()
    // setNumUpdates(1) limits the request to a single update, which is delivered on the main
    // looper.
    singleUpdateRequest.priority = 104
    singleUpdateRequest.setNumUpdates(1)
    var callback = object : LocationCallback() {
        override fun onLocationResult(it: LocationResult?) {
            LogUtils.logd("huaweiGPs requestLocationUpdates OnLocationListener:" + (it?.locations?.size.toString()) + "  hwLocationList=" + (it?.hwLocationList?.size.toString()))
            if (it != null) {
                var loc = ""
                var lantitude: String? = null
                var longitude: String? = null
                // Coordinates come from the first available of lastLocation, the first of
                // locations, the first of hwLocationList and lastHWLocation; loc names the one
                // used in the source label.
                if (it.lastLocation != null) {
                    longitude = it.lastLocation.longitude.toString()
                    lantitude = it.lastLocation.latitude.toString()
                    loc = "lastLocation"
                } else if (!it.locations.isNullOrEmpty()) {
                    val first = it.locations.first()
                    longitude = first.longitude.toString()
                    lantitude = first.latitude.toString()
                    loc = "locations first"
                } else if (!it.hwLocationList.isNullOrEmpty()) {
                    val first = it.hwLocationList.first()
                    longitude = first.longitude.toString()
                    lantitude = first.latitude.toString()
                    loc = "hwLocationList first"
                } else {
                    if (it.lastHWLocation != null) {
                        val lastLoc = it.lastHWLocation
                        longitude = lastLoc.longitude.toString()
                        lantitude = lastLoc.latitude.toString()
                        loc = "lastHWLocation "
                    }
                }
                // Nothing is reported when all four sources are empty.
                if (longitude != null && lantitude != null) {
                    onLocationChanged.invoke(longitude, lantitude, "huaweiGPS $loc")
                }
                fusedLocationProviderClient.disableBackgroundLocation()
            }
        }
    }
    fusedLocationProviderClient
        .requestLocationUpdates(singleUpdateRequest, callback, Looper.getMainLooper())
        .addOnSuccessListener {

        }.addOnFailureListener {
            toastException(it, "huaweiGPs OnLocationListener--requestLocationUpdates")
        }
}

/**
 * 是否已在离线视频库中
 */
fun PeriodBean?.isVideoDownloaded(): Boolean {
    // Counts as downloaded only when isDownload is 2, filePath ends with .mp4, and the file exists
    // with a non-zero length. A null receiver or an empty path gives false.
    var downVideos = false
    if (this != null && !filePath.isNullOrEmpty()) {
        val videoFile = File(filePath)
        // 视频已经保存到本地
        if (videoFile.exists() && videoFile.length() > 0) {
            downVideos = true
        }
    }
    if (this?.isDownload == 2 && this.filePath?.endsWith(".mp4").toBooleanNonNull() && downVideos) {
        return true
    }
    return false
}
