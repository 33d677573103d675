package com.brivonia.wzhxl.ui.splash

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A colour from its ARGB value, e.g. 0xFFEDE3FE. */
internal fun getRbg(argb: Long): Color = Color(argb)

/** The app's main top-to-bottom gradient; the picker passes other colours for an unpicked tag. */
internal fun getVerticalGradientMain(
    top: Color = Color(0xFF01A6FE),
    middle: Color = Color(0xFF11CCF7),
    bottom: Color = Color(0xFF00DE98)
): Brush = Brush.verticalGradient(listOf(top, middle, bottom))
