/*
 * Turns a parsed pair of raw response text and untyped BaseResult into a BaseResult<String>, hands
 * both to the optional callback, then returns that same typed result.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

/**
 * 转换为 BaseResult<String> 并回调
 */
internal class UpdateJoinTimesConvert(private val actionString: ((String, BaseResult<String>) -> Unit)?) : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
  override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
    val result = BaseResult<String>().apply {
      code = it.second.code
      message = it.second.message
      // Data is copied only when it is a String; other data leaves the new result's default.
      it.second.data?.apply {
        if (this is String) {
          data = this
        }
      }
    }
    actionString?.invoke(it.first, result)
    return result
  }
}
