/*
 * Lays out a practice dialog's body as a centred column: a title, a tip line, then two full-width
 * 44dp buttons. All four texts come from one nullable PracticeDialogBean and pass through
 * getEmpty. The first button wraps onConfirmation in DialogConfirmAction and shows
 * DialogButtonOneContent. The second wraps onExit in DialogExitAction, which also posts an abort
 * event, and shows DialogButtonTwoContent. Neither callback runs until its button is clicked.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.PracticeDialogBean
import com.melrenia.des.utils.getEmpty

internal class DialogCardContent(
    private val dialogBean: PracticeDialogBean?,
    private val onConfirmation: () -> Unit,
    private val onExit: () -> Unit
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The nested Column centres every child horizontally, whatever alignment the caller's
        // ColumnScope uses.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The padding of 28dp above and 20dp below sets the title apart from the card's top
            // edge and from the tip.
            Text(
                text = getEmpty(dialogBean?.title),
                color = colorResource(id = R.color.text_main),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().padding(0.dp, 28.dp, 0.dp, 20.dp)
            )
            Text(
                text = getEmpty(dialogBean?.tip),
                color = colorResource(id = R.color.text_sub_two),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().padding(20.dp, 0.dp, 20.dp, 28.dp)
            )

            // remember, keyed on onConfirmation, keeps one DialogConfirmAction across
            // recompositions and builds a new one only when a different callback instance arrives.
            FilledTonalButton(
                onClick = remember(onConfirmation) { DialogConfirmAction(onConfirmation) }, modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp, 0.dp, 20.dp, 12.dp)
                    .height(44.dp),
                contentPadding = PaddingValues(0.dp),
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = Color(0xFF6EA6E5)
                )
            ) {
                // with brings the content object into scope, so its RowScope extension invoke can
                // run on the button's row receiver, named explicitly as this@FilledTonalButton.
                with(DialogButtonOneContent(dialogBean)) { this@FilledTonalButton.invoke() }
            }

            // Its 20dp bottom padding, against 12dp on the first button, puts 12dp between the
            // buttons and 20dp below the last one.
            FilledTonalButton(
                onClick = remember(onExit) { DialogExitAction(onExit) }, modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp, 0.dp, 20.dp, 20.dp)
                    .height(44.dp),
                contentPadding = PaddingValues(0.dp),
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = Color(0xFFECEEEF)
                )
            ) {
                with(DialogButtonTwoContent(dialogBean)) { this@FilledTonalButton.invoke() }
            }
        }

    }
}
