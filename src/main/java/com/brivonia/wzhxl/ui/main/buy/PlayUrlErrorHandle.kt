/*
 * Hands the BaseResult half of a parsed pair to PresenterUtils.errorHandle, together with the
 * presenter's mvpView.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

internal class PlayUrlErrorHandle(private val presenter: WanPresenter<*>) :
    (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second, mvpView = presenter.mvpView)
    }
}
