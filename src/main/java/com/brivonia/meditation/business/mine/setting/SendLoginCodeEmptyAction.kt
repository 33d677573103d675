package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult

/**
 * A result callback that ignores its argument.
 */
object SendLoginCodeEmptyAction : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {
        // Default action: nothing to do.
    }
}
