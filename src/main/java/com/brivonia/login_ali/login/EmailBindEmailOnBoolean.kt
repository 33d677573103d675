/*
 * Adapts a nullable boolean callback to a non-null one by passing each value through
 * toBooleanNonNull before handing it to onSuccess.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.utils.toBooleanNonNull

internal class EmailBindEmailOnBoolean(
    private val onSuccess: (Boolean) -> Unit
): (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        onSuccess.invoke(it.toBooleanNonNull())
                }
}
