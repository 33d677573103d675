/*
 * Handler that accepts a result of any data type and ignores it.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult

internal object UnbindWechatIgnoreResult : (BaseResult<*>) -> Unit {
    override fun invoke(p1: BaseResult<*>) {
    }
}
