/*
 * Error consumer for a (tag, result) pair: it drops the tag and passes the result, the three flags
 * and the view to PresenterUtils.errorHandle. The constructor takes isShowState before
 * isOnlyLoading, which is the reverse of the DismissOnError class.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class BindTelHandleError(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val isToast: Boolean, private val mvpView: UpdateView?) : (Pair<String, BaseResult<Any>>) -> Unit{
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }

}
