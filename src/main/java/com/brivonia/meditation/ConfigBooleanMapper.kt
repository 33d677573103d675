/*
 * Two mappers for boolean config results. The first reduces a BaseResult<Boolean> to its data
 * through toBooleanNonNull. The second turns a raw (key, result) pair into a BaseResult<Boolean>.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult

internal object ConfigBooleanMapper : (BaseResult<Boolean>) -> Boolean {
    override fun invoke(it: BaseResult<Boolean>): Boolean {
        return com.melrenia.des.utils.toBooleanNonNull(it.data)
    }
}

internal object ConfigBooleanParseMapper: Function1<Pair<String, BaseResult<Any?>>, BaseResult<Boolean>> {
  override operator fun invoke(it: Pair<String, BaseResult<Any?>>): BaseResult<Boolean> {
    val resultData = BaseResult<Boolean>()
    resultData.code = it.second.code
    resultData.message = it.second.message
    // Data that is null or not a Boolean, such as the string "true", is not copied.
    it.second.data?.let {
      if(it is Boolean){
        resultData.data = it
      }
    }
    return resultData
  }
}
