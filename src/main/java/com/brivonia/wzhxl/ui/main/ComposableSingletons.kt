/*
 * Keeps a single Material3 slider track lambda in an object and hands it out through
 * sliderTrackLambda.
 */
package com.brivonia.wzhxl.ui.main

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
 * 缓存滑块轨道的 lambda 表达式，避免每次重新组合时都创建新的实例
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletons {
    /**
     * Because this is a var, reassigning it changes what every later sliderTrackLambda call
     * returns; the track uses zero padding, a fixed blue active color and the alpha_20_white
     * resource for the inactive part.
     */
    var sliderTrack: @Composable (SliderState) -> Unit = { sliderState ->
        SliderDefaults.Track(
            sliderState,
            Modifier.padding(0.dp),
            colors = SliderDefaults.colors(
                activeTrackColor = Color(0xFF3385FF),
                inactiveTrackColor = colorResource(R.color.alpha_20_white)
            )
        )
    }

    fun sliderTrackLambda(): @Composable (SliderState) -> Unit = sliderTrack
}
