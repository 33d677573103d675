/*
 * Builds the RxJava request chains of the main screen. Each request runs on the io scheduler, has
 * its result checked on the main thread, and hands it to the activity or a callback; every
 * subscription is registered with addDisposable. getPop zips four requests (the pops, the version
 * check, the clipboard route and the gift block passed in), so choosing a pop waits for all four.
 * The candidates are ranked on the io scheduler and the winner is shown on the main thread.
 * buildPopPriorityBean turns the gift block into one of those candidates.
 */
package com.brivonia.wzhxl.ui.main

import com.brivonia.wzhxl.model.BooKAdBean
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.model.MsgNumBean
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.GiftPrefs
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.widget.dialog.GifBean
import com.melrenia.des.common.model.PopBean
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isLogin
import com.melrenia.des.widget.dialog.HomePop
import io.reactivex.Observable
import com.melrenia.des.utils.getClipboardFirstString
import com.melrenia.des.utils.upLoadService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import kotlin.random.Random

/**
 * Requests of the main screen: the startup pops ranked by priority, the platform config, the boot
 * ad, the customer-service link and the unread count of the consult tab.
 */
class MainPresenter(activity: ComposeMainActivity) : WanPresenter<ComposeMainActivity>(activity) {
    /**
     * The concrete activity is kept beside mvpView because the clipboard read, the pop builders
     * and MsgNumCallback need a ComposeMainActivity.
     */
    private val activity: ComposeMainActivity = activity

    /** The boot ad material, kept for the next start. */
    fun initData() {
        // The response is parsed on the io thread; the mvpView result check and the final handlers
        // run on the main thread.
        addDisposable(
            Http.mainService.getBootAd(HashMap())
                .subscribeOn(Schedulers.io())
                .map(BooKAdParser)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(BooKAdResultHandler(mvpView))
                .map(BooKAdResultMapper)
                .subscribe(BooKAdSuccessHandler, BooKAdErrorIgnorer)
        )
    }

