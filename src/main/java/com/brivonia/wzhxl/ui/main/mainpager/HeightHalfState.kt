/*
 * Factory that returns a new MutableState holding 0 on each call, never a shared one.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/*** 委派 — 半高度状态初始值 */
object HeightHalfState : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> = mutableStateOf(0)
}
