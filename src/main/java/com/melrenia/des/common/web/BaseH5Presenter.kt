/*
 * Presenter for web screens that exchanges WeChat authorization codes for account binding or
 * login, loads live-stream info, sends subscription notices and refreshes the current user.
 * Binding and login both end in userinfo, which caches the fetched user and updates the push
 * account binding before caller callbacks run; only the login path also hands the user to the
 * view.
 */
package com.melrenia.des.common.web

import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.http.fetchMergedData
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.WechatResp
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.firstRegister
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.sendSubscribeByMap
import com.melrenia.des.utils.spf

open class BaseH5Presenter<T : UserInfoCallback>(view: T) : WanPresenter<T>(view) {

    /**
     * 绑定微信
     */
    fun bindWechat(msg: String?, onSuccess: () -> Unit) {
        // A null or empty code returns at once, so no request is sent and onSuccess is never
        // invoked.
        if (msg == null || msg.isEmpty()) {
            return
        }
        execute<String>(userService.bindWeChat(hashMapOf("code" to msg)), isShowState = false, isOnlyLoading = true) {
            // onSuccess and the toast wait for the profile refresh; passing false keeps the view's
            // onUserInfo from firing here.
            userinfo(false) {
                eventPost(MessageEvent.MSG_WECHAT_BIND)
                onSuccess.invoke()
                mvpView?.toast("绑定成功")
            }
        }
    }

    fun getLiveInfo(liveConfigId: String, onSuccess: (LiveinfoBean?) -> Unit) {
        addDisposable(execute<LiveinfoBean>(userService.getLiveInfo(hashMapOf("liveConfigId" to liveConfigId)), isShowState = false, isOnlyLoading = true) {
            onSuccess.invoke(it)
        })
    }

    fun loginByWechat(msg: Any?, onSuccess: (() -> Unit)? = null) {
        if (msg == null) {
            return
        }

        val params = HashMap<String, Any>()
        params["code"] = msg
        // The stored oaid is attached only when it is non-empty, so the request then carries just
        // the code.
        val oaid = spf.getString("spf_safe_oaid_Only", "")
        if (!oaid.isNullOrEmpty()) {// 取设备号
            params["oaid"] = oaid
        }
        addDisposable(execute<UserInfoBean>(userService.loginByWeChat(params), isShowState = true, isOnlyLoading = true) { user ->
            firstRegister(user)
            // Passing true makes the view receive onUserInfo before onSuccess runs.
            userinfo(true) { onSuccess?.invoke() }
        })
    }


    /**
     * 发起订阅通知
     */
    fun sendSubscribe(url: String?, resp: WechatResp, onSuccess: () -> Unit) {

        val params = HashMap<String, String>()
        params["templateId"] = resp.templateId.getEmpty()
        params["openId"] = resp.openId.getEmpty()
        params["scene"] = resp.scene.getEmpty()
        // qrcodeUrl is omitted entirely when url is null.
        if (url != null) {
            params["qrcodeUrl"] = url
        }
        sendSubscribeByMap(params) { onSuccess.invoke() }
    }

    /**
     * 获取用户信息
     * isLogin 用于登录成功后的情况
     */
    fun userinfo(isLogin: Boolean = false, onSuccess: ((UserInfoBean?) -> Unit)? = null) {
        execute<UserInfoBean>(fetchMergedData(hashMapOf("needAuth" to "1")), isShowState = false, isOnlyLoading = false) { user ->
            AliChannelUtils.updateAccountBinding(user?.userKey)
            // A null user skips caching and the view call, but onSuccess is still invoked with
            // null.
            user?.let { UserInfoCache.saveUser(it) }
            if (isLogin) {
                user?.let { mvpView?.onUserInfo(it) }
            }
            onSuccess?.invoke(user)
        }
    }
}
