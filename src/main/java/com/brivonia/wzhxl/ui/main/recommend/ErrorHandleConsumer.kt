/*
 * Passes the result half of each parsed pair to PresenterUtils.errorHandle along with the
 * presenter's mvpView; the raw string half is ignored.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class ErrorHandleConsumer(private val presenter: WanPresenter) : Consumer<Pair<String, BaseResult<Any>>> {
    override fun accept(t: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(t.second, mvpView = presenter.mvpView)
    }
}
