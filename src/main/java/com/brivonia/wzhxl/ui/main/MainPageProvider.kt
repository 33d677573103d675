/*
 * Supplies the main model's current page for snapshotFlow to read.
 */
package com.brivonia.wzhxl.ui.main

internal class MainPageProvider(
    private val activity: ComposeMainActivity,
) : () -> Int {
    override fun invoke(): Int {
        return activity.mainModel.getCurrentPage()
    }
}
