/*
 * Narrows a parsed response pair to a BaseResult of ARouterBean, copying code and message from the
 * BaseResult half.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ARouterBean

internal object PopRouterMapper: Function1<Pair<String, BaseResult<Any?>>, BaseResult<ARouterBean>> {
  override operator fun invoke(it: Pair<String, BaseResult<Any?>>): BaseResult<ARouterBean> {
    val resultData = BaseResult<ARouterBean>()
    resultData.code = it.second.code
    resultData.message = it.second.message
    // A list, a raw string or null data is dropped here, leaving data unassigned.
    it.second.data?.let {
      if(it is ARouterBean){
        resultData.data = it
      }
    }
    return resultData
  }
}
