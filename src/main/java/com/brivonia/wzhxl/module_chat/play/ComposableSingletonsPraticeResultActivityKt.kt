/*
 * Provides one reusable composable lambda, held as an object property so callers share a single
 * instance, that draws a Material 3 slider track from the caller's SliderState with fixed colours.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletonsPraticeResultActivityKt {
  /**
   * The colours repeat those of the track in the sibling feedback object, but each object builds
   * its own colour set, so editing one leaves the other unchanged.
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
}
