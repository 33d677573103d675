/*
 * Error-path callback for a parsed pair. It passes only the result half, with the stored state,
 * loading and toast flags and the view, to the shared error handler, and never reads the raw text.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class EmailCheckExistErrorHandle(
    private val isShowState: Boolean, 
    private val isOnlyLoading: Boolean, 
    private val isToast: Boolean,
    private  val mvpView: UpdateView?
):(Pair<String?, BaseResult<Any>>) -> Unit{
    override fun invoke(p1: Pair<String?, BaseResult<Any>>) {
                        PresenterUtils.errorHandle(p1.second,isShowState, isOnlyLoading, isToast, mvpView)
                    }
}
