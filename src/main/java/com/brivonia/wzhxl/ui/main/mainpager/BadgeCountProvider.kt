/*
 * Returns the main model's badge count, or null when there is no model.
 */
package com.brivonia.wzhxl.ui.main.mainpager

private class BadgeCountProvider(
    private val viewModel: MainModel?,
) : () -> Int? {
    override fun invoke(): Int? = viewModel?.getBadgeCount()
}
