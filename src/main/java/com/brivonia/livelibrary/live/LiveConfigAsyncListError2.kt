/*
 * Hands the BaseResult half of a parsed pair to PresenterUtils.errorHandle, together with the view
 * held by the given presenter.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class LiveConfigAsyncListError2(private val presenter: WanPresenter<*>) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second, mvpView = presenter.mvpView)

    }

}
