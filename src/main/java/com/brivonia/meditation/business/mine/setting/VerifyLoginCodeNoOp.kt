/*
 * Result callback that does nothing; its type matches the errorAction parameter of
 * VerifyLoginCodeFilter.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult

object VerifyLoginCodeNoOp : (BaseResult<String?>) -> Unit {
    override fun invoke(result: BaseResult<String?>) {
    }
}
