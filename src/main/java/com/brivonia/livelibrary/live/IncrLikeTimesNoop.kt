/*
 * Accepts a BaseResult<String> and does nothing, for results that need no handling.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

object IncrLikeTimesNoop : (BaseResult<String>) -> Unit {
    override fun invoke(it: BaseResult<String>) {
    }
}
