/*
 * Turns WeChat SDK callbacks for login authorization, sharing and subscribe messages into app
 * events, and sends a launch from WeChat that carries a message to the splash route. Both onCreate
 * and onNewIntent pass the current intent to the IWXAPI, which calls back onReq or onResp on this
 * activity. Every callback ends by finishing the activity. Results go out through eventPost as a
 * filled WechatResp on success or null on failure, and failed login or subscribe also shows a
 * toast. api is only created in onCreate, so onNewIntent relies on it having run first.
 */
package com.brivonia.wzhxl.wxapi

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

/**登陆性回调**/
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    companion object

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The api is bound to this activity and the app id from Constants, with signature checking
        // turned off by the third argument.
        api = WXAPIFactory.createWXAPI(this, Constants.appIdWechat, false)
        try {
            // handleIntent reads the WeChat extras and dispatches to onReq or onResp; an exception
            // while parsing is only printed.
            api?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this newer intent instead of the one that
        // started the activity.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        // Only show-message requests are routed; every other request type is finished without
        // handling.
        if (baseReq.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            routeShowMessage(baseReq as ShowMessageFromWX.Req)
        }
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        when (baseResp.type) {
            // Login result: code, state, url and errCode are copied so listeners get the full
            // reply on ERR_OK. On any other code they get null, and the toast picks the cancel
            // text for ERR_USER_CANCEL and the refusal text for every other error.
            ConstantsAPI.COMMAND_SENDAUTH -> {
                val resp = baseResp as SendAuth.Resp
                val data = WechatResp()
                data.code = resp.code
                data.state = resp.state
                data.url = resp.url
                data.errCode = resp.errCode
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    eventPost(MessageEvent.MSG_LOGIN_WECHAT, data)
                } else {
                    eventPost(MessageEvent.MSG_LOGIN_WECHAT, null)
                    ToastDialog.show(
                            if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) "登录取消" else "不同意授权")
                }
            }
            // Share result: only openId is copied, and listeners tell success from failure by
            // whether the payload is null.
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                val resp = baseResp as SendMessageToWX.Resp
                val data = WechatResp()
                data.openId = resp.openId
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    eventPost(MessageEvent.MSG_WECHAT_SHARE, data)
                } else {
                    eventPost(MessageEvent.MSG_WECHAT_SHARE, null)
                }
            }
            // Subscribe result: success is judged by a non-null openId rather than by errCode, and
            // the integer scene is stored as a string.
            ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE -> {
                val subscribeResp = baseResp as SubscribeMessage.Resp
                val data = WechatResp()
                data.reserved = subscribeResp.reserved
                data.templateId = subscribeResp.templateID
                data.openId = subscribeResp.openId
                data.scene = subscribeResp.scene.toString()
                if (subscribeResp.openId != null) {
                    eventPost(MessageEvent.MSG_WECHAT_SUBCRIBE, data)
                } else {
                    eventPost(MessageEvent.MSG_WECHAT_SUBCRIBE, null)
                    ToastDialog.show(
                            if (subscribeResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) "用户取消" else "不同意授权")
                }
            }
        }
        // Runs for every response type, including ones no branch matches.
        finish()
    }

    /**
     * 接收微信分享的处理
     */
    private fun routeShowMessage(showReq: ShowMessageFromWX.Req) {
        // The extension string comes from the message WeChat attached to the request.
        val ext = showReq.message.messageExt
        // messageExt arrives percent-encoded, so "%7B" decodes to "{" before the JSON goes to the splash as its push.
        val json = Uri.decode(ext)
        ARouterUtil.openSplash(json)
    }

}
