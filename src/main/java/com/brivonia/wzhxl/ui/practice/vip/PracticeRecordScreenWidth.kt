/*
 * Builds a mutable Compose state holding the display width read from DensityUtil once, when
 * invoked, without tracking later changes.
 */
package com.brivonia.wzhxl.ui.practice.vip

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.melrenia.des.utils.DensityUtil

class ScreenWidthState(private val compose: PracticeRecordCompose) : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> =
        mutableStateOf(DensityUtil.getDisplayWidth(compose))
}
