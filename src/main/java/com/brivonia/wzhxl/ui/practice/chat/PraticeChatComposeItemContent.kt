/*
 * Draws a full-width, center-aligned box that holds a small spinner only while the view model held
 * by the wrapped PraticeChatCompose reports loading. The box is empty otherwise. The spinner is
 * 15dp, uses R.color.color_main and has a 2dp stroke with round caps.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.brivonia.wzhxl.R

/** List item that shows a small centered spinner while the view model reports loading. */
internal class PraticeChatComposeItemContent(private val compose: PraticeChatCompose) {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    operator fun invoke(
        lazyItemScope: LazyItemScope,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The loading check runs each time this item composes. When it returns false, no
            // indicator is emitted inside the box.
            if (compose.viewCheckModel.isLoading()) {
                CircularProgressIndicator(
                    modifier = Modifier.size(15.dp).align(Alignment.Center),
                    color = colorResource(R.color.color_main),
                    strokeWidth = 2.dp,
                    strokeCap = StrokeCap.Round
                )
            }
        }
    }
}
