/*
 * Error action for lottery record requests that drops the JSON text from the pair and passes the
 * parsed result to the shared error handler with the presenter's current view.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class LotteryRecordErrorAction(
    val presenter: WanPresenter<*>
) : (Pair<String, BaseResult<Any?>>) -> Unit {
    override fun invoke(result: Pair<String, BaseResult<Any?>>) {
        PresenterUtils.errorHandle(
            result.second,
            mvpView = presenter.mvpView
        )
    }
}
