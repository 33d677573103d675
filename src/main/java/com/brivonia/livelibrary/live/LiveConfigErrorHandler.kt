/*
 * Reports a failed live-config result through PresenterUtils.errorHandle, using the presenter's
 * mvpView as it stands at each call rather than at construction.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class LiveConfigErrorHandler(private val presenter: WanPresenter<*>) : (Pair<String, BaseResult<Any>>) -> Unit {
    override operator fun invoke(pair: Pair<String, BaseResult<Any>>) {
        // State, loading and toast flags keep PresenterUtils' defaults
        PresenterUtils.errorHandle(pair.second, mvpView = presenter.mvpView)
    }
}
