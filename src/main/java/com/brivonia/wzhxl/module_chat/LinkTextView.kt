package com.brivonia.wzhxl.module_chat

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A chat bubble's text: links in spann open by themselves, a tap or long press elsewhere on the
 * text goes to the message's item listeners.
 */
class LinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var mOnItemChildClickListener: (() -> Unit)? = null
    var mOnItemChildLongClickListener: (() -> Unit)? = null

    /** The message's text with its spans (emoji, links); null clears the text of a reused bubble. */
    var spann: SpannableStringBuilder? = null
        set(value) {
            field = value
            text = value ?: ""
        }

    init {
        setOnClickListener { mOnItemChildClickListener?.invoke() }
        setOnLongClickListener {
            mOnItemChildLongClickListener?.invoke()
            mOnItemChildLongClickListener != null
        }
    }
}
