/*
 * Draws a white pill-shaped label that, when tapped, asks the chat screen's view model to show its
 * more-options menu. EnableMessageNoticeContent has the composable (BoxScope) -> Unit shape, so it
 * can be passed wherever box-scoped content is expected. A new NoticeToggleClick instance is built
 * each time the content is composed.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.brivonia.wzhxl.utils.noRippleClickable

/**
 * The BoxScope argument is not read, because the content positions itself inside its own Box.
 */
class EnableMessageNoticeContent(private val compose: PraticeChatCompose) :
    @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(badgeScope: BoxScope) {
        Box(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(50.dp))
                .noRippleClickable(onClick = NoticeToggleClick(compose)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "开启消息通知",
                modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
                color = Color(0xFF4F90DB),
                fontSize = 14.sp
            )
        }
    }
}

/** The "turn on message notice" pill opens the notification-settings sheet. */
internal class NoticeToggleClick(private val compose: PraticeChatCompose) : () -> Unit {
    override fun invoke() = compose.viewCheckModel.showMoreMenu()
}
