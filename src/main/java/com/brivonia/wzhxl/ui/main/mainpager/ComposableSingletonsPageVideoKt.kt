/*
 * Holds one reusable Material 3 slider track lambda: no padding, a fixed blue active segment, and
 * an inactive color read from the alpha_20_white resource.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.brivonia.wzhxl.R

/**
 * SliderState and the state-based Track overload are experimental Material 3 APIs, so this opt-in
 * is needed to compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletonsPageVideoKt {
  /**
   * The receiver slider state is passed as this, so the track draws its active part from the
   * slider's current value.
   */
  val `lambda-1` : @Composable SliderState.() -> Unit = {
    SliderDefaults.Track(sliderState = this, modifier = Modifier.padding(0.dp), colors = SliderDefaults.colors(activeTrackColor = Color(0xFF3385FF), inactiveTrackColor = colorResource(id = R.color.alpha_20_white)))
  }
}
