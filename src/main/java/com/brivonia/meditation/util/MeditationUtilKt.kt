@file:JvmName("MeditationUtilKt")

package com.brivonia.meditation.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brivonia.meditation.business.play.ActivityPlay
import com.brivonia.meditation.view.pop.ClipPopM
import com.brivonia.meditation.view.pop.TicketClipPop
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.meditationService
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.ARouterExtraBean
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.MarketConfigBean
import com.melrenia.des.common.model.MeditationDetailBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.VipUserBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.periodIsExist
import com.melrenia.des.utils.toLoadAll
import com.melrenia.des.utils.toLongOrZero
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

/**
 * Opens a routed meditation: a series (parentBusinessType 26) loads its periods and sounds, a single
 * meditation checks the VIP user, fills the period from the detail and the period list, then plays
 * the period at once when its file is on disk, or downloads it under a ClipPopM progress pop first.
 */
fun dispatchAppPage(context: Context, aRouterBean: ARouterBean) {
    if (aRouterBean.extra == null) aRouterBean.extra = ARouterExtraBean()
    if (aRouterBean.extra?.params == null) aRouterBean.extra?.params = ARouterParamBean()
    val params = aRouterBean.extra?.params!!
    val isSpecial = params.parentBusinessType == 26
    val market = Ref.ObjectRef<MarketConfigBean>().apply {
        element = MarketConfigBean().also { it.aRouterBean = aRouterBean }
    }
    if (isSpecial) {
        showDownloadPop(context, aRouterBean, isSpecial, market)
        toLoadAll(params.parentMeditationId ?: params.meditationId, JsCallBean(), market.element)
        return
    }
    val map = Ref.ObjectRef<HashMap<String, String>>().apply {
        element = hashMapOf("meditationId" to (params.meditationId ?: aRouterBean.businessId).toString())
    }
    Observable.just(BaseResult<VipUserBean>())
        .flatMap(PlayByRouteVipMapper)
        .flatMap(PlayByRouteMapper(aRouterBean, map, isSpecial))
        .flatMap { result ->
            if (params.periodId.toLongOrZero() != 0L) Observable.just(result)
            else meditationService.getPeriodList(map.element)
                .subscribeOn(Schedulers.io())
                .map(PlayByRoutePeriodParse)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(PlayByRouteShowError(null))
                .map(PlayByRouteMapPeriodList)
                .map(PlayByRoutePeriodSelector(isSpecial, aRouterBean, result))
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            if (params.periodId.toLongOrZero() == 0L) return@subscribe
            val period = ManageMeditationDownload.loadPeriodMeditation(params.periodId)
            if (period.periodIsExist()) {
                toActivityPlay(context, aRouterBean)
            } else {
                val jsCallBean = showDownloadPop(context, aRouterBean, isSpecial, market)
                val bean = PeriodMeditionBean().also { it.periodId = params.periodId }
                ManageMeditationDownload.getDownloadInfo(
                    params.periodId, jsCallBean, bean, params.parentMeditationId
                ) { info -> info?.let { jsCallBean.mapProgressPeriod.add(it) } }
            }
        }, RouteErrorToast)
}

/** Shows the download progress pop and watches the download that is started next. */
private fun showDownloadPop(
    context: Context, aRouterBean: ARouterBean, isSpecial: Boolean, market: Ref.ObjectRef<MarketConfigBean>
): JsCallBean {
    val activity = context as? Activity ?: AppManager.topActivity()
    if (activity != null && !activity.isFinishing) {
        val pop = ClipPopM(activity, aRouterBean) {}
        aRouterBean.special = pop
        pop.show()
    }
    ManageMeditationDownload.addObserver3(ToPlayObserver(aRouterBean, isSpecial, market, context))
    return JsCallBean()
}

/** Opens the audio player on the routed period. */
fun toActivityPlay(context: Context, aRouterBean: ARouterBean) {
    val intent = Intent(context, ActivityPlay::class.java)
    intent.putExtra("ARouterParamBean", aRouterBean.extra?.params)
    intent.putExtra("ARouterParamBean_Soure", aRouterBean.soure)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(intent)
}

