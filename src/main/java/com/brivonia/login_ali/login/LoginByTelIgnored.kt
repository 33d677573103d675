/*
 * Success callback for telephone login that accepts any result and does nothing with it.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

/**
 * 呼叫成功，不进行其他操作了
 */
internal object LoginByTelIgnored : (BaseResult<*>) -> Unit {
    override fun invoke(result: BaseResult<*>) {
    }
}
