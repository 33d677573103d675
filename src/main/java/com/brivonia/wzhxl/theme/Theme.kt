/*
 * Wraps composable content in MaterialTheme with the shared typography and a colour scheme. The
 * scheme is either wallpaper-derived dynamic colour or one of the static light and dark schemes
 * built from ColorPalette. It also makes the hosting window's status bar transparent and sets the
 * status bar icon contrast to match the chosen brightness.
 */
package com.brivonia.wzhxl.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

private val DarkColorScheme = darkColorScheme(
    primary = ColorPalette.getDarkPrimary(),
    secondary = ColorPalette.getDarkSecondary(),
    tertiary = ColorPalette.getDarkTertiary()
)

private val LightColorScheme = lightColorScheme(
    primary = ColorPalette.getLightPrimary(),
    secondary = ColorPalette.getLightSecondary(),
    tertiary = ColorPalette.getLightTertiary()
)

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // Dynamic colour wins only when it is requested and the device runs API 31 or later. Otherwise
    // the static scheme is used; for example, dynamicColor true on API 30 with darkTheme true
    // yields DarkColorScheme.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    val view = LocalView.current
    // This is skipped in edit mode, such as tool previews. The cast below assumes the view's
    // context is an Activity and would throw otherwise. SideEffect runs after each successful
    // composition, so the window keeps in step with darkTheme.
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = Color.Transparent.toArgb()
            // A light status bar appearance means dark icons, which are chosen when the theme is
            // light so they stay readable.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
        }
    }
    MaterialTheme(
        colorScheme = colorScheme,
        typography = AppTypography.getAppTypography(),
        content = content
    )
}

/** The app's theme in its dark colours, whatever the system's setting. */
@Composable
fun DarkAppTheme(content: @Composable () -> Unit) = AppTheme(darkTheme = true, content = content)
