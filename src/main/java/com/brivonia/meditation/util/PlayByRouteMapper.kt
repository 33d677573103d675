package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.meditationService
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.VipUserBean
import com.melrenia.des.utils.toLongOrZero
import d5.g_2
import d5.h_2
import kotlin.jvm.internal.Ref
import n5.a_2

/**
 * Runs on a VIP user result and decides whether a meditation detail request follows.
 */
internal class PlayByRouteMapper(private val aRouterBean: ARouterBean?, private val map: Ref.ObjectRef<HashMap<String, String>>, private val isSpecial: Boolean):Function1<BaseResult<VipUserBean>, h_2<out BaseResult<VipUserBean>>> {
  override fun invoke(it: BaseResult<VipUserBean>): h_2<out BaseResult<VipUserBean>> {
    // Absent aRouterBean, extra or params give a null periodId, which is treated like a zero one
    // here.
    return if (aRouterBean?.extra?.params?.periodId.toLongOrZero() == 0L) {
      // map.element is read when this runs, so changes made to the ref before then are sent.
      meditationService.getMeditationDetail(map.element)
          .X(a_2.d())
          .J(PlayByRouteListParser)
          .M(f5.a_2.a())
          .s(PlayByRouteListErrorHandler(null))
          .J(PlayByRouteListConverter)
          .q(PlayByRouteListOnError)
          .J(PlayByRouteRetry(isSpecial, aRouterBean, it))
    } else {
      // With a nonzero periodId no detail request is made and the VIP result is passed on as is.
      g_2.I(it)
    }
  }
}
