/*
 * Handler for nullable string results that does nothing with its input.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult

object UnbindWechatEmptyHandler : (BaseResult<String>?) -> Unit {
    override fun invoke(p1: BaseResult<String>?) {

    }
}
