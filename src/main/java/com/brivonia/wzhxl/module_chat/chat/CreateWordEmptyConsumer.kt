/*
 * Discards a word-list result without acting on it, serving as a no-op callback.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.WordListBean

internal object CreateWordEmptyConsumer : (BaseResult<WordListBean>) -> Unit {
    override fun invoke(it: BaseResult<WordListBean>) {}
}
