/*
 * Sends the parsed BaseResult of a response to PresenterUtils.errorHandle with the state, loading
 * and toast flags fixed at construction. The raw json in the pair's first slot is ignored.
 */
package com.brivonia.community

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class ShowAnswerError(
    private val isShowState: Boolean, private val isOnlyLoading: Boolean,
    private val isToast: Boolean, private val mvpView: UpdateView?,
) : ((Pair<String, BaseResult<Any?>>) -> Unit){
    override fun invoke(pair: Pair<String, BaseResult<Any?>>) {
        PresenterUtils.errorHandle(
            pair.second,
            isShowState, isOnlyLoading, isToast, mvpView
        )
    }

}
