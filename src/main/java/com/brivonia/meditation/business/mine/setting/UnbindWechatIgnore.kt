/*
 * A no-op callback for a BaseResult of any type; it discards its argument.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult

internal object UnbindWechatIgnore : (BaseResult<*>) -> Unit {
    override fun invoke(it: BaseResult<*>) {
    }
}
