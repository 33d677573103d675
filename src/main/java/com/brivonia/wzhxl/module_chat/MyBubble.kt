package com.brivonia.wzhxl.module_chat

import android.content.Context
import android.util.AttributeSet
import io.github.florent37.shapeofview.shapes.BubbleView

/**
 * The chat's bubble shape (voice-record hint and the report popup): a shapeofview BubbleView.
 */
class MyBubble @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BubbleView(context, attrs, defStyleAttr)
