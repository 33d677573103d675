/*
 * Copies a parsed response's code and message into a new BaseResult<String>, then passes the
 * pair's first element and that result to the optional actionString before returning it.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult

class LoginByTelMapper(private val actionString: ((String, BaseResult<String>) -> Unit)?) : Function1<Pair<String, BaseResult<Any>>, BaseResult<String>> {
  override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
    val result = BaseResult<String>()
    result.code = it.second.code
    result.message = it.second.message
    // Non-String data, including null, leaves result.data unset.
    if (it.second.data is String) {
      result.data = it.second.data as String
    }
    actionString?.invoke(it.first, result)
    return result
  }
}
