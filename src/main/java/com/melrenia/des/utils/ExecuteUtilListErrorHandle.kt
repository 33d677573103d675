/*
 * Takes the pair built by ExecuteUtilListParse and passes only its BaseResult, with the stored
 * flags and view, to PresenterUtils.errorHandle.
 */
package com.melrenia.des.utils

import app.update.UpdateView
import com.melrenia.des.base.BaseResult

internal class ExecuteUtilListErrorHandle(private val isShowState: Boolean,
                                             private val isOnlyLoading: Boolean,
                                             private val isToast: Boolean,
                                             private val mvpView: UpdateView?)
    : (Pair<String, BaseResult<Any>>) -> Unit {

    /**
     * The raw response text in pair.first is not used here.
     */
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
