/*
 * Provides a ready-made (IntSize, IntSize) -> Unit object to pass where a size listener is
 * required.
 */
package com.brivonia.wzhxl.ui.splash

import androidx.compose.ui.unit.IntSize

// 尺寸变化回调，不做任何处理
    object ExpandItemSizeListener : (IntSize, IntSize) -> Unit {
        /**
         * Both sizes are ignored.
         */
        override fun invoke(p1: IntSize, p2: IntSize) {
        }
    }
