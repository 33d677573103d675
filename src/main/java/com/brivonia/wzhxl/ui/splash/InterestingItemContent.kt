/*
 * Composes the parent group at position i by passing it to expandItem, together with the shared
 * selection and expansion lists.
 */
package com.brivonia.wzhxl.ui.splash

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.brivonia.wzhxl.model.InteretingBean
import com.brivonia.wzhxl.model.ParentItem

@Composable
fun LazyItemScope.InterestingItemContent(
    parentItems: MutableState<List<ParentItem>>,
    selectedIndices: SnapshotStateList<InteretingBean>,
    expanded: SnapshotStateList<Int>,i:Int) {
    // i must be a valid index into parentItems.value. Reading .value means replacing the whole
    // list recomposes this item.
    expandItem(parentItems.value[i], i, selectedIndices, expanded)
}
