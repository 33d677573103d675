/*
 * Holds optional Compose Color values for a start/end pair, grid, border and button. Any value
 * left null must be handled by the caller.
 */
package com.brivonia.wzhxl.model

import androidx.compose.ui.graphics.Color

/**
 * 顶部主题颜色
 */
class TopThemeBean {

    var bColorStart: Color? = null
    var bColorEnd: Color? = null
    var gridColor: Color? = null
    var borderColor: Color? = null
    var buttonColor: Color? = null
    var buttonTextColor: Color? = null
}
