/*
 * Builds a consumer that sends a parsed pair's result to PresenterUtils.errorHandle, naming only
 * the presenter's mvpView property as the view.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BasePresenter
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

private fun <T : Any> RecommendPresenterViewErrorHandler(presenter: BasePresenter): Consumer<Pair<String, BaseResult<Any?>>> {
    return Consumer {
        PresenterUtils.errorHandle(it.second, mvpView = presenter.mvpView)
    }
}
