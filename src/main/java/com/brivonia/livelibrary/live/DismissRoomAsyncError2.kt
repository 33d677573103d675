/*
 * Hands the parsed result half of the pair to PresenterUtils.errorHandle together with the
 * presenter's mvpView.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class DismissRoomAsyncError2(
    private val presenter: WanPresenter<*>
) : Function1<Pair<String, BaseResult<Any?>>, Unit> {
  override fun invoke(param: Pair<String, BaseResult<Any?>>) {
    PresenterUtils.errorHandle(param.second, mvpView = presenter.mvpView)
  }
}
