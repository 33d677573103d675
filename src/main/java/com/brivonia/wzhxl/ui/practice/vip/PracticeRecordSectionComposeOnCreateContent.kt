/*
 * Composable that fills the screen with a Surface in the theme's background colour and draws
 * PracticeRecordSectionComposeContent for the given owner inside it.
 */
package com.brivonia.wzhxl.ui.practice.vip

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PracticeRecordSectionComposeOnCreateContent(owner: PracticeRecordSectionCompose) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        PracticeRecordSectionComposeContent(owner)
    }
}
