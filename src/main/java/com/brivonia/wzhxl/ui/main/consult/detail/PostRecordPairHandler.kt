/*
 * Handles a parsed response pair by dropping the raw string and passing only its BaseResult, with
 * the state, loading and toast flags and the view, to PresenterUtils.errorHandle, whatever the
 * result's code.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class PostRecordPairHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any?>>) -> Unit {

    override fun invoke(pair: Pair<String, BaseResult<Any?>>) {
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
