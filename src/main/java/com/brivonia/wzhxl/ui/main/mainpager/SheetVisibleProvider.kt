/*
 * Reports whether the modal bottom sheet is visible, reading the shared reference's current
 * element on each call.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.material.ModalBottomSheetState
import kotlin.jvm.internal.Ref

/**
 * 实现 () -> Boolean：返回 sheetState 是否可见。
 */
class SheetVisibleProvider(
    private val sheetState: Ref.ObjectRef<ModalBottomSheetState>,
) : () -> Boolean {
    override fun invoke(): Boolean = sheetState.element.isVisible
}
