/*
 * Holds a view, its ValueAnimator and an optional level value together.
 */
package com.brivonia.wzhxl.module_chat.audio.data

import android.animation.ValueAnimator
import android.view.View

class VoiceWaveHolder {

    var view: View? = null
    var animator: ValueAnimator? = null
    var level: Double? = null

}
