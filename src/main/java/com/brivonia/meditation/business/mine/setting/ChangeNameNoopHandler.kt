/*
 * Stateless callback that accepts a name-change result and ignores it.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult

object ChangeNameNoopHandler : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {}
}
