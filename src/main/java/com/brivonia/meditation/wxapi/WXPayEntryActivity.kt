/*
 * Receives WeChat Pay results through the same handleIntent flow as the login entry activity. For
 * a pay response, onResp maps the error code to a toast message and a success flag, attaches the
 * response's extData, and posts a JsPayStateBean as event 6. Requests and all other response types
 * do nothing except finish, which ends every callback.
 */
package com.brivonia.meditation.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.brivonia.meditation.R.string as StringRes2
import com.melrenia.des.common.Constants
import com.melrenia.des.common.model.JsPayStateBean
import com.melrenia.des.utils.eventPost
import com.melrenia.des.widget.dialog.ToastDialog

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var wxApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the same app id with signature checking turned off. Exceptions from handleIntent
        // are printed and swallowed.
        wxApi = WXAPIFactory.createWXAPI(this, Constants.appIdWechat, false)

        try {
            intent.let { wxApi?.handleIntent(it, this) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent before handling it, so getIntent reflects the latest delivery.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val bean = JsPayStateBean()
            var text: String? = null
            // Only ERR_OK, ERR_USER_CANCEL and ERR_COMM set a text. Any other code leaves text
            // null, so neither the event nor the toast is produced. isSuccess is set to true only
            // for ERR_OK.
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    text = getString(StringRes2.toast_pay_success)
                    bean.isSuccess = true
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    text = getString(StringRes2.toast_pay_cancel)
                }
                BaseResp.ErrCode.ERR_COMM -> {
                    text = getString(StringRes2.toast_pay_falue)
                }
            }

            if (text != null) {
                // The type check above means this is a PayResp. Its extData is copied into the
                // bean so listeners can match the result to their own request.
                val exData = (baseResp as PayResp).extData
                bean.exData = exData
                // The event is posted before the toast is shown.
                eventPost(6, bean)
                ToastDialog.show(text)
            }
        }

        finish()
    }

    companion object
}
