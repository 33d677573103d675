/*
 * Renders a white rounded card with an icon, a bold title, a fixed warning paragraph, a
 * caller-supplied red tip and two equal-width pill buttons. The card class is itself a composable
 * function value, so a host can pass an instance wherever a @Composable () -> Unit is expected and
 * call it to draw. Each button wraps the single onConfirmation callback in a small action object
 * that calls it with a fixed string, "0" for the left button and "1" for the right. The caller
 * tells the two buttons apart only by that argument.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.utils.noRippleClickable

/**
 * Every shown string except the warning paragraph comes from these constructor values. button1
 * labels the left button and button2 the right, and both buttons feed the one onConfirmation
 * callback, so changing any text means building a new instance.
 */
internal class PraticeChatManageComposeExitPopCard(
    private val title: String,
    private val tip: String,
    private val onConfirmation: (String) -> Unit,
    private val button1: String,
    private val button2: String,
) : @Composable () -> Unit {
    /**
     * Draws the whole dialog on each call and keeps no state of its own beyond the two remembered
     * click handlers.
     */
    @Composable
    override fun invoke() {
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(6.dp)
        ) {
            // Children stack top-down as icon, title, warning, tip, buttons. The 20dp padding plus
            // the 4dp spacer puts the icon 24dp below the card's top edge.
            Column (
                modifier = Modifier.Companion.fillMaxWidth().padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Companion.CenterHorizontally
            ) {
                // 图标
                Spacer(modifier = Modifier.Companion.height(4.dp))
                Image(
                    painter = painterResource(R.mipmap.ic_pratice_exit_guop),
                    contentDescription = "退群图标",
                    modifier = Modifier.Companion.size(48.dp)
                )

                // 标题文字
                Text(
                    text = title,
                    modifier = Modifier.Companion.padding(top = 12.dp, bottom = 20.dp),
                    color = colorResource(R.color.text_main),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Companion.Bold,
                )

                // This warning is hard-coded rather than a parameter, so it shows whatever title
                // and tip are passed. It is centered, so long text wraps into centered lines,
                // unlike the title, which sets no alignment.
                Text(
                    text = "当前仍有练习日程未结束，如擅自退群，平台将记录违规。违规达到3次，将禁止参与「一起练」30天",
                    modifier = Modifier.Companion.padding(top = 0.dp, bottom = 16.dp),
                    color = Color(0xFF656A73),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Companion.Center,
                )

                // The tip is drawn in red under the warning, and its 28dp bottom padding forms the
                // gap above the button row.
                Text(
                    text = tip,
                    modifier = Modifier.Companion.padding(top = 0.dp, bottom = 28.dp),
                    color = Color(0xFFFA4A3E),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Companion.Center,
                )

                // 按钮组
                Row(
                    modifier = Modifier.Companion.fillMaxWidth().height(44.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Companion.Top
                ) {
                    // Both boxes take weight 1f, so after the 10dp spacer each gets half of what
                    // is left; for example, a 300dp row gives each button 145dp. fillMaxHeight
                    // makes them 44dp tall, and a 50dp corner radius is more than half of that, so
                    // the ends are fully round.
                    Box(
                        modifier = Modifier.Companion
                            .fillMaxHeight()
                            .weight(1f)
                            .background(Color(0xFFDBEDFF), shape = RoundedCornerShape(50.dp))
                            .noRippleClickable(onClick = remember(onConfirmation) {
                                // remember keyed on onConfirmation keeps the same action object
                                // across recompositions and builds a new one only when a different
                                // callback is passed.
                                PraticeChatManageComposeExitPopFirstAction(
                                    onConfirmation = onConfirmation
                                )
                            }),
                        contentAlignment = Alignment.Companion.Center
                    ) {
                        // Blue label on the light blue fill, the reverse of the right button's
                        // filled look.
                        Text(
                            text = button1,
                            modifier = Modifier.Companion,
                            color = Color(0xFF6EA6E5),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Companion.Bold,
                            textAlign = TextAlign.Companion.Center,
                        )
                    }
                    Spacer(modifier = Modifier.Companion.width(10.dp))
                    Box(
                        modifier = Modifier.Companion
                            .fillMaxHeight()
                            .weight(1f)
                            .background(Color(0xFF6EA6E5), shape = RoundedCornerShape(50.dp))
                            .noRippleClickable(onClick = remember(onConfirmation) {
                                // Uses the same keyed remember as the left button, but as a
                                // separate object, so the two handlers differ only in the string
                                // they pass.
                                PraticeChatManageComposeExitPopSecondAction(
                                    onConfirmation = onConfirmation
                                )
                            }),
                        contentAlignment = Alignment.Companion.Center
                    ) {
                        Text(
                            text = button2,
                            modifier = Modifier.Companion,
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Companion.Bold,
                            textAlign = TextAlign.Companion.Center,
                        )
                    }
                }
            }
        }
    }
}

/** The exit dialog's first button (leave): reports "0". */
internal class PraticeChatManageComposeExitPopFirstAction(private val onConfirmation: (String) -> Unit) : () -> Unit {
    /**
     * The callback gets a plain string rather than a typed value, so the caller must compare
     * against these exact literals.
     */
    override fun invoke() = onConfirmation("0")
}

/** The exit dialog's second button (cancel): reports "1". */
internal class PraticeChatManageComposeExitPopSecondAction(private val onConfirmation: (String) -> Unit) : () -> Unit {
    /**
     * It runs synchronously inside the click handler, so whatever onConfirmation does, such as
     * closing the dialog, happens before the click returns.
     */
    override fun invoke() = onConfirmation("1")
}
