/*
 * Hands the parsed BaseResult to PresenterUtils.errorHandle with the presenter's mvpView, read on
 * each call, and every other option left at its default.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class ShowTopicError(
    private val presenter: WanPresenter<*>
) : ((Pair<String, BaseResult<Any?>>) -> Unit){

    override fun invoke(pair: Pair<String, BaseResult<Any?>>) {
        PresenterUtils.errorHandle(
            pair.second, mvpView = presenter.mvpView
        )
    }
}
