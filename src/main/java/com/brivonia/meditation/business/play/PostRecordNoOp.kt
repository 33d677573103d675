/*
 * Accepts any string result and ignores it, giving a callback slot a do-nothing value.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult

object PostRecordNoOp : (BaseResult<String>) -> Unit {
    override fun invoke(p0: BaseResult<String>) {}
}
