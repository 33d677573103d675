/*
 * Supplies a string-result consumer that does nothing with any result it receives.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

internal object ShutdownEmptyConsumer : (BaseResult<String>) -> Unit {
    override fun invoke(p1: BaseResult<String>) {
    }
}
