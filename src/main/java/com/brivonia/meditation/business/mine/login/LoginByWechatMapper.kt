/*
 * Turns a parsed pair into a BaseResult<String> with the same code and message, then calls the
 * optional actionString with the pair's first element and the new result, so the callback sees the
 * result before the caller does.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult

/**
 * Narrows BaseResult<Any> to BaseResult<String>; non-String data leaves result.data unset.
 */
class LoginByWechatMapper(private val actionString: ((String, BaseResult<String>) -> Unit)?) : Function1<Pair<String, BaseResult<Any>>, BaseResult<String>> {
  override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
    val result = BaseResult<String>()
    result.code = it.second.code
    result.message = it.second.message
    if (it.second.data is String) {
      result.data = it.second.data as String
    }
    actionString?.invoke(it.first, result)
    return result
  }
}
