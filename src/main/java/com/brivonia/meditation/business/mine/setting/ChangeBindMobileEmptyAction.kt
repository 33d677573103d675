/*
 * Accepts a String result and ignores it, acting as a do-nothing callback.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult

object ChangeBindMobileEmptyAction
    : Function1<BaseResult<@JvmSuppressWildcards String>, Unit> {

    override fun invoke(result: BaseResult<String>) {
    }

}
