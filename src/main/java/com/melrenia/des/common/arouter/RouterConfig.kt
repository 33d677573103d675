package com.melrenia.des.common.arouter

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.PopPriorityBean

/**
 * ARouter provider for app-level routing, popups and H5 pages.
 */
interface RouterConfig : IProvider {

    fun getLaunchIntent(): Intent
    fun showPopPriority(activity: FragmentActivity, popPriority: PopPriorityBean)
    fun parseUrlType(url: String): Int
    /**
     * These getters may return null, so callers must handle a missing value.
     */
    fun getCurrentVersionCode(): Int?
    fun getCurrentUrl(): String?
    fun getStatusCode(): Int?
    fun handleDarkModeCall(type: Int, event: JsCallBean, activity: FragmentActivity): Boolean
    fun createH5Fragment(params: H5ParamBean): BaseH5Fragment2<*>
    fun getServerTime(): Long
    fun updateUserKey(accessToken: String, refreshToken: Boolean)
    fun openItem(activity: FragmentActivity, item: Any)
    /**
     * isFinsh is an Int flag that defaults to 0 when omitted.
     */
    fun loginAgain(activity: FragmentActivity, isFinsh: Int = 0)
    //清空路由堆栈
    fun clearRoute()

    /**
     * 验证消息是否有效
     */
    fun isMsgValid(msg: MsgInfoBean): Boolean
    /**
     * Returns the version as a pair of an Int and a String.
     */
    fun getVersion(): Pair<Int, String>

    /** The crash-report (Bugly) app id of this app; null or empty starts no crash reporting. */
    fun getBuglyAppId(): String?

    /** Offers what the clipboard holds (a copied share link) once the main screen has focus. */
    fun checkClip(activity: FragmentActivity, popPriority: PopPriorityBean)
}
