/*
 * Narrows a parsed response pair to a BaseResult of APPVersionBean, copying code and message from
 * its BaseResult half.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean

internal object PopVersionMapper: Function1<Pair<String, BaseResult<Any?>>, BaseResult<APPVersionBean>> {
  override operator fun invoke(it: Pair<String, BaseResult<Any?>>): BaseResult<APPVersionBean> {
    val resultData = BaseResult<APPVersionBean>()
    resultData.code = it.second.code
    resultData.message = it.second.message
    // Data is kept only when it is an APPVersionBean; a list, raw string or null leaves it
    // unassigned.
    it.second.data?.let {
      if(it is APPVersionBean){
        resultData.data = it
      }
    }
    return resultData
  }
}
