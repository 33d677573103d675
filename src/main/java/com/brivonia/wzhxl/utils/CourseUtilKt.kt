/*
 * Top-level helpers for the home and video-detail screens that turn beans into navigation, labels,
 * request fields, log events and player settings. None of them keep state. Click handlers first
 * decide on a target, which is a mini-program opened through mainOpenMiniprogram, a URL opened
 * through jumpUrlWeb, or HomePop.popclick. Recommend clicks and core business clicks also report
 * an UpLogHelper event, and the recommend click reports it before navigating. Text helpers return
 * an empty string, not null, when their input is missing.
 */
package com.brivonia.wzhxl.utils

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.aliyun.player.AliPlayer
import com.aliyun.player.nativeclass.CacheConfig
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.model.InteretingBean
import com.brivonia.wzhxl.model.ParentItem
import com.brivonia.wzhxl.model.ParentResultItem
import com.brivonia.wzhxl.model.PlayErrorBean
import com.brivonia.wzhxl.model.PracticeGuideConfigBean
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.Constants
import com.melrenia.des.common.model.MarketConfigPopBean
import com.melrenia.des.common.model.PopBean
import com.melrenia.des.common.model.RecommendVoBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.RouteUrlHelper
import com.melrenia.des.utils.StringUtil
import com.melrenia.des.utils.addEnter
import com.melrenia.des.utils.addEntry
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.widget.dialog.HomePop
import com.melrenia.des.widget.dialog.TitltDialog
import java.io.File

//处理弹窗跳转
fun handleMarketPopClick(
    popBean: PopBean?,
    mainActivity: Context?
) {
    val config =
        popBean?.marketConfigPopBean ?: popBean?.marketConfig?.fromJson(MarketConfigPopBean::class.java)
    // The pop bean's own config wins, and the JSON string is parsed only when it is absent. A
    // mini-program jump needs jumpMethod 1 with an article id or jumpMethod 2 with a scene code;
    // anything else falls back to HomePop.popclick.
    if (config != null && ((config.jumpMethod.toIntOrZero() == 1 && !config.miniArticleId.isNullOrEmpty()) || (config.jumpMethod.toIntOrZero() == 2 && !config.sceneCode.isNullOrEmpty()))) {
        // The guard above lets only jumpMethod 1 or 2 reach this point, each with its id already
        // checked as non-empty.
        when (config.jumpMethod.toIntOrZero()) {
            1 -> mainOpenMiniprogram(config.miniArticleId)
            2 -> mainOpenMiniprogram(config.sceneCode, 6)
            else -> HomePop.popclick(
                popBean,
                mainActivity
            )


        }
    } else {
        HomePop.popclick(
            popBean,
            mainActivity
        )
    }
}

// 构建推荐状态描述
fun buildRecommendStatusText(recommendVo: RecommendVoBean?): String = when (recommendVo?.businessType) {
    // Types 1, 29, 15, 19 and 36 all show the play count. A null recommendVo or an unlisted type
    // gets the empty string.
    1, 29 -> {
        val totalPlayNum = recommendVo?.configBean?.totalPlayNum.toIntOrZero()
        "播放量" + StringUtil.getMillString(totalPlayNum)
    }
    2 -> {
        val testTotal = recommendVo?.configBean?.testTotal.toIntOrZero()
        StringUtil.getMillString(testTotal) + "人已测"
    }
    15 -> {
        val totalPlayNum = recommendVo?.configBean?.totalPlayNum.toIntOrZero()
        "播放量" + StringUtil.getMillString(totalPlayNum)
    }
    19 -> {
        val totalPlayNum = recommendVo?.configBean?.totalPlayNum.toIntOrZero()
        "播放量" + StringUtil.getMillString(totalPlayNum)
    }
    11 -> {
        val trainStatus = recommendVo?.configBean?.trainStatus
        // A true trainStatus shows 报名中, and any other value shows 可订阅.
        if (trainStatus.toBooleanNonNull()) "报名中" else "可订阅"
    }
    20 -> {
        val buyNum = recommendVo?.configBean?.buyNum.toIntOrZero()
        StringUtil.getMillString(buyNum) + "人已学"
    }
    36 -> {
        val totalPlayNum = recommendVo?.configBean?.totalPlayNum.toIntOrZero()
        "播放量" + StringUtil.getMillString(totalPlayNum)
    }

    else -> ""
}
/**
 * Takes the first guide whose sceneType equals scenType, then returns the trimmed content of its
 * first scene. It returns an empty string when no guide matches or the matching guide has no
 * scenes.
 */
fun findGuideContent(
    guideList: List<PracticeGuideConfigBean>?,
    scenType: String
): String {
    val context = guideList?.firstOrNull { it.sceneType == scenType }
    if (!context?.sceneList.isNullOrEmpty()) {
        return context?.sceneList?.firstOrNull()?.content.getEmpty().trim()
    }
    return ""
}
/**
 * Collects the ids of selected children into one comma-joined string per parent type, plus a flag
 * for whether anything at all was selected.
 */
