/*
 * Login-page span for the usage agreement. A tap logs the click and opens ApiH5's hostH5 joined
 * with serveUrl through jumpUrlWeb, using the TextView's context. It then uploads a separate
 * agreement event. The text is drawn without an underline and is recolored when textColor is set.
 */
package com.melrenia.des.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.uplog.UpLogHelper

class LoginAgreementSpan(
    private val textColor: Int?,
    private val key: String,
    private val name: String,
    private val textView: TextView
) : ClickableSpan() {
    override fun onClick(widget: View) {
        UpLogHelper.logLoginIndex(key, name)
        val hostH5 = ApiH5
        (hostH5.hostH5 + hostH5.serveUrl).jumpUrlWeb(textView.context)
        UpLogHelper.logLoginIndexUpLog("app_login_agreement_use", "手机登录页_点击使用协议")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        textColor?.let {
            ds.color = it
        }
    }
}
