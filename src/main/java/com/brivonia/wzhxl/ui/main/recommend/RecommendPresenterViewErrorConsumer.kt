/*
 * Builds a consumer that sends a parsed pair's result to PresenterUtils.errorHandle, naming only
 * the view returned by the presenter's getMvpView.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BasePresenter
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

private fun <T : Any> RecommendPresenterViewErrorConsumer(presenter: BasePresenter): Consumer<Pair<String, BaseResult<Any?>>> {
    return Consumer {
        PresenterUtils.errorHandle(it.second, mvpView = presenter.getMvpView())
    }
}
