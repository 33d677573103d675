/*
 * Fetches the data behind the main pager from the app's HTTP services and hands each result to a
 * caller-supplied callback. Most calls build a fresh string parameter map, pass the service
 * observable to the executeUtilString or executeUtilList helpers, and forward the parsed bean or
 * list. The home page config, rank chart and video detail calls build their own RxJava chains
 * instead. initHomeMainPageData post-processes home page items, parsing their JSON config and
 * preloading images for the first item. The class keeps no state between calls, so methods can be
 * called in any order.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.util.Log
import androidx.compose.ui.graphics.Color
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.ArtcleBean
import com.brivonia.wzhxl.model.BookRecomBean
import com.brivonia.wzhxl.model.CourseItemBean
import com.brivonia.wzhxl.model.HomeConfigBean
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.brivonia.wzhxl.model.HomePageConfigBean
import com.brivonia.wzhxl.model.HotTestItemBean
import com.brivonia.wzhxl.model.InteretTagidsBean
import com.brivonia.wzhxl.model.MedationTimeBean
import com.brivonia.wzhxl.model.ParentItem
import com.brivonia.wzhxl.model.RecommendTopBean
import com.brivonia.wzhxl.model.TopThemeBean
import com.brivonia.wzhxl.model.VideoItemBean
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.utils.buildParentResult
import com.brivonia.wzhxl.utils.getConfigDetail
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.MsgUnReadBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.model.box.HotKeyBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.push.vivo.VivoVtruBoManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.loadImgBitmap
import com.melrenia.des.utils.preLoadImg
import com.melrenia.des.utils.PresenterUtils.executeUtilList
import com.melrenia.des.utils.PresenterUtils.executeUtilString
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toLongOrZero
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds no fields: each request map is local to its call, so concurrent calls never share
 * parameters.
 */
class MainResp {
    /**
     * No errorAction is passed here, unlike in getRecommendAudios, so what happens on failure is
     * left to executeUtilString's default.
     */
    fun getReliefSubject(onSuccess: (MedationTimeBean?) -> Unit) {
        val map = HashMap<String, String>()
        Http.instance.mainService.getReliefSubject(map).executeUtilString<MedationTimeBean> {
            onSuccess.invoke(it)
        }
    }


    fun getRecommendAudios(onSuccess: (BookRecomBean?) -> Unit) {
        val map = HashMap<String, String>()
        // The errorAction reports failure as a null result, so callers must treat null as both "no
        // data" and "request failed".
        Http.instance.mainService.getRecommendAudios(map).executeUtilString<BookRecomBean>(errorAction = {
            onSuccess.invoke(null)
        }) {
            onSuccess.invoke(it)
        }
    }

    fun getUserRecommendedScales(onSuccess: (List<HotTestItemBean>?) -> Unit) {
        val map = HashMap<String, String>()
        Http.instance.mainService.getUserRecommendedScales(map).executeUtilList<HotTestItemBean, List<HotTestItemBean>>(errorAction = {
            onSuccess.invoke(null)
        }) {
            onSuccess.invoke(it)
        }
    }

    fun getUserRecommendCourses(pageNo: Int, onSuccess: (List<CourseItemBean>?) -> Unit) {
        val map = HashMap<String, String>()
        map["pageNo"] = pageNo.toString()
        // pageNo is sent as given; the callback carries one page, not an accumulated list.
        Http.instance.mainService.getUserRecommendCourses(map).executeUtilList<CourseItemBean, List<CourseItemBean>>(errorAction = {
            onSuccess.invoke(null)
        }) {
            onSuccess.invoke(it)
        }
    }

    fun getUserRecommendVideos(onSuccess: (List<VideoItemBean>?) -> Unit) {
        val map = HashMap<String, String>()
        // The page size is fixed at seven and a fixed author filter is sent with it, so callers
        // cannot change either.
        map["pageSize"] = "7"
        map["author"] = "陈思远"
        Http.instance.mainService.getUserRecommendVideos(map).executeUtilList<VideoItemBean, List<VideoItemBean>> {
            onSuccess.invoke(it)
        }
    }

    fun getUnReadCount(onSuccess: (MsgUnReadBean?) -> Unit) {
        // The unread count is fetched through userService rather than mainService, with isToast
        // set to false.
        userService.getUnReadMessageCount(HashMap()).executeUtilString<MsgUnReadBean>(isToast = false) {
            onSuccess.invoke(it)
        }
    }

    /**
     * The callback is nullable, so the request can run with no one listening; the result is then
     * dropped.
     */
    fun hotkeys(onSuccess: ((List<HotKeyBean>?) -> Unit)?) {
        val map = HashMap<String, String>()
        Http.courseService.getHotkeys(map).executeUtilList<HotKeyBean, List<HotKeyBean>> {
            onSuccess?.invoke(it)
        }
    }

    /**
     * Runs initHomeMainPageData on the list as a side effect inside map, then passes the same
     * BaseResult downstream unchanged; itemTypeAdapter is left at its default of -255.
     */
    fun getConfigDetailData(homeConfigBean: HomeConfigBean): Observable<BaseResult<List<HomeMainPageBean>>> =
        homeConfigBean.getConfigDetail().map {
            initHomeMainPageData(it.data!!, homeConfigBean = homeConfigBean)
            it
        }

