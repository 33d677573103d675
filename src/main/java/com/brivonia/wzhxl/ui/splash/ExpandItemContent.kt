/*
 * Draws one selectable child of a parent group as a rounded cell and, on tap, toggles that child
 * in the shared selection list. Tapping a child in group 0 opens group 1, and tapping in group 1
 * opens group 2, by adding that index to the shared expanded list. Tapping in any later group
 * opens nothing. Group 0 cells are taller (54dp against 40dp), use 14sp rather than 12sp text and
 * add a second line with the tag description. Because isSelect comes from the snapshot list,
 * changing that list recomposes the cell with the new colours.
 */
package com.brivonia.wzhxl.ui.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.InteretingBean
import com.brivonia.wzhxl.model.ParentItem
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty

@Composable
fun LazyGridItemScope.ExpandItemContent(
    parent: ParentItem,
    selectedIndices: SnapshotStateList<InteretingBean>,
    thisColumn: ColumnScope,
    parentIndex: Int,
    expanded: SnapshotStateList<Int>,
    index: Int
) {
    // The !! throws if parent.children is null, and index must be inside its bounds. Selection is
    // decided by whether selectedIndices contains this bean, not by the bean's own isSelect flag.
    var chilren = parent.children!![index]
    var isSelect = selectedIndices.contains(chilren)
    Column(
        modifier = with(thisColumn) {
            // This is built inside with(thisColumn) because align(CenterHorizontally) at the end
            // is only reachable through a ColumnScope receiver.
            Modifier
                .height(if (parentIndex == 0) 54.dp else 40.dp)
                .background(
                    if (isSelect) Color(0x3301A6FE) else Color.White,
                    shape = MaterialTheme.shapes.extraLarge
                )
                .border(
                    if (isSelect) 0.5.dp else 0.dp,
                    if (isSelect) Color(0xFF01A6FE) else Color.Transparent,
                    shape = MaterialTheme.shapes.extraLarge
                )
                .noRippleClickable(onClick = {
                    LogUtils.logd("sheetState isSelect=$isSelect chilren.isSelect=${chilren.isSelect}")
                    if (selectedIndices.contains(chilren)) {
                        // Tapping an already selected child removes it, so a tap always flips the
                        // state.
                        selectedIndices.remove(chilren)
                    } else {
                        selectedIndices.add(chilren)
                    }
                    // 选中当前组的项后展开下一组
                    if (parentIndex == 0) {
                        // The contains check keeps expanded free of duplicates: a second tap in
                        // group 0 leaves it as [1], not [1, 1]. Deselecting never collapses a
                        // group.
                        if (!expanded.contains(1))
                            expanded.add(1)
                    } else if (parentIndex == 1) {
                        if (!expanded.contains(2))
                            expanded.add(2)
                    }
                })
                .align(Alignment.CenterHorizontally)
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = chilren.name.getEmpty(),
            modifier = Modifier.padding(0.dp),
            color = if (isSelect) Color(0xFF01A6FE) else colorResource(R.color.text_main),
            fontSize = if (parentIndex == 0) 14.sp else 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = if (parentIndex == 0) 14.sp else 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The tag line only appears in group 0, which uses the taller 54dp height to make room for
        // it.
        if (parentIndex == 0) {
            Text(
                text = chilren.tagDesc.getEmpty(),
                modifier = Modifier.padding(top = 3.dp),
                color = if (isSelect) Color(0xFF01A6FE) else Color(0xFF999DA6),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp
            )
        }
    }
}
