/*
 * Accepts a BaseResult<String> and discards it, returning Unit without reading the result.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult

internal object BindWechatNoopConsumer : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) = Unit
}
