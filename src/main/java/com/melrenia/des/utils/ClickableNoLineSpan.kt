/*
 * Makes text clickable: a tap runs the supplied lambda, and the text is drawn without an
 * underline, in textColor when one is given.
 */
package com.melrenia.des.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableNoLineSpan(
    private val onClickAction: (View) -> Unit,
    private val textColor: Int?,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClickAction.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        // A null textColor keeps the color that the superclass set.
        textColor?.let {
            ds.color = it
        }
    }
}
