/*
 * Hands only the parsed status result, without the raw response text, to
 * PresenterUtils.errorHandle together with the presenter's current view.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class LiveRoomStatusErrorHandler(private val presenter: WanPresenter<*>) :
    Function1<Pair<String, BaseResult<Any>>, Unit> {

    override fun invoke(value: Pair<String, BaseResult<Any>>) {

        PresenterUtils.errorHandle(
            value.second, mvpView = presenter.mvpView
        )
    }
}
