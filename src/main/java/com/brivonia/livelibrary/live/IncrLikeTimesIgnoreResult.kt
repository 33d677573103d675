/*
 * Accepts a BaseResult of any type argument and does nothing with it.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

internal object IncrLikeTimesIgnoreResult : (BaseResult<*>) -> Unit {
    override fun invoke(it: BaseResult<*>) {
    }
}
