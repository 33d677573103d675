/*
 * Sends the quick login register and delete requests through userService. executeUtilString
 * reports to mvpView and calls onSuccess through its action, and each subscription is added to the
 * presenter's disposables.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.utils.PresenterUtils.executeUtilString
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.http.userService

/**
 * 快捷（指纹/面容）登录设置：开启时登记本机的生物识别密钥，关闭时删除。
 */
class PresenterQuickLogin(view: LoginMarkerView) : WanPresenter<LoginMarkerView>(view) {

    fun deleteFingerOrFace(onSuccess: () -> Unit) {
        addDisposable(userService.deleteFingerOrFace(hashMapOf("force" to "0"))
            .executeUtilString<Any>(mvpView = mvpView, action = { onSuccess() }))
    }

    /** code 为生物识别解出的密钥，快捷登录时据它计算 secret */
    fun collectFingerOrFace(code: String, onSuccess: () -> Unit) {
        addDisposable(userService.collectFingerOrFace(hashMapOf("type" to "1", "code" to code))
            .executeUtilString<Any>(mvpView = mvpView, action = { onSuccess() }))
    }
}
