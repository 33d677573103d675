/*
 * Renders the body of a tip dialog as a white rounded card with an optional bold title, a centred
 * tip message, and then either one full-width button or two equal-width buttons side by side,
 * chosen by style. Each button reports the user's choice by calling onConfirmation with the string
 * "confirm" or "cancel". The caller decides what happens next, including closing the dialog, and
 * this composable keeps no state of its own.
 */
package com.brivonia.wzhxl.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material.Text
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

/**
 * Callers must branch on the exact strings "confirm" and "cancel" passed to onConfirmation.
 * button2 is only read when style is not 0, and button1 is the confirm label when style is 0 but
 * the cancel label otherwise.
 */
@Composable
internal fun TipDialogCardContent(title: String?, tip: String, style: Int, onConfirmation: (String) -> Unit, button1: String, button2: String) {
        Card(
            shape = RoundedCornerShape(16.dp), // 可以修改这里来实现不同的圆角
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 6.0.dp)
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally

            ) {

                // A null or empty title skips the heading entirely, so the tip becomes the first
                // line. A title made only of spaces is not empty, so it is still drawn and still
                // takes 28 dp of vertical padding (8 above, 20 below).
                if(title != null && title.isNotEmpty()) {
                    Text(
                        text = title, fontWeight = FontWeight.Bold, color = colorResource(
                            id = R.color.text_main
                        ), modifier = Modifier.padding(bottom = 20.dp, top = 8.dp), fontSize = 18.sp
                    )

                }

                // The 28 dp bottom padding is the only gap between the tip text and the button
                // area below it.
                Text(
                    text = tip, fontSize = 16.sp, modifier = Modifier.padding(bottom = 28.dp),
                    color = Color(0xFF656A73),
                    textAlign = TextAlign.Center
                )
                // style 0 shows a single button, any other style shows two
                if(style == 0) {
                    // In single-button mode the whole 44 dp pill is the click target, and clicking
                    // it sends "confirm" even though its label comes from button1.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(44.dp)
                            .background(
                                Color(0xFF6EA6E5), shape = RoundedCornerShape(50.dp)
                            )
                            .noRippleClickable {
                                onConfirmation("confirm")
                            }, contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = button1,
                            modifier = Modifier,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.White,
                            textAlign = TextAlign.Center
                        )
                    }
                } else{
                    // Both boxes carry weight 1, so they split the width left after the 10 dp
                    // spacer evenly; for a 300 dp wide row, each button gets (300 - 10) / 2 = 145
                    // dp.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1.0f)
                                .background(
                                    Color(0xFFDBEDFF), shape = RoundedCornerShape(50.dp)
                                )
                                .noRippleClickable {
                                    // The left button, labelled with button1, is the only way to
                                    // produce "cancel".
                                    onConfirmation("cancel")
                                }, contentAlignment = Alignment.Center
                        ) {
                            // Its colours are swapped relative to the confirm button, with a light
                            // fill and blue text instead of a blue fill and white text.
                            Text(
                                text = button1,
                                modifier = Modifier,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color(0xFF6EA6E5),
                                textAlign = TextAlign.Center
                            )
                        }


                        Spacer(modifier = Modifier.width(10.dp))

                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1.0f)
                                .background(
                                    Color(0xFF6EA6E5), shape = RoundedCornerShape(50.dp)
                                )
                                .noRippleClickable {
                                    // The right button sends the same "confirm" value as the
                                    // single button, so one branch in the caller handles
                                    // confirmation for both styles.
                                    onConfirmation("confirm")
                                }, contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = button2,
                                modifier = Modifier,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color.White,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }




            }
        }
}
