/*
 * Hands the result half of a (raw text, result) pair to the shared error handling, using the view
 * held by the given presenter; the text is ignored.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils
import kotlin.Pair

class PairErrorHandler(
    private val presenter: WanPresenter<*>
) : (Pair<String, BaseResult<Any>>) -> Unit {
    
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, mvpView = presenter.mvpView)
    }
}
