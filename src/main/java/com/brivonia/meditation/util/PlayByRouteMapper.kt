/*
 * Decides, after a VIP lookup, whether a meditation detail request is needed before the route
 * plays. With a route bean whose period id is zero, the detail is fetched, parsed, error-checked
 * and converted, and the result comes from PlayByRouteDetailHandler given the route bean and the
 * VIP result. In every other case the VIP result is re-emitted unchanged.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.meditationService
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.VipUserBean
import com.melrenia.des.utils.toLongOrZero
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

internal class PlayByRouteMapper(private val aRouterBean: ARouterBean?, private val map: Ref.ObjectRef<HashMap<String, String>>, private val isSpecial: Boolean):Function1<BaseResult<VipUserBean>, ObservableSource<out BaseResult<VipUserBean>>> {
  override fun invoke(it: BaseResult<VipUserBean>): ObservableSource<out BaseResult<VipUserBean>> {
    // Absent extra or params give a null periodId, which is treated like a zero one here. Without
    // an aRouterBean the VIP result is passed on as is.
    return if (aRouterBean != null && aRouterBean.extra?.params?.periodId.toLongOrZero() == 0L) {
      // The map is read from the Ref when invoke runs, so changes made to map.element after
      // construction are included in the request.
      meditationService.getMeditationDetail(map.element)
          .subscribeOn(Schedulers.io())
          .map(PlayByRouteMeditationParser)
          .observeOn(AndroidSchedulers.mainThread())
          .doOnNext(PlayByRouteMeditationErrorHandler(null))
          .map(PlayByRouteMeditationConverter)
          .doOnError(PlayByRouteMeditationOnError)
          .map(PlayByRouteDetailHandler(aRouterBean, it))
    } else {
      Observable.just(it)
    }
  }
}
