/*
 * Wraps the chat screen content in a full-size Material3 surface painted with the theme's
 * background color.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PraticeChatComposeSurface(private val compose: PraticeChatCompose) {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            content = { PraticeChatComposeContent(compose)() }
        )
    }
}
