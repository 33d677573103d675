package com.brivonia.meditation

import com.melrenia.des.base.BaseResult

internal object ConfigBooleanMapper: Function1<Pair<String, BaseResult<Any?>>, BaseResult<Boolean>> {
  override operator fun invoke(it: Pair<String, BaseResult<Any?>>): BaseResult<Boolean> {
    val resultData = BaseResult<Boolean>()
    resultData.code = it.second.code
    resultData.message = it.second.message
    // data stays null unless the parsed value is a Boolean; lists and raw strings are dropped.
    it.second.data?.let {
      if(it is Boolean){
        resultData.data = it
      }
    }
    return resultData
  }
}
