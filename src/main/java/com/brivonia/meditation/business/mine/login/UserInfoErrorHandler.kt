/*
 * Forwards only the BaseResult half of a parsed pair to PresenterUtils.errorHandle, using the
 * display flags and view fixed at construction; the pair's string is ignored.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

import app.update.UpdateView

class UserInfoErrorHandler(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val isToast: Boolean, private val mvpView: UpdateView?) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second, isShowState, isOnlyLoading, isToast, mvpView)
    }

}
