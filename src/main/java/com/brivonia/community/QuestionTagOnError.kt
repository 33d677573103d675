/*
 * Adapts a stream error into a call to PresenterUtils.onError, passing the stored display flags,
 * the view and the optional error callback, for use as a Throwable consumer.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

internal class QuestionTagOnError (private val isShowState:Boolean,
                                      private val isOnlyLoading:Boolean,
                                      private val mvpView: UpdateView?,
                                      private val errorAction:((BaseResult<*>)->Unit)?):Function1<Throwable,Unit>{
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it,isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
