/*
 * Shows the first dialog button's label, the bean's bottonOne text, in white bold 16sp centred
 * type, as an extension that is called inside a button's RowScope content.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.brivonia.wzhxl.model.PracticeDialogBean
import com.melrenia.des.utils.getEmpty

internal class DialogButtonOneContent(private val dialogBean: PracticeDialogBean?) {
    @Composable
    operator fun RowScope.invoke() {
        // When the bean itself is null, the safe call hands null to getEmpty, just as when
        // bottonOne is missing.
        Text(
            text = getEmpty(dialogBean?.bottonOne),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
