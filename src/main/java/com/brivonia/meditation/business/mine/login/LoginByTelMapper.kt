package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult

/**
 * Narrows a parsed BaseResult<Any> to BaseResult<String>, copying code and message unchanged.
 */
class LoginByTelMapper(private val actionString: ((String, BaseResult<String>) -> Unit)?) : Function1<Pair<String, BaseResult<Any>>, BaseResult<String>> {
  override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
    val t = BaseResult<String>()
    t.code = it.second.code
    t.message = it.second.message
    // Data that is not a String is dropped, leaving t.data at its default.
    if (it.second.data is String) {
      t.data = it.second.data as String
    }
    // The callback gets the pair's first value and the mapped result before it is returned.
    actionString?.invoke(it.first, t)
    return t
  }
}