    /**
     * Builds five candidate config requests, all with location "6", but subscribes to only one.
     * Success delivers the BaseResult, and any error delivers null.
     */
    fun mainPageConfigAPi580(callback: (BaseResult<HomePageConfigBean>?) -> Unit) {
        LogUtils.logd("RecommendPresenter mainPageConfig loadMoreFlow pageConfig")
        val paramPlacePageNew = HashMap<String, String>()
        paramPlacePageNew["location"] = "6"
        val list = mutableListOf<Observable<String>>()
        list.add(Http.instance.mainService.getArticlePageConfig(paramPlacePageNew))
        list.add(Http.instance.mainService.getFunPageConfig(paramPlacePageNew))
        list.add(Http.instance.mainService.getMeditationPageConfig(paramPlacePageNew))
        list.add(Http.instance.mainService.getQaPageConfig(paramPlacePageNew))
        list.add(Http.instance.mainService.getActivityPageConfig(paramPlacePageNew))
        VivoVtruBoManager.startShortTurbo()
        // Logs the milliseconds elapsed since the application's recorded start time, with a start
        // value of zero if toLongOrZero cannot read it.
        Log.e(
            "BaseMainActivity",
            "  mainPageConfig " + (System.currentTimeMillis() - BaseApplication.getApplication().appStartTime.toLongOrZero())
        )
        // 从配置接口中随机选取一个请求
        PresenterUtils.asyncError<HomePageConfigBean>(list.shuffled().first())
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .map { result: BaseResult<HomePageConfigBean> ->
                result
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback.invoke(it)
            }, {
                callback.invoke(null)
            })
    }

    fun getHomeRankData(aggTypes: String?, pageSize: Int, success: (List<RecommendTopBean>) -> Unit) {
        // Ten rank badge icons, one per position from first to tenth, are handed to
        // HomeRankBuilder with the themes.
        var icons = mutableListOf(
            R.mipmap.ic_main_rank1,
            R.mipmap.ic_main_rank2,
            R.mipmap.ic_main_rank3,
            R.mipmap.ic_main_rank4,
            R.mipmap.ic_main_rank5,
            R.mipmap.ic_main_rank6,
            R.mipmap.ic_main_rank7,
            R.mipmap.ic_main_rank8,
            R.mipmap.ic_main_rank9,
            R.mipmap.ic_main_rank10
        )
        // 榜单卡片的三套配色
        var themes = arrayListOf(
            TopThemeBean().apply {
                bColorStart = Color(0xFFFFF6FC)
                bColorEnd = Color(0xFFFCF6FF)
                borderColor = Color(0xFFF7E7F9)
                gridColor = Color(0xFFF9EAFA)
                // The 0x1A alpha gives the button background about 10% opacity over the same hue
                // that the text uses at full opacity.
                buttonColor = Color(0x1AFA4A3E)
                buttonTextColor = Color(0xFFFA4A3E)
            },
            TopThemeBean().apply {
                bColorStart = Color(0xFFEEF4FF)
                bColorEnd = Color(0xFFF2F7FF)
                borderColor = Color(0xFFE0E9F7)
                gridColor = Color(0xFFE3EBF9)
                buttonColor = Color(0x1A01A6FE)
                buttonTextColor = Color(0xFF01A6FE)
            },
            TopThemeBean().apply {
                bColorStart = Color(0xFFE6F6F1)
                bColorEnd = Color(0xFFF0F9F6)
                borderColor = Color(0xFFDFECE9)
                gridColor = Color(0xFFE0EEEA)
                buttonColor = Color(0x1A0CCC8C)
                buttonTextColor = Color(0xFF0CCC8C)
            }
        )
        // With a null or empty aggTypes no request is made and success is never called.
        if (!aggTypes.isNullOrEmpty()) {
            val map = HashMap<String, String>()
            map["pageSize"] = pageSize.toString()
            map["aggType"] = aggTypes
            // Each emitted list goes through HomeRankBuilder on the io scheduler before it reaches
            // the main thread. The error handler is empty, so a failure produces no callback at
            // all.
            PresenterUtils.asyncListError<RecommendTopBean>(Http.instance.mainService.getBusinessTopChart(map))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map(HomeRankBuilder(aggTypes, themes, icons))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    success.invoke(it)
                }, {
                })
        }
    }

    //首页用户推荐文章
    fun getUserRecommendArticles(onSuccess: (List<ArtcleBean>?) -> Unit) {
        val map = HashMap<String, String>()
        // Asks for five articles; errors come back as a null list.
        map["pageSize"] = "5"
        Http.instance.mainService.getUserRecommendArticles(map).executeUtilList<ArtcleBean, List<ArtcleBean>>(errorAction = {
            onSuccess.invoke(null)
        }) {
            onSuccess.invoke(it)
        }
    }

    fun initHomeMainPageData(
        it: List<HomeMainPageBean>?,
        itemTypeAdapter: Int = -255,
        homeConfigBean: HomeConfigBean
    ) {
        // A null list does nothing. Every item gets the itemTypeAdapter value and a
        // customConfigBean parsed from its customConfig JSON, but only index 0 gets image work.
        it?.forEachIndexed { index, bean ->
            bean.itemTypeAdapter = itemTypeAdapter
            bean.customConfigBean = bean.customConfig.fromJson(HomeMainPageConfigBean::class.java)
            // 只对第一项预加载图片
            if (index == 0) {
                // The picture from the custom config wins. For example, an empty custom picture
                // with bean.picture "a.png" loads "a.png", and if both are missing nothing is
                // loaded.
                var picture = bean.customConfigBean?.picture
                if (picture.isNullOrEmpty()) {
                    picture = bean.picture
                }
                picture?.loadImgBitmap(onSuccess = HomeMainPageImgSizeCallback(bean))
                // The banner check reads the parent homeConfigBean's component name, not the
                // item's, so the event is logged and the popup image loaded only for that
                // component's first item.
                if (homeConfigBean.customConfigBean?.componentName == HomeComponentKeys.newUserBanner) {
                    UpLogHelper.logEvent(
                        "pageindex_app_newuser_banner",
                        "\u65b0\u4eba\u798f\u888b_\u53d1\u73b0\u9875\u80f6\u56ca_\u5c55\u793a",
                        UpPropertyBean()
                    )
                    // The popup picture is both preloaded and decoded, with
                    // HomeMainPagePopImgSizeCallback receiving the decoded bitmap for this bean.
                    bean.popupPicture?.preLoadImg()
                    bean.popupPicture?.loadImgBitmap(onSuccess = HomeMainPagePopImgSizeCallback(bean))
                }
            }
        }
    }

    fun interestedTags(
        baseTagIds: String,
        targetIds: String,
        likeIds: String,
        isFlushCache: Boolean,
        onSuccess: (Boolean) -> Unit
    ) {
        val map = HashMap<String, String>()
        // type "2" is sent on every call. With isFlushCache true only the flag is added and the
        // three id strings are ignored; otherwise all three are sent and no flag is added.
        map["type"] = "2"
        if (isFlushCache) {
            map["isFlushCache"] = isFlushCache.toInt().toString()
        } else {
            map["baseTagIds"] = baseTagIds
            map["targetIds"] = targetIds
            map["likeIds"] = likeIds
        }
        Log.e(
            "resultItem",
            "resultItem interestedTags isFlushCache=" + isFlushCache + " baseTagIds=" + baseTagIds +
                    " targetIds=" + targetIds + " likeIds=" + likeIds
        )
        // The response body is parsed as Any and discarded; the callback reports only whether the
        // request failed (false) or succeeded (true).
        Http.instance.mainService.getInterestedTags(map).executeUtilString<Any>(errorAction = {
            onSuccess.invoke(false)
        }) {
            onSuccess.invoke(true)
        }
    }

    //获取视频信息
    fun videoDetail(
        videoId: String?,
        onSuccess: (VideoDetailBean?) -> Unit
    ) {
        // A null or empty videoId sends nothing and never calls onSuccess.
        if (!videoId.isNullOrEmpty()) {
            val map = HashMap<String, String>()
            map["videoId"] = videoId
            // No schedulers are set in this chain, so which thread runs onSuccess is up to
            // asyncError. Errors are swallowed without a callback.
            PresenterUtils.asyncError<VideoDetailBean>(Http.instance.mainService.getVideoDetail(map))
                .subscribe({
                    // Passes only the data part, which may be null even on success.
                    onSuccess.invoke(it.data)
                }, {
                })
        }
    }

    fun findBusinessTagByCondition(
        onSuccess: (MutableList<ParentItem>?) -> Unit
    ) {
        val map = HashMap<String, String>()
        // Asks for level "1" tags of type "2", the same type that interestedTags sends.
        map["type"] = "2"
        map["level"] = "1"
        Http.instance.mainService.findBusinessTagByCondition(map).executeUtilList<ParentItem, MutableList<ParentItem>> {
            onSuccess.invoke(it)
        }
    }

    fun postInterestedTags(
        parentItems: MutableList<ParentItem>?,
        onSuccess: ((Boolean) -> Unit)?
    ) {
        // buildParentResult turns the selected parent items into the three id strings and the
        // flush flag, which interestedTags then sends as one of its two request shapes.
        val item = buildParentResult(parentItems)
        interestedTags(item.baseTagIds, item.targetIds, item.likeIds, item.isFlushCache) {
            onSuccess?.invoke(it)
        }
    }

    /**
     * 查询用户感兴趣的内容类别
     */
    fun getInterestedTags(
        onSuccess: (InteretTagidsBean?) -> Unit
    ) {
        val map = HashMap<String, String>()
        map["type"] = "2"
        // Queries with type "2" and passes the parsed bean through unchanged.
        Http.instance.mainService.queryInterestedTags(map).executeUtilString<InteretTagidsBean> {
            onSuccess.invoke(it)
        }
    }
}
