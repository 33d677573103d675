/*
 * Sends the meditation main screen's requests. Each one runs on the io thread, is handled on the
 * main thread, and is registered through addDisposable. checkClipboardPop zips two streams: the
 * version check and the route lookup for the clipboard ticket. zip waits for one item from each,
 * PopListMapper turns the pair into a list, PopChooser picks a pop on the io thread, and
 * PopResultHandler receives the choice on the main thread. loadUserInfo and loadUserDetail do
 * nothing when no user is logged in.
 */
package com.brivonia.meditation

import com.brivonia.meditation.http.httpUserService
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.meditationService
import com.melrenia.des.common.model.BooKAdBean
import com.melrenia.des.common.model.VipUserBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.getClipboardFirstString
import com.melrenia.des.utils.isLogin
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Requests of the meditation main screen: the startup pop (update or clipboard route), the user,
 * the boot ad, the user config and the VIP detail.
 */
class PresenterMain(view: MainView?) : WanPresenter<MainView>(view) {

    /**
     * The version check and the route of the ticket the clipboard carries; the highest ranked pop
     * is shown (see [PopListMapper] and [PopChooser]).
     */
    fun checkClipboardPop(activity: MeMainActivity) {
        // Sends the installed version code and name. The response is parsed on io, reported on
        // main if it has an error, and mapped for zip.
        val version = meditationService.getAppVersion(
            hashMapOf("versionCode" to "${ARouterUtil.getVersionCode()}", "ve" to ARouterUtil.getVersionName())
        )
            .subscribeOn(Schedulers.io())
            .map(PopVersionParser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(PopVersionErrorReporter(this))
            .map(PopVersionMapper)
        // The clipboard's first string is read here, on the calling thread, before either request
        // is made.
        val ticket = getClipboardFirstString(activity)
        // With no ticket, a single "" stands in for the route response, so zip still receives one
        // item from this side and the version result is not held back.
        val router = (if (ticket.isNotEmpty()) meditationService.getRouteInfo(hashMapOf("encodeTicket" to ticket))
        else Observable.just(""))
            .subscribeOn(Schedulers.io())
            .map(PopRouterParser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(PopErrorReporter(this))
            .map(PopRouterMapper)
            .map(PopResultCopier)
        // zip pairs the first item of each stream. An error in either stream ends the chain at
        // PopErrorHandler, and no pop is chosen.
        addDisposable(
            Observable.zip(version, router, BiFunction(PopListMapper(activity)::invoke))
                .observeOn(Schedulers.io())
                .flatMap { PopChooser(activity)(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PopResultHandler(activity)::invoke, PopErrorHandler::invoke)
        )
    }

    /** The logged-in user, saved to the cache. */
    fun loadUserInfo() {
        // Returns when logged out, so no request or loading state happens.
        if (!isLogin()) return
        // UserInfoSaver runs only on a non-null user, through let.
        addDisposable(
            httpUserService.userInfo(HashMap())
                .subscribeOn(Schedulers.io())
                .map(UserInfoResponseParser)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(UserInfoStartHandler(false, false, mvpView))
                .doOnNext(UserInfoPairErrorHandler(false, false, false, mvpView))
                .map(UserInfoResultMapper(null))
                .subscribe(
                    UserInfoSuccessHandler(false, false, false, mvpView, { it?.let(UserInfoSaver) }, false, null),
                    UserInfoErrorCallback(false, false, mvpView, null)
                )
        )
    }

    /** The boot ad: cached in spf_photo_skip and its media fetched for the next start. */
    fun loadBooKAd() {
        // Unlike loadUserInfo, no subscribe handler is attached here. BooKAdCacheAction is given
        // as the success action.
        addDisposable(
            meditationService.getBootAd(HashMap())
                .subscribeOn(Schedulers.io())
                .map { PresenterUtils.onMapResult<BooKAdBean>(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(BooKAdPairErrorHandler(false, false, false, mvpView))
                .map(BooKAdResultMapper(null))
                .subscribe(
                    BooKAdResultCallback(false, false, false, mvpView, BooKAdCacheAction, false, null),
                    BooKAdThrowableHandler(false, false, mvpView, null)
                )
        )
    }

    /** The user config switch. */
    fun loadConfig(onResult: (Boolean) -> Unit) {
        // Sends needAuth=1. onResult receives the switch only on success; a failure goes to
        // ConfigThrowableHandler, and onResult is not called.
        addDisposable(
            httpUserService.userConfig(mapOf("needAuth" to "1"))
                .subscribeOn(Schedulers.io())
                .map(ConfigBooleanParser)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ConfigErrorReporter(this))
                .map(ConfigBooleanParseMapper)
                .map(ConfigBooleanMapper)
                .subscribe(onResult, ConfigThrowableHandler)
        )
    }

    /** The VIP detail of the user. */
    fun loadUserDetail(onCallBack: (VipUserBean?) -> Unit) {
        // When logged out this returns without calling onCallBack, so a caller waiting on the
        // callback gets nothing.
        if (!isLogin()) return
        // Sends needAuth=1. The success path hands the VIP user to onCallBack through
        // UserDetailCallback.
        addDisposable(
            httpUserService.getVipUser(mapOf("needAuth" to "1"))
                .subscribeOn(Schedulers.io())
                .map(ResponseParser)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ShowLoadingAction(false, false, mvpView))
                .doOnNext(ResultHandler(false, false, false, mvpView))
                .map(ResultMapper(null))
                .subscribe(
                    UserDetailSuccessHandler(false, false, false, mvpView, UserDetailCallback(onCallBack), false, null),
                    ThrowableHandler(false, false, mvpView, null)
                )
        )
    }
}
