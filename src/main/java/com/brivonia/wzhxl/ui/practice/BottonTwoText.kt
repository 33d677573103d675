/*
 * Renders the second bottom-button label from the bean's bottonTwo in the same bold, centered 16sp
 * style as the first, but in color 0xFF656A73; it too is a RowScope extension and needs an
 * enclosing Row.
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

@Composable
internal fun RowScope.BottonTwoText(dialogBean: PracticeDialogBean?) {
    Text(
        getEmpty(dialogBean?.bottonTwo),
        color = Color(0xFF656A73),
        fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
    )
}