fun buildParentResult(parentItems: List<ParentItem>?): ParentResultItem {
    val selectedInterestingList = ArrayList<InteretingBean>()
    var tag = ""
    var targetIds = ""
    var likeIds = ""

    // A null list or null children adds nothing, so every field ends up empty and isFlushCache is
    // true.
    parentItems?.forEach { parent ->
        parent.children?.forEach { child ->
            if (child.isSelect) {
                // 将选中的添加到新列表
               when(parent.type){
                   "target"->{
                       // Each id is appended with a trailing comma. For example, target children 3
                       // and 7 give "3,7,".
                       targetIds +="${child.id},"
                   }
                   "userTag"->{
                       tag +="${child.id},"
                   }
                   "like"->{
                       likeIds +="${child.id},"
                   }
               }
                // Selected children are added here whatever their parent type, so a selection
                // under an unmatched type still counts against isFlushCache.
                selectedInterestingList.add(child)
            }
        }
    }

    var tagnew = tag
    // Drops only the trailing comma, so "3,7," becomes "3,7". An empty string is left as it is.
    if (tagnew.isNotEmpty()) {
        tagnew = tagnew.dropLast(1)
    }
    var targetIdsNew = targetIds
    if (targetIdsNew.isNotEmpty()) {
        targetIdsNew = targetIdsNew.dropLast(1)
    }
    var likeIdsNew = likeIds
    if (likeIdsNew.isNotEmpty()) {
        likeIdsNew = likeIdsNew.dropLast(1)
    }
    val resultItem = ParentResultItem()
    resultItem.baseTagIds = tagnew
    resultItem.targetIds = targetIdsNew
    resultItem.likeIds = likeIdsNew
    // True only when no child under any parent was selected.
    resultItem.isFlushCache = selectedInterestingList.isEmpty()
    Log.e("resultItem","resultItem ${resultItem.toJson()}")
    return resultItem
}
/**
 * Accepts exactly the business types that have their own branch in buildRecommendStatusText.
 */
fun isSupportedBusinessType(businessType: Int?): Boolean {
    return when (businessType) {
        1, 2, 19, 15, 11, 36, 20, 29 -> true
        else -> false
    }
}
/**
 * Opens the item first, then reports the click with its id and a URL.
 */
fun logCoreBusinessClick(context: Context?, homeMainPageBean: HomeMainPageBean, coretype: Int) {
    homeMainPageBean.openHomePageItem(
        context,
        "preset_core_business_item"
    )
    UpPropertyBean().apply {
        this.coretype = coretype
        this.coreid = homeMainPageBean.id
        // The route's extra params url is preferred for coreurl, and jumpUrl is used only when
        // that url is null or empty.
        if (!homeMainPageBean.route?.extra?.params?.url.isNullOrEmpty()) {
            this.coreurl = homeMainPageBean.route?.extra?.params?.url
        } else {
            this.coreurl = homeMainPageBean.jumpUrl
        }
    }.also {
        UpLogHelper.logIndex(
            "preset_core_business_item",
            "核心业务模块_资源项_点击", it
        )
    }
}

/**
 * Reports the click, then works out clickType from recommendVo. The value -100 means no specific
 * case matched, which falls back to jumpUrl first and then the business route.
 */
