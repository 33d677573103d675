/*
 * Ensures a VIP user result is available. A result without data triggers a getVipUser request with
 * needAuth set to 1, whose reply is parsed, error-checked and converted, and a result that already
 * holds data is re-emitted.
 */
package com.brivonia.meditation.util

import com.brivonia.meditation.http.httpUserService
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VipUserBean
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal object PlayByRouteVipMapper: Function1<BaseResult<VipUserBean>, ObservableSource<out BaseResult<VipUserBean>>> {
  override fun invoke(it: BaseResult<VipUserBean>): ObservableSource<out BaseResult<VipUserBean>> {
    return if (it.data == null) {
      // Parsing runs on io, while the error handler and converter run on the main thread after
      // observeOn.
      httpUserService.getVipUser(mapOf("needAuth" to "1"))
          .subscribeOn(Schedulers.io())
          .map(PlayByRouteVipParser)
          .observeOn(AndroidSchedulers.mainThread())
          .doOnNext(PlayByRouteVipErrorHandler(null))
          .map(PlayByRouteVipConverter)
          .doOnError(PlayByRouteVipOnError)
    } else {
      Observable.just(it)
    }
  }
}
