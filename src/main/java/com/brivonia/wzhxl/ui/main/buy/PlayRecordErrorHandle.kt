/*
 * Wraps PresenterUtils.errorHandle for a parsed response pair. It ignores the raw text and passes
 * the BaseResult with the flags and view given at construction.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class PlayRecordErrorHandle(private val isShowState:Boolean,
                      private val isOnlyLoading:Boolean,
                      private val isToast:Boolean,
                      private val mvpView: UpdateView?):(Pair<String, BaseResult<Any>>)->Unit{
    override fun invoke(p1: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(p1.second,isShowState,isOnlyLoading,isToast,mvpView)
    }

}
