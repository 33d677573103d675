/*
 * Turns a parsed (json, result) pair into a call to PresenterUtils.errorHandle with the stored
 * display flags and view. The json string in the first slot of the pair is not used.
 */
package com.brivonia.community

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class QuestionTagErrorHandle(private val isShowState:Boolean,
                                     private val isOnlyLoading:Boolean,
                                     private val isToast:Boolean,
                                     private val mvpView: UpdateView?): Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second,isShowState, isOnlyLoading, isToast, mvpView)
    }

}
