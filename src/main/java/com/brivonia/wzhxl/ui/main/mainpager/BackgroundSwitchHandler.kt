/*
 * Callback taking a numeric state and optional params: state 51 sets the shared background to
 * black at 30% alpha, and every other state leaves it untouched.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.melrenia.des.common.model.JsCallParamsBean
import kotlin.jvm.internal.Ref

internal class BackgroundSwitchHandler(
    private val background: Ref.ObjectRef<MutableState<Color>>
) : (Int, JsCallParamsBean?) -> Boolean {
    override fun invoke(newState: Int, params: JsCallParamsBean?): Boolean {
        when (newState) {
            51 -> {
                background.element.value = Color.Black.copy(alpha = 0.3f)
            }
        }
        // Always reports false, whatever the state.
        return false
    }
}