/** Offers the routed meditation through its share-code pop, held in popPriorityBean. */
fun showClipPop(context: Context, aRouterBean: ARouterBean, priority: Int, popPriorityBean: PopPriorityBean) {
    val result = BaseResult<ARouterBean>().also { it.data = aRouterBean }
    meditationService.getMeditationDetail(hashMapOf("meditationId" to aRouterBean.businessId.toString()))
        .subscribeOn(Schedulers.io())
        .map(ClipByRouterParser)
        .observeOn(AndroidSchedulers.mainThread())
        .map(ClipByRouterConverter)
        .subscribe({
            aRouterBean.fillParamsFromDetail(it)
            val activity = context as? Activity ?: AppManager.topActivity() ?: return@subscribe
            val pop = TicketClipPop(activity, aRouterBean) { ClipPopAction(context, result).invoke() }
            popPriorityBean.pop = pop
            popPriorityBean.priorityQueue = priority
            pop.show()
        }, ClipByRouterErrorHandler)
}

/** Copies the meditation detail into the route's params. */
fun ARouterBean.fillParamsFromDetail(detail: BaseResult<MeditationDetailBean>) {
    val data = detail.data ?: return
    if (extra == null) extra = ARouterExtraBean()
    if (extra?.params == null) extra?.params = ARouterParamBean()
    extra?.params?.let {
        it.detailId = data.detailId
        it.meditationType = data.meditationType
        it.displayType = data.displayType
        it.primaryTagId = data.primaryTagId
        it.primaryTagName = data.primaryTagName
        it.isUserCollect = data.isUserCollect
        if (it.businessType == null) it.businessType = data.businessType
        if (it.title == null) it.title = data.name
        if (it.meditationId == null) it.meditationId = businessId?.toLongOrNull()
    }
}

/** The stored period that holds the file of a background sound. */
fun findPeriodByBgm(list: List<PeriodMeditionBean>?, bgm: BgmBean?): PeriodMeditionBean? =
    list?.findLast { bgm != null && it.periodId == bgm.bgmId }

/** The main tab that a meditation H5 url stands for, or -1. */
fun String?.getMainTabIndex(): Int {
    val hash = this?.substringAfter("#", "")?.substringBefore("?") ?: return -1
    return when (hash) {
        "/" -> 0
        "/sleep" -> 1
        "/practice" -> 2
        "/profile" -> 3
        else -> -1
    }
}

/** Leaves the player: the main screen opens first when the player is the task's only screen. */
fun handleBack(activity: Activity, finish: () -> Unit) {
    if (activity.isTaskRoot) ARouterUtil.openMain()
    finish()
}

/** Leaves the series player the same way. */
fun handlePlayExit(finish: () -> Unit) {
    val activity = AppManager.topActivity()
    if (activity != null) handleBack(activity, finish) else finish()
}

/** Opens a meditation H5 page (a path under the H5 host) for the played route. */
fun openWebPage(routeParam: ARouterParamBean?, url: String, activity: Activity?) {
    routeParam.jumpToUrl(url, activity, false)
}

/** As openWebPage, called on the route's params. */
@JvmName("openWebPageOfRoute")
fun ARouterParamBean?.openWebPage(url: String, activity: Activity?) = openWebPage(this, url, activity)

/** Opens url (absolute, or a path under the H5 host) in the web screen; mode picks the transparent one. */
fun ARouterParamBean?.jumpToUrl(url: String, activity: Activity?, mode: Boolean) {
    val h5 = H5ParamBean()
    h5.url = if (url.startsWith("http")) url else ApiH5.HOST_H5 + url
    h5.mode = mode
    ARouterUtil.openWeb(h5)
}

/** True when logged in; otherwise the login screen opens. */
fun requireLogin(activity: Activity): Boolean {
    if (isLogin()) return true
    ARouterUtil.openLogin(activity)
    return false
}
