/*
 * Forwards each non-null LiveSigBean it receives unchanged to the wrapped success callback.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LiveSigBean

internal class GetTxUserSigOnSuccess(private val onSuccess: (info: LiveSigBean) -> Unit) : Function1<LiveSigBean, Unit> {
    override fun invoke(info: LiveSigBean) {
        onSuccess.invoke(info)
    }
}
