/*
 * Sets the title color to white on each emitted value, with alpha read from the
 * isSearchShowOnIndex0 state rather than from the emitted number, then logs the resulting color.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.melrenia.des.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 实现 FlowCollector&lt;Float&gt;：标题栏颜色更新。
 */
class TitleColorCollector(
    private val isSearchShowOnIndex0: State<Float>,
    private val titleColor: MutableState<Color>,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        applyTitleColor(value)
    }

    private fun applyTitleColor(alphaValue: Float) {
        setTitleColor(titleColor, Color.White.copy(alpha = getSearchShowOnIndex0(isSearchShowOnIndex0)))
        LogUtils.logd("titleColor titleColor=${getTitleColor(titleColor)} ")
    }
}
