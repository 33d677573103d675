/*
 * Stateless consumer that takes a string result and does nothing with it.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult

object BindTelIgnoreResult : (BaseResult<String>) -> Unit{
    override fun invoke(result: BaseResult<String>) {
    }

}
