/*
 * Drives the Mine tab by turning the user service and main-service requests into view updates and
 * caller callbacks. initData loads the user profile and logs out when it has no userKey.
 * loginByWechat runs initData again after a successful login. getShareWechatInfo preloads the QR
 * images and may wait for batchCheckSubscribe before it answers. Most requests go through
 * PresenterUtils with mvpView, and only some of them are registered through addDisposable.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.model.WechatOrderBean
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.http.fetchMergedData
import com.melrenia.des.common.http.getAllData
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.ChannelFocuBean
import com.melrenia.des.common.model.ChannelInfoBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.MyOrderBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.WechatResp
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.preLoadImg
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.firstRegister
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.logout
import com.melrenia.des.utils.openBindPhone
import com.melrenia.des.utils.sendSubscribeByMap
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MinePresenter(private val mView: MineView) : WanPresenter<MineView>(mView) {

    /**
     * Asks for merged data with needCheckValidAvatar set to "1". A null answer or an empty userKey
     * logs the user out and skips onSuccess. Otherwise the view shows the info first and then the
     * optional callback runs.
     */
    fun initData(onSuccess: ((UserInfoBean) -> Unit)? = null) {
        PresenterUtils.execute<UserInfoBean?>(
            fetchMergedData(hashMapOf("needCheckValidAvatar" to "1")),
            mvpView
        ) { info ->
            if (info == null || info.userKey.isNullOrEmpty()) {
                logout()
            } else {
                mView.showUserInfo(info)
                onSuccess?.invoke(info)
            }
        }
    }

    /**
     * Binding alone gives the caller nothing. The callback gets the string from a follow-up
     * getLatestWechatUser call, so bind and query always run in that order.
     */
    fun bindWechat(msg: String, onSuccess: (user: String) -> Unit) {
        PresenterUtils.execute<String>(
            userService.bindWeChat(hashMapOf<String, Any>("code" to msg)),
            mvpView,
            isOnlyLoading = true
        ) {
            getLatestWechatUser { qrcodeUrl ->
                onSuccess.invoke(qrcodeUrl)
            }
        }
    }

    fun clearUserNewCoupon() {
        // The answer is ignored, because only the server-side clearing matters.
        PresenterUtils.execute<String>(userService.clearUserNewCoupon(HashMap()), mvpView) {
        }
    }

    fun getLatestWechatUser(onSuccess: (qrcodeUrl: String) -> Unit) {
        PresenterUtils.execute<String>(userService.getLatestWeChatUser(HashMap<String, String>()), mvpView) {
            // A null answer becomes an empty string, so callers never receive null.
            onSuccess.invoke(it.orEmpty())
        }
    }

    fun batchCheckSubscribe(publicTypes: String?, onSuccess: (i: ChannelFocuBean) -> Unit) {
        // A null publicTypes sends no request and never calls onSuccess.
        if (publicTypes == null) { return }
        PresenterUtils.execute<ChannelFocuBean>(
            userService.batchCheckSubscribe(hashMapOf<String, Any>("publicTypes" to publicTypes)),
            mvpView
        ) { info ->
            info?.let(onSuccess)
        }
    }

    fun getShareWechatInfo(isLoading: Boolean, onSuccess: (info: ChannelInfoBean?) -> Unit) {
        val observable = getAllData()
        // The subscription answer is only used as a gate. onSuccess always receives the original
        // info, after the check when subCourse has a publicType and at once otherwise. If that
        // check answers null, onSuccess is not called.
        val getInfo: (i: ChannelInfoBean?) -> Unit = { info ->
            if (!info?.linkQrcodeUrl.isNullOrEmpty()) {
                info?.linkQrcodeUrl?.preLoadImg()
            }
            if (!info?.qrcodeUrl.isNullOrEmpty()) {
                info?.qrcodeUrl?.preLoadImg()
            }
            val courseInfo = info?.subCourse
            if (!courseInfo?.publicType.isNullOrEmpty()) {
                batchCheckSubscribe(info?.subCourse?.publicType) {
                    onSuccess.invoke(info)
                }
            } else {
                onSuccess.invoke(info)
            }
        }
        // Only a failure of getAllData reaches errorAction, and it reports null to the caller.
        addDisposable(
            PresenterUtils.execute<ChannelInfoBean?>(
                observable,
                mvpView,
                isOnlyLoading = isLoading,
                errorAction = { onSuccess.invoke(null) },
                action = getInfo
            )
        )
    }

    fun loadMyNum() {
        // The order, coupon and unread counts of the Mine tab come in one answer.
        addDisposable(PresenterUtils.execute<MyOrderBean>(userService.getOrderNum(HashMap()), mvpView, isToast = false) {
            // isToast is false, so a null answer just leaves the counts unchanged.
            it?.let { order -> mView.showOrder(order) }
        })
    }

    fun sendSubscribe(url: String?, resp: WechatResp, onSuccess: () -> Unit) {
        // templateId and openId go through empty, and scene is stringified. qrcodeUrl is added
        // only when url is non-null.
        val map = HashMap<String, String>()
        map["templateId"] = resp.templateId.empty
        map["openId"] = resp.openId.empty
        map["scene"] = resp.scene.toString()
        url?.let {
            map.put("qrcodeUrl", it)
        }
        sendSubscribeByMap(map) {
            onSuccess.invoke()
        }
    }

    fun loginByWechat(code: Any?) {
        // A null code sends no request.
        if (code == null) return
        val map = hashMapOf<String, Any>(
            Pair("code", code),
        )
        // The oaid is sent only when the stored preference is non-empty.
        val oaid = getSpf().getString("spf_safe_oaid_Only", "").takeIf { !it.isNullOrEmpty() }
        oaid?.let {
            map.put("oaid", it)
        }
        // On success the steps run in order: registration handling, a fresh initData so the view
        // shows the new user, a toast, the phone-binding check, and finally push account binding
        // with the userKey.
        PresenterUtils.execute<UserInfoBean>(
            userService.loginByWeChat(map),
            mvpView,
            isOnlyLoading = true
        ) { info ->
            firstRegister(info)
            initData {
            }
            mView?.toast("登录成功")
            openBindPhone(info)
            AliChannelUtils.updateAccountBinding(info?.userKey)
        }
    }

    fun getUserMiniShopOrder(onSuccess: (List<WechatOrderBean>) -> Unit) {
        // with(PresenterUtils) puts the executeUtilList extension in scope.
        with(PresenterUtils) {
            Http.mainService.getUserMiniShopOrder(HashMap()).executeUtilList<WechatOrderBean, List<WechatOrderBean>> {
                onSuccess(it)
            }
        }
    }

    fun getUserOngoingLive(onSuccess: (List<LiveinfoBean>) -> Unit) {
        with(PresenterUtils) {
            Http.mainService.getUserOngoingLive(HashMap()).executeUtilList<LiveinfoBean, List<LiveinfoBean>> {
                onSuccess(it)
            }
        }
    }

    /**
     * Requests the page config with pageBusinessType "7" and location "8".
     */
    fun getMinePageConfig(onSuccess: (List<HomeMainPageBean>) -> Unit) {
        val srv = Http.mainService
        addDisposable(srv.getArticlePageConfig(
            hashMapOf(
                "pageBusinessType" to "7",
                "location" to "8",
            )
        )
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem("")
            .let { PresenterUtils.asyncError<List<HomeMainPageBean>>(it, mvpView) }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Passes each item through unchanged.
                Observable.just(it)
            }
            .map {
                // Copies the data into a mutable list, and null data yields an empty list.
                mutableListOf<HomeMainPageBean>().apply {
                    addAll(it.data.orEmpty())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess(it)
            }, {
            }))
    }

}
