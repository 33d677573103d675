/*
 * A tap passes true to the optional callback, and nothing happens when the callback is null. The
 * text is drawn without an underline and uses textColor if one is given.
 */
package com.melrenia.des.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LoginClickSpan(
    private val textColor: Int?,
    private val onClickCallback: ((Boolean) -> Unit)?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClickCallback?.invoke(true)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        textColor?.let {
            ds.color = it
        }
    }
}
