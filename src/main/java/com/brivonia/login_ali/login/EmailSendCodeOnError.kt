/*
 * Throwable consumer that hands the error, both loading flags, the view and the optional
 * errorAction to PresenterUtils.onError.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

class EmailSendCodeOnError(
        val isShowState: Boolean, val isOnlyLoading: Boolean,//需要显示加载动画和只显示加载动画可能不一样
        val mvpView: UpdateView?,
        val errorAction: ((BaseResult<*>) -> Unit)?
    ) : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            PresenterUtils.onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
        }
    }
