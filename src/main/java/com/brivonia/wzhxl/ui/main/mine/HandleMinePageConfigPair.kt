/*
 * Sends the result half of a parsed page-config pair to PresenterUtils.errorHandle. The view is
 * read from the presenter on each call, and all other options keep their defaults.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

internal class HandleMinePageConfigPair(private val presenter: WanPresenter<*>) :
  (Pair<String, BaseResult<Any>>) -> Unit {
  override fun invoke(pair: Pair<String, BaseResult<Any>>) {
    PresenterUtils.errorHandle(pair.second, mvpView = presenter.mvpView)
  }
}
