/*
 * Success callback for a string BaseResult that ignores its argument and does nothing.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

object LoginByTelEmptyResultHandler : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {}
}
