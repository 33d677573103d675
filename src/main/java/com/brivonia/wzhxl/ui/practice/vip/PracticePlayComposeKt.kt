/*
 * Provides two stateless Compose pieces for a practice screen: a pause or end panel and a single
 * wide pill button. The panel shows two equal pill buttons, plus a replay text link once playback
 * has ended. All actions are lambdas supplied by the caller. Nothing is remembered between
 * recompositions, so what appears depends only on the arguments passed each time.
 */
package com.brivonia.wzhxl.ui.practice.vip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.brivonia.wzhxl.utils.noRippleClickable

/**
 * 播放暂停的ui
 */
@Composable
fun playBreake(
    isPlayEnd: Boolean,
    onreStart: () -> Unit,
    onEnterH5: () -> Unit,
    playAgaint: () -> Unit,
    other: String = "进入评估",
    modifier: Modifier = Modifier,
    ) {
    // The caller's modifier is chained after the built-in 24dp side padding and full width. It
    // therefore acts inside that padded area and adds to these defaults rather than replacing
    // them.
    Column (
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        // 底部按钮
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ){
            // Both buttons carry weight(1f), so they split the row width equally after the 12dp
            // spacer; on a 360dp-wide row that is (360 - 48 - 12) / 2 = 150dp each.
            // RoundedCornerShape(50) means 50 percent corners, which fully rounds the ends of a
            // 48dp-high button.
            Button(
                onClick = { onreStart.invoke() },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .height(48.dp),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFFDBEDFF), // 背景色
                    contentColor = Color(0xFF4F90DB), // 字体颜色
                ),
            ) {
                Text(
                    text = "重新开始",
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Button(
                onClick = { onEnterH5.invoke() },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .height(48.dp),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF6EA6E5), // 背景色
                    contentColor = Color.White // 字体颜色
                ),
            ) {
                // Only this label can be changed by the caller; when other is not passed it shows
                // "进入评估".
                Text(
                    text = other,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // 底部文案
        Row(
            modifier = Modifier
                .height(93.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The row keeps its fixed 93dp height whether or not the link is shown, so the panel
            // is the same height before and after playback ends.
            if (isPlayEnd) {
                Text(
                    modifier = Modifier
                        .padding(top = 28.dp)
                        .noRippleClickable{
                            playAgaint.invoke()
                        },
                    text = "再次观看录像",
                    color = Color(0xFF4F90DB),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }


}

/** The one wide button at the bottom of a practice screen. */
@Composable
fun practiceBottomButton(text: String, onClick: () -> Unit) {
    // Padding is applied before fillMaxWidth and height, so the margins sit outside the button.
    // The button stays 48dp tall and the whole slot takes 48 + 2 × 20 = 88dp vertically.
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 20.dp)
            .fillMaxWidth()
            .height(48.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF6EA6E5), contentColor = Color.White),
    ) {
        Text(text = text, fontSize = 16.sp)
    }
}
