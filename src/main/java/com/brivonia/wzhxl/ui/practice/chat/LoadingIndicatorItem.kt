/*
 * Draws a list row that shows a small spinner while the view model reports loading. Content is an
 * extension on LazyItemScope, so it can only be called from inside a lazy list item block.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.brivonia.wzhxl.R

internal class LoadingIndicatorItem(
    private val compose: PraticeChatCompose
) {
    @Composable
    fun LazyItemScope.Content() {
        // The full-width Box stays in the list even when nothing is loading, so the row still
        // exists but shows nothing.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            if (compose.viewCheckModel.isLoading()) {
                // The spinner is 15dp wide with a 2dp round-capped stroke.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(15.dp)
                        .align(Alignment.Center),
                    color = colorResource(R.color.color_main),
                    strokeWidth = 2.dp,
                    strokeCap = StrokeCap.Round
                )
            }
        }
    }
}
