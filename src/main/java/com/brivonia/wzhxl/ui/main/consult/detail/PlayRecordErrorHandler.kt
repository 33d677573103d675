/*
 * Binds three flags and a view at construction, so a stream step can hand only the parsed pair to
 * PresenterUtils.errorHandle; the raw text in first is ignored.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/** Dispatch to [PresenterUtils.errorHandle] with given state/toast flags. */
internal class PlayRecordErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
