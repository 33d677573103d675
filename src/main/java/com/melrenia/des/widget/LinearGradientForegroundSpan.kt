/*
 * Text span that paints the characters it covers with a vertical gradient from startColor to
 * endColor.
 */
package com.melrenia.des.widget

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class LinearGradientForegroundSpan(var startColor:Int, var endColor:Int, var lineHeight:Float) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint) {
        // The shader runs from y 0 to lineHeight, and REPEAT tiles it beyond that height.
        tp.shader = LinearGradient(0f,0f,0f,lineHeight,startColor,endColor,Shader.TileMode.REPEAT)
    }
}
