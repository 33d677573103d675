/*
 * Stateless callback that accepts an app-version result and does nothing, for places where a
 * handler is required but no reaction is wanted.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean

object AppVersionNoopHandler : (BaseResult<APPVersionBean>) -> Unit {
    override fun invoke(result: BaseResult<APPVersionBean>) {}
}
