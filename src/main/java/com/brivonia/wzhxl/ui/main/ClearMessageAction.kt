/*
 * Clears the activity's message count by posting null to its model.
 */
package com.brivonia.wzhxl.ui.main

internal class ClearMessageAction(
    private val activity: ComposeMainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.mainModel.msgNumBean.postValue(null)
    }
}
