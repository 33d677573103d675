/*
 * Narrows a parsed reply pair to BaseResult<String>, copying code and message and keeping data
 * only when it is a String.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult

object SentResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
  override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
    val mappedResult: BaseResult<String> = BaseResult()
    mappedResult.code = it.second.code
    mappedResult.message = it.second.message
    if (it.second.data is String) {
      mappedResult.data = it.second.data as String
    }
    return mappedResult
  }
}