fun handleRecommendClick(item: VideoDetailBean?, context: Context? = null) {
    // 上报点击日志
    val upPropertyBean = UpPropertyBean()
    upPropertyBean.id = item?.id
    upPropertyBean.name = item?.title
    upPropertyBean.author = item?.author
    upPropertyBean.videoid = item?.id
    upPropertyBean.recommendid = item?.recommendVo?.id
    upPropertyBean.recommendname = item?.recommendVo?.name
    upPropertyBean.subid = item?.recommendVo?.subBusinessId
    UpLogHelper.logVideoDetail(
        "page_videodetail_recommend_click",
        "\u89c6\u9891\u8be6\u60c5\u9875_\u63a8\u8350\u4e1a\u52a1",
        upPropertyBean
    )
    // 其他业务进入
    var clickType = -100
    // 小程序文章
    if (if (item?.recommendVo?.businessType == 8 || item?.recommendVo?.businessType == 32) {
            // Business types 8 and 32 mark a mini-program article with "4". All other types use
            // "-4". The four checks each need a different subBusinessType, so at most one of them
            // sets clickType.
            item?.recommendVo?.subBusinessType == "4"
        } else {
            item?.recommendVo?.subBusinessType == "-4"
        }
    ) {
        // If miniArticleId is empty, clickType stays at -100 even though the subtype matched.
        if (!item?.recommendVo?.configBean?.miniArticleId.isNullOrEmpty()) {
            clickType = -4
        }

    }
    //小程序
    if (item?.recommendVo?.subBusinessType == "-7") {
        clickType = -7
    }
    // 文章-URL跳转类型
    if (if (item?.recommendVo?.businessType == 8) {
            // Only type 8 uses "6" for a URL article. Type 32 and all others use "-6".
            item?.recommendVo?.subBusinessType == "6"
        } else {
            item?.recommendVo?.subBusinessType == "-6"
        }
    ) {
        if (!item?.recommendVo?.jumpUrl.isNullOrEmpty()) {
            clickType = -6
        }
    }
    if (if (item?.recommendVo?.businessType == 8) {
            item?.recommendVo?.subBusinessType == "3"
        } else {
            item?.recommendVo?.subBusinessType == "-1"
        }
    ) {
        // A businessId of "0" is treated the same as a missing id.
        if (!item?.recommendVo?.businessId.isNullOrEmpty() && item?.recommendVo?.businessId != "0") {
            clickType = -1
        }
    }
    val id = item?.recommendVo?.businessId
    // Type 15 routes by its subBusinessId, and every other type routes by businessId.
    val businessId = if (item?.recommendVo?.businessType == 15) {
        item?.recommendVo?.subBusinessId
    } else {
        id
    }
    when (clickType) {
        -7 -> mainOpenMiniprogram(item?.recommendVo?.sceneCode, 6)
        -6 -> {
            // The URL is tagged with the click event name and the recommend entry before it is
            // opened.
            item?.recommendVo?.jumpUrl?.addEnter("page_videodetail_recommend_click")?.addEntry(item?.recommendVo?.configBean?.entry)
                ?.jumpUrlWeb(context)
        }
        //小程序
        -4 -> {
            mainOpenMiniprogram(item?.recommendVo?.configBean?.miniArticleId)
        }
        -1 -> {
            // The route comes from the business type and the resolved businessId. A null route
            // skips both addEntry and the jump.
            RouteUrlHelper.getBusinessUrl(
                item?.recommendVo?.businessType,
                businessId,
                "page_videodetail_recommend_click"
            )?.addEntry(item?.recommendVo?.configBean?.entry)?.jumpUrlWeb(context)
        }

        else ->
            if (!item?.recommendVo?.jumpUrl.isNullOrEmpty()) {
                // 首先检查jumpUrl
                item?.recommendVo?.jumpUrl?.addEnter("page_videodetail_recommend_click")
                    ?.addEntry(item?.recommendVo?.configBean?.entry)?.jumpUrlWeb(context)
            } else {
                // 然后按业务类型查找路由
                RouteUrlHelper.getBusinessUrl(
                    item?.recommendVo?.businessType,
                    businessId,
                    "page_videodetail_recommend_click"

                )?.addEntry(item?.recommendVo?.configBean?.entry)?.jumpUrlWeb(context)
            }
    }
}

/**
 * Shows a fixed-text network failure dialog on this activity's supportFragmentManager and returns
 * it. The button callback is empty.
 */
fun FragmentActivity.showPlayErrorDialog(arg: MessageEvent): TitltDialog {
    if (arg.msg != null && arg.msg is PlayErrorBean) {
        val playErrorBean = arg.msg as PlayErrorBean

        playErrorBean.code
        playErrorBean.msg
    }
    return TitltDialog(
        "温馨提示", "播放失败，请检查网络重试！", "我知道了"
    ) {}.also { it.show(this.supportFragmentManager) }
}

//音频配置信息
fun AliPlayer.configurePlayer() {
    // Caching is disabled here, so the duration, directory and size below only describe the cache
    // that would be used if it were enabled.
    val cacheConfig = CacheConfig()
    cacheConfig.mEnable = false
    // 最长缓存300小时
    cacheConfig.mMaxDurationS = (300 * 60 * 60).toLong()
    // Places the cache in a "voice" folder under the application's cache directory.
    cacheConfig.mDir =
        BaseApplication.getApplication().cacheDir.path + File.separator + "voice"
    // 缓存大小，单位MB
    cacheConfig.mMaxSizeMB = 1024
    setCacheConfig(cacheConfig)
    // This local copy shadows the player's config property. It can be null, so every write below
    // is null-safe.
    val config = config
    // Allows a 60000 network timeout with up to 5 retries.
    config?.mNetworkTimeout = 60000
    config?.mNetworkRetryCount = 5
    config?.mUserAgent = Constants.userAgent
    config?.mMaxBufferDuration = 60000
    // Playback starts after a 500 buffer, with 5000 as the high mark and 60000 as the cap.
    config?.mHighBufferDuration = 5000
    config?.mStartBufferDuration = 500
    config?.mEnableLocalCache = false
    // 开启硬解
    enableHardwareDecoder(true)
    // setConfig is called only when a config was obtained.
    if (config != null) {
        setConfig(config)
    }
    setVolume(1.0f)
}
