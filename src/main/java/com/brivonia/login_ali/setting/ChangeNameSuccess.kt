package com.brivonia.login_ali.setting

import functions.NoArgAction

/**
 * Drops the string argument and just runs onSuccess, if set.
 */
class ChangeNameSuccess(private val onSuccess: NoArgAction<Unit>?) : (String) -> Unit{
    override fun invoke(s: String) {
        onSuccess?.invoke()
    }

}
