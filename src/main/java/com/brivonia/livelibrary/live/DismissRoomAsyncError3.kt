/*
 * Narrows the parsed pair to a String-typed result, copying code and message, and data only when
 * it is a String.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

object DismissRoomAsyncError3 : Function1<Pair<String, BaseResult<Any?>>, BaseResult<String>> {
  override fun invoke(param: Pair<String, BaseResult<Any?>>): BaseResult<String> {
    val baseResult = BaseResult<String>()
    baseResult.code = param.second.code
    baseResult.message = param.second.message
    if (param.second.data is String) {
      baseResult.data = param.second.data as String
    }
    return baseResult
  }
}
