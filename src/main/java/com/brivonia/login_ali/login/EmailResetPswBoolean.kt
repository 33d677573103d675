/*
 * Converts the nullable Boolean with toBooleanNonNull before calling onSuccess, so the callback
 * gets a non-null Boolean.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.utils.toBooleanNonNull

internal class EmailResetPswBoolean(
    private val onSuccess: (Boolean) -> Unit
) : Function1<Boolean?, Unit> {
    override fun invoke(b: Boolean?) {
        onSuccess(b.toBooleanNonNull())
    }
}
