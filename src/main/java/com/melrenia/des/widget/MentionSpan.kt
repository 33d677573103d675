/*
 * Span that leaves the text paint unchanged when drawing.
 */
package com.melrenia.des.widget

import android.text.TextPaint
import android.text.style.CharacterStyle

class MentionSpan : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
    }
}
