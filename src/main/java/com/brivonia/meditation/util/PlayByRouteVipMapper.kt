package com.brivonia.meditation.util

import com.brivonia.meditation.http.httpUserService
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VipUserBean
import d5.g_2
import d5.h_2
import n5.a_2

internal object PlayByRouteVipMapper: Function1<BaseResult<VipUserBean>, h_2<out BaseResult<VipUserBean>>> {
  override fun invoke(it: BaseResult<VipUserBean>): h_2<out BaseResult<VipUserBean>> {
    // The VIP user is requested, with needAuth set to "1", only when the incoming result has no
    // data.
    return if (it.data == null) {
      httpUserService.getVipUser(mapOf("needAuth" to "1"))
          .X(a_2.d())
          .J(PlayByRouteVipParser)
          .M(f5.a_2.a())
          .s(PlayByRouteVipErrorHandler(null))
          .J(PlayByRouteVipConverter)
          .q(PlayByRouteVipOnError)
    } else {
      // A result that already has data is passed on untouched.
      g_2.I(it)
    }
  }
}
