/*
 * Keeps the fixed light and dark primary, secondary and tertiary colours that Theme.kt feeds into
 * its static colour schemes, exposed through getters.
 */
package com.brivonia.wzhxl.theme

import androidx.compose.ui.graphics.Color

object ColorPalette {
    /**
     * Each value is a packed ARGB number whose leading 0xFF alpha makes the colour fully opaque.
     */
    private val lightTertiary = Color(0xFF7D5260)
    private val darkTertiary = Color(0xFFEFB8C8)
    private val lightPrimary = Color(0xFF6650A4)
    private val darkPrimary = Color(0xFFD0BCFF)
    private val lightSecondary = Color(0xFF625B71)
    private val darkSecondary = Color(0xFFCCC2DC)
    public fun getLightTertiary()=lightTertiary
    public fun getDarkTertiary()=darkTertiary
    public fun getLightPrimary()=lightPrimary
    public fun getDarkPrimary()=darkPrimary
    public fun getLightSecondary()=lightSecondary
    public fun getDarkSecondary()=darkSecondary
}
