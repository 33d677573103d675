/*
 * Wraps a success callback so that nullable booleans are converted by toBooleanNonNull before they
 * are passed on.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.utils.toBooleanNonNull

internal class EmailCheckExistOnBoolean(
    private val onSuccess: (Boolean) -> Unit
) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        onSuccess.invoke(p1.toBooleanNonNull())
    }
}
