/*
 * Narrows a parsed VIP response to a typed result, always copying its code and message.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VipUserBean

internal object PlayByRouteVipConverter: Function1<Pair<String, BaseResult<Any>>, BaseResult<VipUserBean>> {
  override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<VipUserBean> {
    val bean = BaseResult<VipUserBean>()
    bean.code = it.second.code
    bean.message = it.second.message
    // Data that is not a single VipUserBean, such as a list or raw string, is dropped.
    if (it.second.data is VipUserBean) { bean.data = it.second.data as VipUserBean }
    return bean
  }
}
