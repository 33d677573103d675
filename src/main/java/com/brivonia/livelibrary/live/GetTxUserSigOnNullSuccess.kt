/*
 * Calls the wrapped callback with null for any result, without looking at the result's code or
 * data.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveSigBean

internal class GetTxUserSigOnNullSuccess(private val onSuccess: (info: LiveSigBean?) -> Unit) : Function1<BaseResult<*>, Unit> {
    override fun invoke(it: BaseResult<*>) {
        onSuccess.invoke(null)
    }
}
