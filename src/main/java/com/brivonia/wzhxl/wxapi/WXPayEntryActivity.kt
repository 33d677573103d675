/*
 * Receives WeChat Pay results and reports each as a JsPayStateBean on MSG_WECHAT_PAY, followed by
 * a toast that matches the outcome. Intent handling follows the same pattern as the login entry:
 * onCreate creates the api and passes it the intent, and onNewIntent passes it later ones.
 * Requests and non-pay responses are not handled, and the activity finishes after any callback.
 */
package com.brivonia.wzhxl.wxapi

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
import com.brivonia.wzhxl.R
import com.melrenia.des.common.Constants
import com.melrenia.des.common.model.JsPayStateBean
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.widget.dialog.ToastDialog

/**微信支付回调**/
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    companion object

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        api = WXAPIFactory.createWXAPI(this, Constants.appIdWechat, false)
        try {
            // Parse errors are only printed; the callbacks below never run in that case.
            api?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api?.handleIntent(intent, this)
    }


    override fun onReq(baseReq: BaseReq) {
        // No request type is handled here; the activity just closes.
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        // Only pay responses produce a bean and toast; other types fall through to finish.
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            var errStr: String? = null
            var bean: JsPayStateBean? = null
            // Three outcomes: ERR_OK sets isSuccess true with the success text, ERR_USER_CANCEL
            // sets false with the cancel text, and any other code sets false with the failure
            // text.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                errStr = getString(R.string.toast_pay_success)
                bean = JsPayStateBean()
                bean.isSuccess = true
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                errStr = getString(R.string.toast_pay_cancel)
                bean = JsPayStateBean()
                bean.isSuccess = false
            } else {
                errStr = getString(R.string.toast_pay_falue)
                bean = JsPayStateBean()
                bean.isSuccess = false
            }
            if (errStr != null) {
                // The cast holds because the type check above admits only pay responses. extData
                // is copied onto the bean for listeners of MSG_WECHAT_PAY (empty when WeChat sends none).
                bean!!.exData = (baseResp as PayResp).extData ?: ""
                eventPost(MessageEvent.MSG_WECHAT_PAY, bean)
                // The toast is shown after the event is posted, so listeners see the result first.
                ToastDialog.show(errStr!!)
            }
        }
        // Finishes whether or not the response was a payment.
        finish()
    }


}
