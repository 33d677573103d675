/*
 * Restores the editable icon or tag list from its full source list each time the bottom sheet is
 * hidden. emit forwards to onSheetVisibilityChanged, and showing the sheet changes nothing.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brivonia.wzhxl.model.ParentItem
import com.melrenia.des.common.model.box.FunMainBean
import com.melrenia.des.utils.LogUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * 实现 FlowCollector&lt;Boolean&gt;：底部面板显隐时的处理。
 */
class SheetStateCollector(
    private val viewModel: MainModel,
    private val funList: MutableState<List<FunMainBean>>,
    private val parentList: Ref.ObjectRef<MutableState<List<ParentItem>>>,
    private val iconListAll: State<List<FunMainBean>>,
    private val listParentUserTags: State<List<ParentItem>>,
) : FlowCollector<Boolean> {
    override suspend fun emit(isVisible: Boolean) {
        onSheetVisibilityChanged(isVisible)
    }

    private fun onSheetVisibilityChanged(isVisible: Boolean) {
        LogUtils.logd("sheetState isVisible=$isVisible")
        if (!isVisible) {
            // pagerMode 1 resets funList from iconListAll, and every other mode resets parentList
            // from listParentUserTags. Each result is a new ArrayList copy, not the source list
            // object itself.
            if (viewModel.pagerMode == 1) {
                val newList = ArrayList<FunMainBean>()
                newList.addAll(getIconListAll(iconListAll))
                funList.value = newList
            } else {
                val newList = ArrayList<ParentItem>()
                newList.addAll(getListParentUserTags(listParentUserTags))
                parentList.element.value = newList
            }
        }
    }
}
