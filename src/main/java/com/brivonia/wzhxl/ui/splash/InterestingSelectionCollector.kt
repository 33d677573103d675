/*
 * On every emission it rebuilds the selection and expansion state from the children's isSelect
 * flags. The emitted Boolean itself is ignored.
 */
package com.brivonia.wzhxl.ui.splash

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.brivonia.wzhxl.model.InteretingBean
import com.brivonia.wzhxl.model.ParentItem
import com.melrenia.des.utils.LogUtils

import kotlinx.coroutines.flow.FlowCollector

class InterestingSelectionCollector(
    val selectedIndices: SnapshotStateList<InteretingBean>,
    val expanded: SnapshotStateList<Int>,
    val parentItems: MutableState<List<ParentItem>>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Both lists are cleared first so that entries from an earlier pass do not remain.
        selectedIndices.clear()
        expanded.clear()
        LogUtils.logd("sheetState interesting selectedIndices=${selectedIndices.size}")
        parentItems?.value?.forEachIndexed { i, parent ->
            parent.children?.forEach { c ->
                if (c.isSelect) {
                    selectedIndices.add(c)
                    // Each selected child in group i adds i and i+1 with no duplicate check. Two
                    // selected children in group 0 give [0, 1, 0, 1], and a selected child in the
                    // last group adds an index one past the end.
                    expanded.add(i)
                    expanded.add(i+1)
                }
            }
        }
        LogUtils.logd("sheetState interesting end selectedIndices=${selectedIndices.size} expanded=${expanded.size}")
    }
}
