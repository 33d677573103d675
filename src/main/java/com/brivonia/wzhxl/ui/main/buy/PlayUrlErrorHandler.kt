/*
 * Passes only the result half of a failed play-url pair to the shared error handling, with the
 * presenter's current view.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class PlayUrlErrorHandler(private val presenter: WanPresenter<*>) : (Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, mvpView = presenter.mvpView)
    }
}
