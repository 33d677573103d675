/*
 * Hands only the result half of a parsed pair to PresenterUtils.errorHandle, with all three flags
 * false, reporting through the held presenter's mvpView; the pair's string is not used.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils
import kotlin.Pair

class MinePresenterLoadMyNumInlinedAsyncErrorDefault2(private val presenter: WanPresenter<*>) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, false, false, false, presenter.mvpView)
    }
}
