/*
 * Consumer of parsed pairs that passes only the BaseResult and the presenter's mvpView, read on
 * each call, to PresenterUtils.errorHandle.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.MvpBasePresenter
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class ViewErrorHandlerB<T>(
    private val presenter: MvpBasePresenter
) : Consumer<Pair<String, BaseResult<Any>>> {
    override fun accept(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            it.second, mvpView = presenter.mvpView
        )
    }
}
