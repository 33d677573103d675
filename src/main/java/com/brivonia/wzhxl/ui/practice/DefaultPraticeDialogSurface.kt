/*
 * Builds the body of a practice dialog as a white rounded card. It shows a title and a tip from an
 * optional PracticeDialogBean, then a confirmation button, a cool-down button and a small exit
 * link. The composable keeps no state of its own. Each tap is passed to one of the three
 * callbacks, so the caller decides whether the dialog closes and what happens next. The bean is
 * also passed to BottonOneText and BottonTwoText for the two button bodies.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.utils.getEmpty

/**
 * A null dialogBean still builds the full layout, because title and tip are read with safe calls
 * and passed through getEmpty. The two buttons call their callbacks directly on every tap.
 */
@Composable
internal fun DefaultPraticeDialogSurface(
    dialogBean: PracticeDialogBean?,
    onConfirmation: () -> Unit,
    onCoolDown: () -> Unit,
    onExit: () -> Unit,
) {
    // The surface is transparent, so the card draws the visible background. The 33dp start and end
    // padding sets how far the card sits from the screen edges.
    Surface(
        modifier = Modifier
            .padding(start = 33.dp, end = 33.dp)
            .wrapContentHeight(),
        color = Color.Transparent,
    ) {
        // The row holds only the card, so Start and Top just place the card at the top-start of
        // the padded area.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The container is fixed to white, so the card looks the same whatever the app theme's
            // surface colour is.
            Card(
                shape = RoundedCornerShape(16.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White,
                ),
            ) {
                // The texts and buttons fill the full width, so horizontal centring only changes
                // where the exit link sits, since it is only as wide as its text.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The 28dp top and 20dp bottom padding give the title its space above the tip.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 28.dp, bottom = 20.dp),
                        text = dialogBean?.title.getEmpty(),
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                        color = colorResource(id = R.color.text_main),
                        fontWeight = FontWeight.Bold,
                    )

                    // The 28dp bottom padding is the gap between the tip and the first button.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, bottom = 28.dp),
                        text = dialogBean?.tip.getEmpty(),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        color = colorResource(id = R.color.text_sub_two),
                    )

                    // Zero content padding lets BottonOneText use the full 44dp height and
                    // width instead of the button's default insets.
                    FilledTonalButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, bottom = 12.dp)
                            .height(44.dp),
                        onClick = onConfirmation,
                        contentPadding = PaddingValues(0.dp),
                        colors = ButtonDefaults.filledTonalButtonColors(
                            containerColor = Color(0xFF6EA6E5),
                        )
                    ) {
                        BottonOneText(dialogBean)
                    }
                    // This button has no bottom padding. The gap below it comes from the exit
                    // link's own 20dp padding.
                    FilledTonalButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .height(44.dp),
                        onClick = onCoolDown,
                        contentPadding = PaddingValues(0.dp),
                        colors = ButtonDefaults.filledTonalButtonColors(
                            containerColor = Color(0xFFECEEEF),
                        )
                    ) {
                        BottonTwoText(dialogBean)
                    }

                    // Padding comes before noRippleClickable, so only the text itself reacts to
                    // taps, not the 20dp around it. The click goes through DialogExitAction built
                    // from onExit, not through onExit directly.
                    Text(
                        modifier = Modifier
                            .padding(20.dp)
                            .noRippleClickable(
                                onClick = DialogExitAction(onExit)
                            ),
                        text = "直接退出练习",
                        textAlign = TextAlign.Center,
                        fontSize = 12.sp,
                        color = Color(0xFF656A73),
                    )
                }
            }

        }
    }
}
