/*
 * Acts as a success consumer that ignores every Boolean result it receives.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

object ReceiveInteractionNoOp : (BaseResult<Boolean>) -> Unit {
    override fun invoke(it: BaseResult<Boolean>) {

    }
}
