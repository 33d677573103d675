/*
 * Result consumer that does nothing with any send-login-code result it receives.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult

/**
 * 空。
 */
internal object SendLoginCodeNoopCallback : Function1<BaseResult<String>, Unit> {
    override fun invoke(result: BaseResult<String>) {}
}
