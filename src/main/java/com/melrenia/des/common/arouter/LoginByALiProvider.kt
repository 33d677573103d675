/*
 * Declares the ARouter service for one-tap login and WeChat actions: H5 login calls, the auth
 * token flow, WeChat subscribe and share. Share calls act on either a FragmentActivity or a
 * BaseH5Fragment2, and startVerify accepts a null JsCallBean.
 */
package com.melrenia.des.common.arouter

import android.app.Activity
import android.graphics.Bitmap

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallShareBean

/**
 * All optional parameters default to null, including onShareChoosed, an Int callback that stays
 * unset unless the caller passes one.
 */
interface LoginByALiProvider : IProvider {
    // 阿里一键登录
    fun onJsLogin(jsCallLogin: JsCallBean)

    //获取阿里秘钥
    fun startAliAuth(activity: Activity)

    //验证秘钥
    fun verifyAuthToken(token: String)

    //秘钥结果
    fun onAuthState(state: Int)

    //微信订阅
    fun toWechatSubscribeByAuth(scene: String /*场景*/, transactionString: String? = null)

    //分享
    fun shareWechatDialog(
        jsCallShare: JsCallShareBean,
        activity: FragmentActivity,
        jsCallParams: JsCallParamsBean? = null,
        onShareChoosed: ((Int) -> Unit)? = null
    )

    //分享微信
    fun shareToWechat(type: String, thumbBmp: Bitmap, transaction: String, contains: Boolean)

    //发送微信分享
    fun sendWechatShare(
        isSession: Boolean,
        jsCallBean: JsCallBean,
        baseH5Fragment2: BaseH5Fragment2<*>
    )


    //阿里认证（H5 发起），结果回传 jsCallBean
    fun startVerify(jsCallBean: JsCallBean?)
}
