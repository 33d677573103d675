package com.brivonia.wzhxl.ui.main.mine

import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.model.WechatOrderBean
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.base.ConsumerExt
import com.melrenia.des.base.ErrorConsumerExt
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.http.fetchMergedData
import com.melrenia.des.common.http.getAllData
import com.melrenia.des.common.http.getHttpService
import com.melrenia.des.common.model.ChannelFocuBean
import com.melrenia.des.common.model.ChannelInfoBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.MyOrderBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.WechatResp
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.ImageLoadUtil
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.asyncError
import com.melrenia.des.utils.asyncListError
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

    fun initData(onSuccess: ((UserInfoBean) -> Unit)? = null) {
        PresenterUtils.execute<UserInfoBean?>(
            fetchMergedData(mapOf("needCheckValidAvatar" to "1")),
            mvpView
        ) { info ->
            if (info == null || info.userKey.isNullOrEmpty()) {
                // A null result or one without a userKey counts as a lost session, and onSuccess
                // is not invoked.
                logout()
            } else {
                mView.showUserInfo(info)
                onSuccess?.invoke(info)
            }
        }
    }

    fun bindWechat(msg: String, onSuccess: (user: String) -> Unit) {
        PresenterUtils.execute<String>(
            getHttpService().bindWechat(mapOf("code" to msg)),
            mvpView,
            isLoading = true,
            isShowMsg = true
        ) {
            // Binding returns no user data, so the latest bound user is fetched separately and its
            // string is what reaches onSuccess.
            getLatestWechatUser { qrcodeUrl ->
                onSuccess.invoke(qrcodeUrl)
            }
        }
    }

    fun clearUserNewCoupon() {
        PresenterUtils.execute<String>(getHttpService().clearUserNewCoupon(HashMap()), mvpView) {
        }
    }

    fun getLatestWechatUser(onSuccess: (qrcodeUrl: String) -> Unit) {
        PresenterUtils.execute<String>(getHttpService().latestWechatUser(HashMap<String, String>()), mvpView) {
            onSuccess.invoke(it)
        }
    }

    fun batchCheckSubscribe(publicTypes: String?, onSuccess: (i: ChannelFocuBean) -> Unit) {
        // A null publicTypes returns without a request, and onSuccess is then never called.
        if (publicTypes == null) { return }
        PresenterUtils.execute<ChannelFocuBean>(
            getHttpService().getSubscribeStatus(mapOf("publicTypes" to publicTypes)),
            mvpView
        ) { info ->
            onSuccess.invoke(info)
        }
    }

    fun getShareWechatInfo(isLoading: Boolean, onSuccess: (info: ChannelInfoBean?) -> Unit) {
        val observable = getAllData()
        val getInfo: (i: ChannelInfoBean?) -> Unit = { info ->
            if (!info?.linkQrcodeUrl.isNullOrEmpty()) {
                // Images are preloaded so the QR codes show without delay once displayed.
                ImageLoadUtil.preLoadImg(info?.linkQrcodeUrl)
            }
            if (!info?.qrcodeUrl.isNullOrEmpty()) {
                ImageLoadUtil.preLoadImg(info?.qrcodeUrl)
            }
            val courseInfo = info?.subCourse
            if (!courseInfo?.publicType.isNullOrEmpty()) {
                // When a publicType is present, onSuccess fires only from inside the
                // subscribe-status callback, so the caller waits for that second request; the
                // status result is not passed on.
                batchCheckSubscribe(info?.subCourse?.publicType) {
                    onSuccess.invoke(info)
                }
            } else {
                onSuccess.invoke(info)
            }
        }
        // A failed fetch still calls onSuccess, with null, so callers must accept a null info.
        addDisposable(
            PresenterUtils.execute<ChannelInfoBean?>(
                observable,
                mvpView,
                isLoading = isLoading,
                onError = { onSuccess.invoke(null) },
                onSuccess = getInfo
            )
        )
    }

    fun loadMyNum() {
        // onErrorReturnItem("") swaps a failed request for an empty body before parsing, so one
        // failing count source does not by itself cancel the zip.
        val myNumInfo = getHttpService().myNumInfo(HashMap())
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem("")
            .asyncError<MyOrderBean>(this)
        // This request has no onErrorReturnItem fallback, unlike the other three, so its failure
        // ends the zip and the empty error consumer drops it; showOrder is then not called.
        val myOrderListFun = getHttpService().myOrderList(HashMap())
            .subscribeOn(Schedulers.io())
            .asyncListError<MyOrderBean>(this)
        val myOrders = getHttpService().myOrders(HashMap())
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem("")
            .asyncError<MyOrderBean>(this)
        val counts = getHttpService().counts(HashMap())
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem("")
            .asyncError<MyOrderBean>(this)
        // merges the four results into one order summary
        Observable.zip(myNumInfo, myOrderListFun, myOrders, counts
        ) { info: MyOrderBean, info1: List<MyOrderBean>, order: MyOrderBean, count: MyOrderBean ->
            val item = MyOrderBean()
            // Order-state counts come from the myOrders result and review and publish counts from
            // myNumInfo; fields from the other sources are not copied into item.
            item.adoptCount = order?.adoptCount
            item.canChangeCount = order?.canChangeCount
            item.rejectCount = order?.rejectCount
            item.exchangeCount = order?.exchangeCount
            item.expireCount = order?.expireCount
            item.payCount = order?.payCount
            item.doneCount = order?.doneCount
            item.unDoneCount = order?.unDoneCount
            item.canChangeCount = order?.canChangeCount
            item.canRefundCount = order?.canRefundCount
            item.waitReceiveCount = order?.waitReceiveCount
            item.waitReviewCount = order?.waitReviewCount
            item.waitShipCount = order?.waitShipCount
            item.refundApplyingCount = order?.refundApplyingCount
            item.refundFinishCount = order?.refundFinishCount
            item.refundingCount = order?.refundingCount
            item.waitExamineCount = (info.waitExamineCount)
            item.activityJoinCount = (info.activityJoinCount)
            item.interceptCount = (info.interceptCount)
            item.invalidCount = (info.invalidCount)
            item.publishedCount = (info.publishedCount)
            item.unreadCommentCount = (info.unreadCommentCount)
            item
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ConsumerExt<MyOrderBean> {
                // zip emits once, only after all four sources have each emitted, so showOrder runs
                // at most once per call.
                mView.showOrder(it)
            }, ErrorConsumerExt<Throwable> {
            })
    }

    fun sendSubscribe(url: String?, resp: WechatResp, onSuccess: () -> Unit) {
        val map = HashMap<String, String>()
        map["templateId"] = resp.templateId.empty
        map["openId"] = resp.openId.empty
        map["scene"] = resp.scene.toString()
        // qrcodeUrl is added only when url is non-null; the other three keys are always sent.
        url?.let {
            map.put("qrcodeUrl", it)
        }
        sendSubscribeByMap(map) {
            onSuccess.invoke()
        }
    }

    fun loginByWechat(code: Any?) {
        if (code == null) return
        val map = hashMapOf<String, Any>(
            Pair("code", code),
        )
        // The oaid field is sent only when a non-empty value has been stored.
        val oaid = getSpf().getString("spf_safe_oaid_Only", "").takeIf { !it.isNullOrEmpty() }
        oaid?.let {
            map.put("oaid", it)
        }
        PresenterUtils.execute<UserInfoBean>(
            getHttpService().loginByWechatCode(map),
            mvpView,
            isLoading = true
        ) { info ->
            info.firstRegister()
            // Reloads the profile so the view shows the newly logged-in user.
            initData {
            }
            mView?.toast("登录成功")
            info.openBindPhone()
            AliChannelUtils.bindAccount()
        }
    }

    fun getUserMiniShopOrder(onSuccess: (List<WechatOrderBean>) -> Unit) {
        PresenterUtils.executeUtilList<WechatOrderBean>(
            Http.getMainService().userMiniShopOrders(HashMap())
        ) {
            onSuccess(it)
        }
    }

    fun getUserOngoingLive(onSuccess: (List<LiveinfoBean>) -> Unit) {
        PresenterUtils.executeUtilList<LiveinfoBean>(
            Http.getMainService().userOngoingLives(HashMap())
        ) {
            onSuccess(it)
        }
    }

    fun getMinePageConfig(onSuccess: (List<HomeMainPageBean>) -> Unit) {
        val srv = Http.getMainService()
        srv.minePageConfig(
            hashMapOf(
                "pageBusinessType" to "7",
                "location" to "8",
            )
        )
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem("")
            .asyncError<List<HomeMainPageBean>>(this)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMap {
                Observable.just(it)
            }
            .map {
                // Copies the parsed list into a new mutable list before it reaches the caller.
                mutableListOf<HomeMainPageBean>().apply {
                    addAll(it)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Errors are swallowed here, so onSuccess is not called when parsing fails.
                onSuccess(it)
            }, {
            })
    }

}
