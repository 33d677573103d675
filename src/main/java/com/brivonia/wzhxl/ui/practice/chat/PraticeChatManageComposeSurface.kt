/*
 * Composable root for the chat-management screen: a full-size surface in the theme background
 * colour that draws PraticeChatManageComposeContent for the given activity.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PraticeChatManageComposeSurface(private val activity: PraticeChatManageCompose) {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            // A new content object is built each time this lambda runs, always bound to the same
            // activity.
            PraticeChatManageComposeContent(activity).Content()
        }
    }
}
