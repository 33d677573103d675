package com.brivonia.meditation.business.mine.setting

import callback.NoArgAction

internal class LoginOutCompleteAction(private val onLoginOut: NoArgAction<Unit>) : (String) -> Unit {
    /**
     * The string argument is ignored. Any completion triggers onLoginOut.
     */
    override fun invoke(s: String) {
        onLoginOut()
    }
}
