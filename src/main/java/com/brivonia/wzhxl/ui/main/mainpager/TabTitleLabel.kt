/*
 * Maps a tab index to the string form of its config bean, reading tabTitles at call time.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.State
import com.brivonia.wzhxl.model.HomeMainPageConfigBean

internal class TabTitleLabel(
    private val tabTitles: State<List<HomeMainPageConfigBean>>
) : (Int) -> String {
    override fun invoke(index: Int): String {
        val tabTitles = tabTitles.value

        // Relies on the bean's toString; an index outside the list throws.
        return "${tabTitles[index]}"
    }
}
