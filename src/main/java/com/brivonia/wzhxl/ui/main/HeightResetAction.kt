/*
 * Callback that calls changeH(false) on the activity, then sets the page video model's collected
 * flag to false.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.utils.changeH

internal class HeightResetAction(
    private val activity: ComposeMainActivity
) : () -> Unit {
    override fun invoke() {
        activity.changeH(false)
        activity.pageVideoModel.setCollected(false)
    }
}
