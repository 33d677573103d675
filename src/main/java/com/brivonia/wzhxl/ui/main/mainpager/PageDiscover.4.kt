package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivonia.wzhxl.R
import com.melrenia.des.utils.getEmpty

// Small business tag: a rounded, translucent box with a short white label.
@Composable
fun itemBusinessTag(itemListTag: String, modifier: Modifier = Modifier) {
    // The 20.dp minimum width keeps the tag a visible box even when the label is empty or a single
    // character; the translucent background is drawn with 3.dp rounded corners.
    Row(
        modifier = modifier
            .widthIn(min = 20.dp)
            .background(colorResource(R.color.alpha_60_black), shape = RoundedCornerShape(3.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Only horizontal padding is applied, so the 15.sp line height alone sets the tag's height
        // around the 10.sp text.
        Text(
            text = itemListTag.getEmpty(),
            modifier = Modifier.padding(start = 3.dp, top = 0.dp, end = 3.dp, bottom = 0.dp),
            color = Color.White,
            fontSize = 10.sp,
            lineHeight = 15.sp,
        )

    }
}
