/*
 * Returns the scroll value of whichever ScrollState the shared ref holds when invoked, not when
 * constructed.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.ScrollState
import kotlin.jvm.internal.Ref

/**
 * 功能：返回当前列的滚动位置
 */
class ColumnScrollValueLambda(private val columnScrollState: Ref.ObjectRef<ScrollState>) : () -> Int {

    override fun invoke(): Int {
        return columnScrollState.element.value
    }
}
