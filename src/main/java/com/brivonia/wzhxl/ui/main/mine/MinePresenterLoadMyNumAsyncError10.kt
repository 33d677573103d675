/*
 * Pair consumer that sends the parsed BaseResult and the presenter's mvpView, read at call time,
 * to PresenterUtils.errorHandle, leaving its other arguments at their defaults.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

internal class MinePresenterLoadMyNumAsyncError10(
    private val presenter: WanPresenter<*>
) :
    Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second, mvpView = presenter.mvpView)
    }

}
