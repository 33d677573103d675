/*
 * Supplies a deledeIM result callback that ignores every BaseResult it receives.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult

/**
 * deledeIM：不做任何处理的结果回调。
 */
internal object DeleteIMEmptyConsumer : (BaseResult<String>) -> Unit {
    override fun invoke(it: BaseResult<String>) {}
}
