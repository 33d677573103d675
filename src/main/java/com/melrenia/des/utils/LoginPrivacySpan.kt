/*
 * Login-page span for the privacy policy. A tap logs the click and opens hostH5 joined with
 * previewUrl through jumpUrlWeb with source 800. It then uploads a privacy event. The text is
 * drawn without an underline and takes an optional color.
 */
package com.melrenia.des.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.uplog.UpLogHelper

class LoginPrivacySpan(
    private val textColor: Int?,
    private val key: String,
    private val name: String,
    private val textView: TextView
) : ClickableSpan() {
    override fun onClick(widget: View) {
        UpLogHelper.logLoginIndex(key, name)
        val hostH5 = ApiH5
        (hostH5.hostH5 + hostH5.previewUrl).jumpUrlWeb(textView.context, source = 800)
        UpLogHelper.logLoginIndexUpLog("app_login_agreement_privacy", "手机登录页_点击隐私政策")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        textColor?.let {
            ds.color = it
        }
    }
}