    /** The platform config keys that later screens read. */
    fun initConfig() {
        // The map in the result is copied into a mutable map before ConfigSuccessHandler receives
        // it.
        addDisposable(
            userService.getPlatformConfigurations(hashMapOf("keys" to CONFIG_KEYS))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ConfigSuccessHandler(it.toMutableResult()) }, ConfigErrorHandler)
        )
    }

    /** The customer-service H5 link. */
    fun requestText(onText: (String?) -> Unit) {
        // Failures go to H5LinkErrorToast, not to the success handler that wraps onText.
        addDisposable(
            userService.getH5Link(HashMap())
                .subscribeOn(Schedulers.io())
                .map(H5LinkParser())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(H5LinkErrorHandler(mvpView))
                .map(H5LinkResultMapper())
                .subscribe(H5LinkSuccessHandler(onText), H5LinkErrorToast())
        )
    }

    /**
     * Callers in onResume check isLogin themselves, but onAppFront, login and chat-arrival events
     * call this directly, so the guard below is what stops logged-out requests.
     */
    fun checkMsgNum(onResult: (MsgNumBean) -> Unit) {
        if (!isLogin()) return
        // A null parsed bean is dropped by it?.let, so onResult only receives a non-null
        // MsgNumBean.
        addDisposable(
            Http.mainService.getUnReadMsgNum(HashMap())
                .subscribeOn(Schedulers.io())
                .map(UnReadMsgParser())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(UnReadMsgErrorHandler(mvpView))
                .map(UnReadMsgResultMapper())
                .subscribe(UnReadMsgSuccessHandler { it?.let(onResult) }, UnReadMsgErrorReporter())
        )
    }

    /** Back from the background: the badges may have changed meanwhile. */
    fun onAppFront() {
        // This uses the same callback as onResume and the login event, so the badges update the
        // same way.
        checkMsgNum(MsgNumCallback(activity))
    }

    /**
     * The four sources of the startup pops: the pop list of "/", the app version, the route the
     * clipboard carries and the new-user gift block of the home config. The highest ranked is
     * shown (see [PopCandidatesBuilder]).
     */
    fun getPop(gift: Observable<BaseResult<List<HomeMainPageBean?>?>> = Observable.just(BaseResult())) {
        // Both pop endpoints are asked for the root path "/".
        val popUrl = hashMapOf("popUrl" to "/")
        // Random.nextInt(0, 2) returns 0 or 1, so each call asks for article pops or fun pops with
        // even odds.
        val pops = (if (Random.nextInt(0, 2) == 0) Http.mainService.findArticlePopByUrl(popUrl)
        else Http.mainService.findFunPopByUrl(popUrl))
            .subscribeOn(Schedulers.io())
            .map(AsyncListPopStringDecoder)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(AsyncListErrorHandler(mvpView))
            .map(AsyncListPopResultMapper)
        // The installed version code goes as a string under "versionCode" and the name under "ve".
        val version = userService.checkAppUpdate(
            hashMapOf("versionCode" to "${ARouterUtil.getVersionCode()}", "ve" to ARouterUtil.getVersionName())
        )
            .subscribeOn(Schedulers.io())
            .map(AppVersionParser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(AppVersionResultHandler(mvpView))
            .map(AsyncErrorAppVersionMapper)
        // The route of the share ticket that the clipboard carries, if any.
        val ticket = getClipboardFirstString(activity)
        // With an empty clipboard no request is made. Observable.just("") still passes through the
        // same parser and mapper, so zip gets one item from this source.
        val router = (if (ticket.isNotEmpty()) upLoadService.getRouteInfo(hashMapOf("encodeTicket" to ticket))
        else Observable.just(""))
            .subscribeOn(Schedulers.io())
            .map(AsyncErrorStringParser)
            .observeOn(AndroidSchedulers.mainThread())
            .map(AsyncErrorARouterMapper)
        // zip emits only after all four sources have emitted, pairing their first items. An error
        // from any source ends the chain in PopErrorToast. The default gift Observable lets
        // callers without a gift block still get pops.
        @Suppress("UNCHECKED_CAST")
        addDisposable(
            Observable.zip(
                pops as Observable<BaseResult<List<PopBean?>?>>,
                version as Observable<BaseResult<APPVersionBean?>>,
                router as Observable<BaseResult<ARouterBean?>>,
                gift,
                Function4(PopCandidatesBuilder(activity, this)::invoke)
            )
                .observeOn(Schedulers.io())
                .flatMap { TopPopPicker(activity)(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PriorityPopShower(activity)::invoke, PopErrorToast::invoke)
        )
    }

    /**
     * The activity calls this from its own onDestroy; the work is left to the base presenter's
     * onDestroy.
     */
    fun release() {
        onDestroy()
    }

    companion object {
        /**
         * The keys are joined by commas with no spaces and sent as the single "keys" value.
         */
        private const val CONFIG_KEYS =
            "wwyy_email_config,wwyy_open_guide_vote_key,wwyy_platform_config_key,wwyy_app_android_upgrade_type_key"

        /**
         * The copy keeps code and message; null data stays null instead of becoming an empty map.
         */
        private fun BaseResult<Map<String, String>>.toMutableResult() = BaseResult<MutableMap<String, String>>().also {
            it.code = code
            it.message = message
            it.data = data?.toMutableMap()
        }

        /**
         * The new-user gift (rank 98): the first item of the gift block, once per picture and
         * user.
         */
        fun buildPopPriorityBean(
            presenter: MainPresenter,
            gifDetail: BaseResult<List<HomeMainPageBean?>?>,
            mainActivity: ComposeMainActivity
        ): PopPriorityBean? {
            // The first item is held in a Ref so GiftPopOpenAction shares the same holder.
            val itemFirst = Ref.ObjectRef<HomeMainPageBean>()
            // A null or empty gift list returns null, so no gift candidate joins the ranking.
            itemFirst.element = gifDetail.data?.firstOrNull() ?: return null
            val picture = itemFirst.element.popupPicture
            if (picture.isNullOrEmpty()) return null
            val shown = GiftPrefs.getValue(GiftPrefs.showNewGiftKey)
            // The stored value is compared with the picture joined to the user key; for example,
            // picture "p.png" and userKey "u1" give "p.pngu1". A new picture or another user makes
            // it show again.
            if (shown == "${picture}${UserInfoCache.getCachedUser()?.userKey}") return null
            // Width and height stay null when customConfigBean is absent; noticename goes through
            // getEmpty.
            val gifBean = GifBean().apply {
                imgUrl = picture
                width = itemFirst.element.customConfigBean?.popimgWidth
                height = itemFirst.element.customConfigBean?.popimgHeight
                noticeid = itemFirst.element.id
                noticename = getEmpty(itemFirst.element.customConfigBean?.name)
            }
            return PopPriorityBean().apply {
                priorityQueue = 98
                this.gifBean = gifBean
                // The HomePop is built here, but whether it shows depends on the ranking done
                // after zip.
                pop = HomePop(mainActivity, gifBean, GiftPopOpenAction(itemFirst, mainActivity))
            }
        }
    }
}
