/*
 * Forwards stream errors to the presenter error routine together with the refresh and load-more
 * flags, the view and an optional callback that takes a failed result.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer
import o4.a_2

class ErrorHandler<T>(
    val refresh: Boolean,
    val loadMore: Boolean,
    private val loadingView: a_2?,
    private val errorCallback: ((BaseResult<T>) -> Unit)?
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        PresenterUtils.onError(t, refresh, loadMore, loadingView, errorCallback)
    }
}
