/*
 * A no-op callback that accepts a BaseResult<String> and ignores it.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult

object UnbindWechatIgnoreResult : (BaseResult<String>) -> Unit {
    override fun invoke(p1: BaseResult<String>) {
    }
}
