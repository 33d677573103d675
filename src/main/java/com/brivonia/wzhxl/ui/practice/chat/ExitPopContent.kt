/*
 * Shows the exit confirmation card inside a dialog that is not held to the platform's default
 * width, so the card spans the screen minus 33dp on each side. The dialog adds no background or
 * shadow of its own; everything visible comes from the card, and its confirm callback receives a
 * String.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun AnimatedVisibilityScope.ExitPopContent(
    onDismissRequest: () -> Unit,
    dismissOnBackPress: Boolean,
    title: String,
    tip: String,
    onConfirmation: (String) -> Unit,
    button1: String,
    button2: String
) {
    // Back-press dismissal follows the caller's flag, while tapping outside always dismisses,
    // since the second positional argument is dismissOnClickOutside; either route ends in
    // onDismissRequest.
    Dialog(
        onDismissRequest = { onDismissRequest.invoke() },
        properties = DialogProperties(
            dismissOnBackPress,
            true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = true
        )
    ) {
        // The transparent surface with zero elevation only applies the padding and lets the card
        // draw its own shape and colour.
        Surface(
            modifier = Modifier
                .padding(start = 33.dp, end = 33.dp, top = 0.dp)
                .wrapContentHeight(),
            color = Color.Transparent,
            shadowElevation = 0.dp,
        ) {
            // The helper returns a composable lambda, so the trailing () invokes it here to emit
            // the card.
            PraticeChatManageComposeExitPopCard(title, tip, onConfirmation, button1, button2)()
        }

    }
}
