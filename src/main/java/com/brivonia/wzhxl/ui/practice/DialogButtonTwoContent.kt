/*
 * Shows the second dialog button's label, the bean's bottonTwo text, in grey bold 16sp centred
 * type, through a RowScope extension called from the button's content lambda.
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

internal class DialogButtonTwoContent(private val dialogBean: PracticeDialogBean?) {
    @Composable
    operator fun RowScope.invoke() {
        // The grey text matches the light grey container of the exit button that hosts this label.
        Text(
            text = getEmpty(dialogBean?.bottonTwo),
            color = Color(0xFF656A73),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
