/*
 * Supplies the title alpha on each call, taken from isSearchShowOnIndex0 through
 * getSearchShowOnIndex0.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.State

/**
 * 实现 () -> Float：返回标题栏 alpha（透明度）。
 */
class TitleAlphaProvider(
    private val isSearchShowOnIndex0: State<Float>,
) : () -> Float {
    override fun invoke(): Float = getSearchShowOnIndex0(isSearchShowOnIndex0)
}
