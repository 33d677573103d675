/*
 * Draws one segment chip: a rounded box labelled with the segment number, wired to an
 * ItemClickAction for the same index. Its text and background colours swap when index equals the
 * model's currentIndex.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.ItemContent(activity: PraticeResultActivity, index: Int) {
    var selected = activity.modelOf().currentIndex == index
    // Creating the action is cheap because it only captures activity and index. It reads the model
    // when clicked, not when composed.
    var clickAction = ItemClickAction(activity, index)
    // A selected chip shows white text on the blue fill, and an unselected one shows blue text on
    // white. The two colour lines mirror each other.
    var textColor = if (selected) Color.White else Color(0xFF6EA6E5)
    var bgColor = if (selected) Color(0xFF6EA6E5) else Color.White
    Box(
        modifier = Modifier
            .background(
                color = bgColor,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(
                onClick = clickAction
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The label is one-based, so index 0 shows 片段1 and index 4 shows 片段5.
        Text(
            text = "片段${index + 1}",
            color = textColor,
            fontSize = 14.sp,
            modifier = Modifier.padding(
                horizontal = 13.dp,
                vertical = 3.dp
            )
        )
    }
}
