/*
 * Holds two reusable composable lambdas as object properties, so every caller shares the same
 * instance: a Material 3 slider track drawn from the caller's SliderState, and a fixed-style hint
 * Text.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletonsPraticeFreebackActivityKt {
  /**
   * Zero-alpha thumb and tick colours leave only the active and inactive track segments visible,
   * and padding of 0.dp adds no inset around the track.
   */
  val sliderTrack = @Composable { sliderState: SliderState ->
    SliderDefaults.Track(
      sliderState = sliderState,
      modifier = androidx.compose.ui.Modifier.padding(all = 0.dp),
      enabled = true,
      colors = SliderDefaults.colors(
        thumbColor = androidx.compose.ui.graphics.Color(color = 0x0),
        activeTrackColor = androidx.compose.ui.graphics.Color(color = 0xFF6987FF),
        activeTickColor = androidx.compose.ui.graphics.Color(color = 0x0),
        inactiveTrackColor = androidx.compose.ui.graphics.Color(color = 0xFFE7EAEE),
        inactiveTickColor = androidx.compose.ui.graphics.Color(color = 0x0)),
    )
  }

  /**
   * Takes no parameters, so it fits any slot typed as a parameterless composable lambda.
   */
  val feedbackHint = @Composable {
    Text(
      text = "请填写反馈…",
      color = androidx.compose.ui.graphics.Color(color = 0xFFC2C5C9),
      fontSize = 14.sp,
    )
  }
}
