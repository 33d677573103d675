/*
 * Builds a fresh BaseResult with the input's code, data and message, so assigning a field on the
 * result does not alter the input object.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ARouterBean

internal object PopResultCopier: Function1<BaseResult<ARouterBean>,BaseResult<ARouterBean>>{
  override operator fun invoke(it: BaseResult<ARouterBean>): BaseResult<ARouterBean> {
    val result = BaseResult<ARouterBean>()
    result.code = it.code
    result.data = it.data
    result.message = it.message
    return result
  }
}
