/*
 * Success callback for the Boolean shutdown result that does nothing.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

internal object ShutdownInteractionNoopSuccess : (BaseResult<Boolean>) -> Unit {
    override fun invoke(it: BaseResult<Boolean>) {

    }
}
