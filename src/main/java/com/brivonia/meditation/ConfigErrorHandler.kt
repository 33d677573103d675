/*
 * Config error handler that drops the key and passes the result with the presenter's current
 * mvpView to PresenterUtils.errorHandle, leaving the other options at their defaults.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

internal class ConfigErrorHandler(
    private val presenter: WanPresenter<*>
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, mvpView = presenter.mvpView)
    }
}
