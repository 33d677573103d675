/*
 * Wraps a ModalBottomSheetState as a () -> Boolean, so the sheet can be passed wherever a plain
 * predicate is expected.
 */
package com.brivonia.wzhxl.ui.splash

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

// 底部弹窗当前是否可见
    @OptIn(ExperimentalMaterialApi::class)
    class SheetVisibleCheck(val sheetState: ModalBottomSheetState) : () -> Boolean {
        /**
         * The state is read again on each call, so the result follows the sheet's current state.
         */
        override fun invoke(): Boolean {
            return sheetState.isVisible
        }

    }
