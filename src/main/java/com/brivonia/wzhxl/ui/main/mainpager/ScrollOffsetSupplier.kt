/*
 * Returns the first visible item's pixel scroll offset, read from the Ref's current LazyListState
 * on each call.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

/**
 * 读取 listState 中首个可见项的滚动偏移量。
 */
internal class ScrollOffsetSupplier(private val listState: Ref.ObjectRef<LazyListState>) : () -> Int {
    override fun invoke(): Int = listState.element.firstVisibleItemScrollOffset
}
