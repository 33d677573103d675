/*
 * Receives WeChat SDK callbacks for login, sharing, subscribe messages and launches from WeChat.
 * onCreate and onNewIntent hand the incoming intent to IWXAPI.handleIntent, which calls back onReq
 * or onResp on this activity. onResp turns each supported response into a WechatResp and posts it
 * as an event, or posts null on failure, so listeners elsewhere get the result. Both callbacks end
 * with finish, so the activity closes as soon as one callback has been handled.
 */
package com.brivonia.meditation.wxapi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.melrenia.des.common.Constants
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.WechatResp
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.widget.dialog.ToastDialog

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private var wxApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The third argument false turns off the SDK's signature check for this API instance.
        wxApi = WXAPIFactory.createWXAPI(this, Constants.appIdWechat, false)

        // Exceptions thrown by handleIntent are printed and swallowed so they do not propagate out
        // of onCreate.
        try {
            intent.let { wxApi?.handleIntent(it, this) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so a later getIntent returns this new delivery rather than
        // the one from onCreate.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        when (baseReq.type) {
            // A get-message request does nothing. A show-message request routes to a page, and any
            // other type is ignored; finish follows in every case.
            ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX -> handleEmptyReq()
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> routeMessageExt(baseReq as ShowMessageFromWX.Req)
        }
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        when (baseResp.type) {
            // 登录回调
            ConstantsAPI.COMMAND_SENDAUTH -> {
                // Copies the authorization code, state, url and errCode into the bean. Success is
                // decided by errCode 0 alone. Any other value posts null and shows a toast: -2
                // selects the cancel text, and every other code, such as -4, selects the refusal
                // text.
                val code = (baseResp as SendAuth.Resp).code
                val state = baseResp.state
                val url = baseResp.url
                val errCode = baseResp.errCode
                val bean = WechatResp()
                bean.code = code
                bean.state = state
                bean.url = url
                bean.errCode = errCode

                if (errCode == 0)
                    eventPost(MessageEvent.MSG_LOGIN_WECHAT, bean)
                else {
                    eventPost(MessageEvent.MSG_LOGIN_WECHAT, null)
                    val text = if (baseResp.errCode == -2) "登录取消" else "不同意授权"
                    ToastDialog.show(text)
                }
            }

            // 分享回调
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                // Only openId is copied into the bean. errCode is not stored, and success is
                // decided solely by errCode 0.
                val openId = (baseResp as SendMessageToWX.Resp).openId
                val errCode = baseResp.errCode
                val bean = WechatResp()
                bean.openId = openId

                if (errCode == 0) {
                    eventPost(MessageEvent.MSG_WECHAT_SHARE, bean)
                } else {
                    eventPost(MessageEvent.MSG_WECHAT_SHARE, null)
                }
            }

            // 订阅消息回调
            ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE -> {
                val baseMessage = baseResp as SubscribeMessage.Resp
                val reserved = baseMessage.reserved
                val templateID = baseMessage.templateID
                val openId = baseMessage.openId
                // scene is stored as its string form, so a scene value of 1 becomes "1".
                val scene = baseMessage.scene.toString()

                val bean = WechatResp()
                bean.reserved = reserved
                bean.templateId = templateID
                bean.openId = openId
                bean.scene = scene

                // Success here is judged by a non-null openId, not by errCode. In the failure
                // branch, errCode -2 selects the user-cancel text and any other code the refusal
                // text.
                if (baseMessage.openId != null)
                    eventPost(MessageEvent.MSG_WECHAT_SUBCRIBE, bean)
                else {
                    eventPost(MessageEvent.MSG_WECHAT_SUBCRIBE, null)
                    val text = if (baseMessage.errCode == -2) "用户取消" else "不同意授权"
                    ToastDialog.show(text)
                }
            }
        }

        // Runs after every response type, including ones not matched above, so unhandled responses
        // still close the activity.
        finish()
    }

    private fun handleEmptyReq() {}

    private fun routeMessageExt(showReq: ShowMessageFromWX.Req) {
        // messageExt is URL-decoded before being used as the route URL. For example, "a%2Fb"
        // becomes "a/b".
        val target = showReq.message.messageExt
        val tar = Uri.decode(target)
        ARouterUtil.navigate(url = tar)
    }

    companion object
}
