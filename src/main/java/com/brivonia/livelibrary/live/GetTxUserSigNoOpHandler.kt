/*
 * Stateless user-sig result consumer whose invoke does nothing with its argument.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveSigBean

object GetTxUserSigNoOpHandler : Function1<BaseResult<LiveSigBean>, Unit> {
    override fun invoke(result: BaseResult<LiveSigBean>) {}
}
