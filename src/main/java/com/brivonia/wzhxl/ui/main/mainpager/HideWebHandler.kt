/*
 * Callback that ignores its argument, clears both the Compose isShowWeb state and the item's own
 * flag, and returns true.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import com.melrenia.des.common.model.VideoDetailBean

internal class HideWebHandler(
    private val item: VideoDetailBean,
    private val isShowWeb: MutableState<Boolean>
) : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean {
        isShowWeb.value = false
        item.isShowWeb = false
        return true
    }
}
