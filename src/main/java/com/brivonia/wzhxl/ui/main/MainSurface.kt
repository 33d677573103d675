/*
 * Fills the screen with a transparent Surface and renders the activity's ComposeMainContent inside
 * it.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun MainSurface(
    activity: ComposeMainActivity,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.Transparent,
    ) {
        // ComposeMainContent(activity) returns something callable, and the trailing () invokes it.
        ComposeMainContent(activity)()
    }
}
