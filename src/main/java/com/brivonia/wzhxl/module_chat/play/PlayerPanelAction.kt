/*
 * Forwards a player panel action to the view model.
 */
package com.brivonia.wzhxl.module_chat.play

internal class PlayerPanelAction(
    private val activity: PraticeFreebackActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onPlayerPanelAction()
    }
}
