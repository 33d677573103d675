/*
 * Draws the slider thumb only while the seek bar is shown. The thumb is centred in the enclosing
 * box, with a fixed blue colour and the shared interaction source.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.DpSize
import kotlin.jvm.internal.Ref

class SliderThumbLambda(
    private val boxScope: BoxScope,
    private val interactionSource: Ref.ObjectRef<MutableInteractionSource>,
    private val isSeekShow: MutableState<Boolean>,
    private val isSeeking: MutableState<Boolean>
) {
    /**
     * Reading isSeekShow and isSeeking as state values makes this thumb recompose whenever either
     * flag changes.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(sliderState: SliderState) {
        // When the bar is hidden, nothing is emitted, so the slider shows no thumb at all.
        if (isSeekShow.value) {
            // This branch runs only when isSeekShow is true, so the thumbSize expression always
            // yields 10 by 10 dp here. The interaction source is read from the ref's element at
            // each composition.
            SliderDefaults.Thumb(
                interactionSource = interactionSource.element,
                modifier = boxScope.run { Modifier
                    .align(Alignment.Center) }
                    .padding(0.dp),
                colors = SliderDefaults.colors(thumbColor = Color(0xFF3385FF)),
                enabled = true,
                thumbSize= if (isSeeking.value || isSeekShow.value) DpSize(10.dp, 10.dp) else DpSize(0.dp, 0.dp)
            )
        }


    }
}
