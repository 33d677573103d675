/*
 * Renders the first bottom-button label of a practice dialog from the bean's bottonOne as bold,
 * centered 16sp text in color 0xFFFFFFFF; as a RowScope extension it can only be called inside a
 * Row.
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
internal fun RowScope.BottonOneText(dialogBean: PracticeDialogBean?) {
    // A null dialogBean does not throw: the safe call hands null on to getEmpty.
    Text(
        getEmpty(dialogBean?.bottonOne),
        color = Color(0xFFFFFFFF),
        fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
    )
}
