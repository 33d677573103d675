/*
 * Callback that passes the BaseResult half of a parsed response pair, with the presenter's
 * mvpView, to PresenterUtils.errorHandle; the string half is not used.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

internal class ConfigErrorReporter(private val presenter: WanPresenter<*>): Function1<Pair<String, BaseResult<Any?>>, Unit> {
  override operator fun invoke(pair: Pair<String, BaseResult<Any?>>) = PresenterUtils.errorHandle(pair.second, mvpView = presenter.mvpView)
}
